/*
 * Restart lambda for CustomCaloriesBarChart. The constructor stores an item list, typography,
 * modifier, bar count and three bar dimensions. invoke passes them back in the same order, then
 * the composer, flags fixed at 385, and a trailing 0.
 */
package level.game.feature_body.presentation.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalorieBarChartContent implements Function2 {
    public final int $barCount;
    public final float $barSpacing;
    public final float $barWidth;
    public final float $cornerRadius;
    public final List $items;
    public final Modifier $modifier;
    public final Typography $typography;

    /**
     * barWidth, barSpacing and cornerRadius are all floats. Swapping any two of them here or in
     * invoke would still compile, so keep the order aligned with CustomCaloriesBarChart.
     */
    public CalorieBarChartContent(List items, Typography typography, Modifier modifier, int barCount, float barWidth, float barSpacing, float cornerRadius, int changed) {
        this.$items = items;
        this.$typography = typography;
        this.$modifier = modifier;
        this.$barCount = barCount;
        this.$barWidth = barWidth;
        this.$barSpacing = barSpacing;
        this.$cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // 385 is 256 + 128 + 1, so bits 0, 7 and 8 are set. The trailing 0 is passed as a separate
        // int after the flags.
        CustomCaloriesBarChartKtKt.CustomCaloriesBarChart(this.$items, this.$typography, this.$modifier, this.$barCount, this.$barWidth, this.$barSpacing, this.$cornerRadius, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(385), 0);
        return Unit.INSTANCE;
    }
}
