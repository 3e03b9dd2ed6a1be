/*
 * Captures the arguments of drawProgressBar (two water amounts, two colours, a modifier, one more
 * int and a changed mask) and redraws it with them when invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TodayScreenLambda2 implements Function2 {
    public final int $currentWaterMl;
    public final int $goalWaterMl;
    /**
     * Colours are kept as long values and passed through unchanged.
     */
    public final long $progressColor;
    public final long $trackColor;
    public final Modifier $modifier;
    public final int $extraValue;
    public final int $$changed;

    public TodayScreenLambda2(int currentWaterMl, int goalWaterMl, long progressColor, long trackColor, Modifier modifier, int extraValue, int changed) {
        this.$currentWaterMl = currentWaterMl;
        this.$goalWaterMl = goalWaterMl;
        this.$progressColor = progressColor;
        this.$trackColor = trackColor;
        this.$modifier = modifier;
        this.$extraValue = extraValue;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into the stored mask before normalising, so a stored 0 goes in as 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TodayScreenKt.drawProgressBar(this.$currentWaterMl, this.$goalWaterMl, this.$progressColor, this.$trackColor, this.$modifier, this.$extraValue, composer, changed);
        return Unit.INSTANCE;
    }
}
