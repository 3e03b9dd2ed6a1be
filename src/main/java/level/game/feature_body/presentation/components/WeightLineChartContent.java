/*
 * Restart lambda for CustomWeightLineChart. The constructor stores points, weight, typography and
 * modifier. invoke passes them in that order with the composer and flags fixed at 3073.
 */
package level.game.feature_body.presentation.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeightLineChartContent implements Function2 {
    public final Modifier $modifier;
    public final List $points;
    public final Typography $typography;
    public final double $weight;

    public WeightLineChartContent(List points, double weight, Typography typography, Modifier modifier, int changed) {
        this.$points = points;
        this.$weight = weight;
        this.$typography = typography;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // 3073 is 2048 + 1024 + 1, so bits 0, 10 and 11 are set. The caller's int does not change
        // this value.
        CustomWeightLineChartKt.CustomWeightLineChart(this.$points, this.$weight, this.$typography, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
