/*
 * Restarts a weekly comparison chart with three captured values: an int value, an int total and a
 * float fraction. Every call passes updateChangedFlags(1) as the mask, so the lowest bit is always
 * set whatever invoke receives. The integer handed to invoke is unboxed but plays no part in the
 * call.
 */
package level.game.feature_performance.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_profile.presentation.ProfileDetailScreen_4Kt;

public final class ScoreComposableLambda implements Function2 {
    public final int mode;
    /**
     * Forwarded first, followed by total and fraction in that order, to whichever chart the mode
     * selects.
     */
    public final int value;
    public final int total;
    /**
     * Passed through as a float, with no clamping to any range here.
     */
    public final float fraction;

    public ScoreComposableLambda(int value, int total, float fraction, int changed, int mode) {
        this.mode = mode;
        this.value = value;
        this.total = total;
        this.fraction = fraction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Mode 0 uses this screen's WeeklyComparisonChart. Any other mode calls the profile screen's
        // version with the same three values.
        switch (this.mode) {
            case 0:
                PerformanceScreenKt_12Kt.WeeklyComparisonChart(this.value, this.total, this.fraction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ProfileDetailScreen_4Kt.weeklyComparisonChart(this.value, this.total, this.fraction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
