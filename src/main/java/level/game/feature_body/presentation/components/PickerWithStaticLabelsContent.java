/*
 * Restart lambda for PickerWithStaticLabels. It stores options, item size, text color, typography,
 * the enabled flag and the modifier, plus two ints. invoke passes the values in that order, then
 * the composer, then the first int with bit 0 set, then the second int unchanged.
 */
package level.game.feature_body.presentation.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerWithStaticLabelsContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final boolean $enabled;
    public final float $itemHeight;
    public final float $itemWidth;
    public final Modifier $modifier;
    public final List $options;
    public final long $textColor;
    public final Typography $typography;

    /**
     * itemWidth and itemHeight are both floats, so swapping them compiles without error. Keep them
     * in the order PickerWithStaticLabels expects.
     */
    public PickerWithStaticLabelsContent(List options, float itemWidth, float itemHeight, long textColor, Typography typography, boolean enabled, Modifier modifier, int changed, int changed1) {
        this.$options = options;
        this.$itemWidth = itemWidth;
        this.$itemHeight = itemHeight;
        this.$textColor = textColor;
        this.$typography = typography;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only the first int gets bit 0. For example, changed 4 with changed1 2 becomes 5 and 2 at
        // the call.
        PickerWithStaticLabelsKt.PickerWithStaticLabels(this.$options, this.$itemWidth, this.$itemHeight, this.$textColor, this.$typography, this.$enabled, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
