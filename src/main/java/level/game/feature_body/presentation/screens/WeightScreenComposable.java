/*
 * Serves as a Compose content body held as a Function2 that Compose calls with a Composer and an
 * Integer, which checks the Integer and then calls one drawing function. The two booleans mean the
 * same in both modes. The three Object fields are cast back per branch and passed in the callee's
 * order.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_body.data.WeightDataPoint;
import level.game.level_core.screens.referral.ReferralScreenKt;

/**
 * Mode 0 draws WeightEntryItem and mode 1 draws HowItemRow. firstArg to thirdArg change
 * type with mode, so each case works only with objects built by its own constructor.
 */
public final class WeightScreenComposable implements Function2 {
    /**
     * 0 from the weight-point constructor, 1 from the three-string constructor; any nonzero value
     * takes the HowItemRow branch.
     */
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean enabled;
    public final boolean expanded;

    /**
     * Sets mode 0: firstArg weight point, secondArg typography, thirdArg modifier.
     */
    public WeightScreenComposable(WeightDataPoint weightDataPoint, boolean enabled, boolean expanded, Typography typography, Modifier modifier, int i) {
        this.mode = 0;
        this.firstArg = weightDataPoint;
        this.enabled = enabled;
        this.expanded = expanded;
        this.secondArg = typography;
        this.thirdArg = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                WeightDataPoint weightDataPoint = (WeightDataPoint) this.firstArg;
                Typography typography = (Typography) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                // Mode 0 passes a fixed constant to updateChangedFlags, while mode 1 passes 1.
                WorkoutPlannerWeightScreenKt.WeightEntryItem(weightDataPoint, this.enabled, this.expanded, typography, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(24577), 0);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                String str3 = (String) this.thirdArg;
                // HowItemRow receives the three strings in constructor order, followed by the two
                // flags.
                ReferralScreenKt.HowItemRow(str, str2, str3, this.enabled, this.expanded, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets mode 1: the three strings fill firstArg to thirdArg in order, and the int argument,
     * between the strings and the flags, is not stored.
     */
    public WeightScreenComposable(String str, String str2, String str3, int i, boolean enabled, boolean expanded) {
        this.mode = 1;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
        this.enabled = enabled;
        this.expanded = expanded;
    }
}
