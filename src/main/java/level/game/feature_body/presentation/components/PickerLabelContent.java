/*
 * Restart lambda for ScrollablePicker. The constructor stores ten call arguments plus a flag word.
 * invoke calls ScrollablePicker with the ten in constructor order, then the composer, then the
 * flag word with bit 0 set, then 0.
 */
package level.game.feature_body.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerLabelContent implements Function2 {
    public final float $width;
    public final float $labelWidth;
    public final long $background;
    /**
     * $changed is an ordinary call argument, passed ninth, between content and height. The flag
     * word is $$changed.
     */
    public final int $changed;
    public final int $$changed;
    public final long $color;
    public final Function2 $content;
    public final float $height;
    public final ArrayList $labels;
    public final String $label;
    public final TextStyle $textStyle;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flag word gets bit 0 before updateChangedFlags. For example, a stored 6 becomes 7,
        // and a stored 7 stays 7.
        PickerWithStaticLabelsKt.ScrollablePicker(this.$width, this.$labelWidth, this.$labels, this.$label, this.$textStyle, this.$color, this.$background, this.$content, this.$changed, this.$height, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }

    /**
     * width, labelWidth and height are floats, and color and background are longs. A swapped pair
     * would compile without error, so the order must match ScrollablePicker.
     */
    public PickerLabelContent(float width, float labelWidth, ArrayList labels, String label, TextStyle textStyle, long color, long background, Function2 content, int changed, float height, int changedFlags) {
        this.$width = width;
        this.$labelWidth = labelWidth;
        this.$labels = labels;
        this.$label = label;
        this.$textStyle = textStyle;
        this.$color = color;
        this.$background = background;
        this.$content = content;
        this.$changed = changed;
        this.$height = height;
        this.$$changed = changedFlags;
    }
}
