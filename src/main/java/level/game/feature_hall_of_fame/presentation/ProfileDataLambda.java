/*
 * Captures thirteen values for ProfileDataContent and forwards them, in constructor order, each
 * time invoke supplies a Composer. Of the captured fields, only changed is not passed on as it
 * stands: invoke sets its lowest bit and hands the result to updateChangedFlags. A fixed 0 follows
 * as the final argument. The Integer given to invoke is type- and null-checked but not otherwise
 * used.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_hall_of_fame.data.UserProfileData;

public final class ProfileDataLambda implements Function2 {
    public final float firstSize;
    public final float secondSize;
    public final float thirdSize;
    public final float fourthSize;
    public final UserProfileData profileData;
    public final boolean flag;
    public final int count;
    /**
     * The three Function0 callbacks are stored as given and only forwarded; this class never
     * invokes them itself.
     */
    public final Function0 firstAction;
    public final float fifthSize;
    public final Function0 secondAction;
    public final Typography typography;
    public final Function0 thirdAction;
    /**
     * The changed mask for the call. For example, 4 is sent as 4 | 1 = 5 before
     * updateChangedFlags.
     */
    public final int changed;

    public ProfileDataLambda(float firstSize, float secondSize, float thirdSize, float fourthSize, UserProfileData profileData, boolean flag, int count, Function0 firstAction, float fifthSize, Function0 secondAction, Typography typography, Function0 thirdAction, int changed) {
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.thirdSize = thirdSize;
        this.fourthSize = fourthSize;
        this.profileData = profileData;
        this.flag = flag;
        this.count = count;
        this.firstAction = firstAction;
        this.fifthSize = fifthSize;
        this.secondAction = secondAction;
        this.typography = typography;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer, and changedArg a non-null Integer, or the cast or getClass call
        // throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The trailing 0 is a constant int argument, the same on every call.
        ProfileDataScreenKt.ProfileDataContent(this.firstSize, this.secondSize, this.thirdSize, this.fourthSize, this.profileData, this.flag, this.count, this.firstAction, this.fifthSize, this.secondAction, this.typography, this.thirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
