/*
 * Composable body that shows the profile content only while the state holds user details. It reads
 * HallOfFameState.getUserDetails() and, when the result is non-null, calls
 * ProfileDataScreenKt.ProfileDataContent with the stored paddings, loading flag, count, callbacks,
 * width and typography. dialogOpen is not passed directly; a StateUpdateAction built from it is
 * remembered and passed as a Function0. With null details only an empty replace group is emitted.
 * When the changed flags say there is nothing to execute, the whole body is skipped.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_hall_of_fame.data.UserProfileData;
import level.game.level_core.domain.User;

import unnamed.StateUpdateAction;

public final class ProfileDataContent implements Function2 {
    public final float width;
    public final Typography typography;
    public final float paddingBottom;
    public final boolean isLoading;
    public final int count;
    public final Function0 onBack;
    public final MutableState dialogOpen;
    public final HallOfFameState state;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final Function0 onEdit;
    public ProfileDataContent(HallOfFameState state, float paddingStart, float paddingTop, float paddingEnd,
                               float paddingBottom, boolean isLoading, int count,
                               Function0 onBack, float width, Function0 onEdit,
                               Typography typography, MutableState dialogOpen) {
        this.state =  state;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.isLoading =  isLoading;
        this.count = count;
        this.onBack = onBack;
        this.width = width;
        this.onEdit = onEdit;
        this.typography = typography;
        this.dialogOpen = dialogOpen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer2 = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The low two bits of changedArg decide whether the body is built or skipped.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            UserProfileData userDetails = state.getUserDetails();
            // Each branch passes its own integer to composer2.N, and the single composer2.endReplaceGroup()
            // after the if/else serves both.
            if (userDetails == null) {
                composer2.startReplaceGroup(1673218137);
            } else {
                composer2.startReplaceGroup(1673218138);
                // The action is created on the first pass that reaches this branch and reused
                // afterwards; no changed() check is made, so a different dialogOpen instance would
                // not replace it.
                Object y = composer2.rememberedValue();
                if (y == Composer.Companion.getEmpty()) {
                    y = new StateUpdateAction(this.dialogOpen, 23);
                    composer2.updateRememberedValue(y);
                }

                Function0 function0 = (Function0) y;
                // User.$stable shifted left by 12 is passed as the first flag word, and 0 as the
                // second.
                int i = User.$stable << 12;
                ProfileDataScreenKt.ProfileDataContent(this.paddingStart, this.paddingTop,
                        this.paddingEnd, this.paddingBottom, userDetails, this.isLoading, this.count, this.onBack, this.width, this.onEdit, this.typography, function0, composer2, i, 0);
            }
            composer2.endReplaceGroup();
        } else  {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
