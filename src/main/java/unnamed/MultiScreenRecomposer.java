/*
 * Restart callback for four composables. Each constructor fixes the selector (0 to 3) and stores
 * its arguments in shared, loosely typed fields. invoke casts those fields back to the types that
 * selector's composable takes, so the constructor used is the only link between what the fields
 * hold and how they are cast. Adding a target means keeping the constructor, the selector value
 * and the casts in step.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_hall_of_fame.data.UserProfileData;
import level.game.feature_hall_of_fame.presentation.ProfileDataScreenKt;
import level.game.feature_payments.presentation.PaymentScreenKt;
import level.game.feature_personal_coach.ui.components.VoiceRecordingOverlayKt;
import level.game.level_core.ui.LevelColors;

public final class MultiScreenRecomposer implements Function2 {
    public final int selector;
    public final float startDp;
    public final float endDp;
    /**
     * Holds a String for selectors 0 and 3, UserProfileData for 1 and Typography for 2.
     */
    public final Object firstArg;
    /**
     * Holds a String for selector 0, Typography for 1, a List for 2 and LevelColors for 3.
     */
    public final Object secondArg;
    /**
     * Passed through unchanged as an ordinary argument for selectors 0 and 2, but ORed with 1 and
     * fed to updateChangedFlags for 1 and 3.
     */
    public final int changedFlags;
    /**
     * Declared as kotlin.Function so that one field can hold the Function1 of selector 2 and the
     * Function0 of the other three.
     */
    public final Function callback;

    public MultiScreenRecomposer(float start, float end, String first, String second, Function0 function0, int flags, int defaults) {
        this.selector = 0;
        this.startDp = start;
        this.endDp = end;
        this.firstArg = first;
        this.secondArg = second;
        this.callback = function0;
        this.changedFlags = flags;
    }

    public MultiScreenRecomposer(Typography typography, float start, float end, List list, Function1 function1, int flags, int defaults) {
        this.selector = 2;
        this.firstArg = typography;
        this.startDp = start;
        this.endDp = end;
        this.secondArg = list;
        this.callback = function1;
        this.changedFlags = flags;
    }

    public MultiScreenRecomposer(float start, float end, UserProfileData userProfileData, Typography typography, Function0 function0, int flags) {
        this.selector = 1;
        this.firstArg = userProfileData;
        this.secondArg = typography;
        this.startDp = start;
        this.endDp = end;
        this.callback = function0;
        this.changedFlags = flags;
    }

    /**
     * In this constructor the start float follows the string and the end float follows the colors,
     * unlike the other three constructors.
     */
    public MultiScreenRecomposer(String str, float start, LevelColors levelColors, float end, Function0 function0, int flags) {
        this.selector = 3;
        this.firstArg = str;
        this.startDp = start;
        this.secondArg = levelColors;
        this.endDp = end;
        this.callback = function0;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0:
                ((Integer) changedArg).getClass();
                // The flags fed to updateChangedFlags are a fixed 55, binary 110111, so bit 0 is
                // set without consulting changedFlags.
                TodayScreenKt.ImageTitleCard(this.startDp, this.endDp, (String) this.firstArg, (String) this.secondArg, (Function0) this.callback, this.changedFlags, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).getClass();
                // Here the stored flags become the update input with bit 0 forced; for example, 6
                // becomes updateChangedFlags(7).
                ProfileDataScreenKt.ProfileHeader(this.startDp, this.endDp, (UserProfileData) this.firstArg, (Typography) this.secondArg, (Function0) this.callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).getClass();
                // As in selector 0, changedFlags travels as a plain argument and
                // updateChangedFlags receives the constant 1.
                PaymentScreenKt.TestimonialsCarousel((Typography) this.firstArg, this.startDp, this.endDp, (List) this.secondArg, (Function1) this.callback, this.changedFlags, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Only the fourth constructor sets selector 3, which is the one stored value that
                // reaches this branch.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                VoiceRecordingOverlayKt.fullScreenListeningView((String) this.firstArg, this.startDp, (LevelColors) this.secondArg, this.endDp, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
