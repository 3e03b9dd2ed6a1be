/*
 * Restart lambda for WeightProgressChart. The constructor stores value, maxValue, goalIndex, a
 * weight type, an int argument, typography and modifier, plus a flag word. invoke passes the seven
 * arguments in that order, then the composer, then the flag word with bit 0 set, then 0.
 */
package level.game.feature_body.presentation.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_body.data.WeightType;

public final class WeightProgressChartContent implements Function2 {
    public final int $$changed;
    /**
     * This is a plain call argument passed fifth, right after the weight type. The flag word is
     * $$changed.
     */
    public final int $changed;
    public final int $goalIndex;
    public final double $maxValue;
    public final Modifier $modifier;
    public final Typography $typography;
    public final WeightType $type;
    public final double $value;

    /**
     * value and maxValue are both doubles, and goalIndex and changed are both ints. Either pair
     * could be swapped without a compile error.
     */
    public WeightProgressChartContent(double value, double maxValue, int goalIndex, WeightType weightType, int changed, Typography typography, Modifier modifier, int changedFlags) {
        this.$value = value;
        this.$maxValue = maxValue;
        this.$goalIndex = goalIndex;
        this.$type = weightType;
        this.$changed = changed;
        this.$typography = typography;
        this.$modifier = modifier;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // A stored flag word of 2 becomes 3 before updateChangedFlags.
        WeightProgressChartKt.WeightProgressChart(this.$value, this.$maxValue, this.$goalIndex, this.$type, this.$changed, this.$typography, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
