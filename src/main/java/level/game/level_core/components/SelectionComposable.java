/*
 * Keeps the twelve values of a LevelTimePicker call and reissues it on invoke through
 * LevelTimePickerKt.LevelTimePicker, adding the composer passed in. invoke sends the same constant
 * flag words every time, whatever the call site passed.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for LevelTimePicker (its two colour defaults are left to it). items, selectedItems and options are held by reference, so
 * any changes made to those lists elsewhere are seen at the next invoke.
 */
public final class SelectionComposable implements Function2 {
    public final float width;
    public final float height;
    public final String title;
    public final String subtitle;
    public final String label;
    public final ArrayList items;
    public final ArrayList selectedItems;
    public final List options;
    public final Typography typography;
    public final Function1 onSelect;
    public final long color;
    /**
     * The last stored value, placed just before the two 0L colour arguments in the call.
     */
    public final boolean enabled;

    public SelectionComposable(float width, float height, String title, String subtitle, String label, ArrayList items, ArrayList selectedItems, List options, Typography typography, Function1 onSelect, long color, boolean enabled, int changed) {
        this.width = width;
        this.height = height;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.items = items;
        this.selectedItems = selectedItems;
        this.options = options;
        this.typography = typography;
        this.onSelect = onSelect;
        this.color = color;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The three trailing ints are constants (updateChangedFlags(12582961), 0 and 12288), so
        // this replay does not take its flags from the stored fields.
        LevelTimePickerKt.LevelTimePicker(this.width, this.height, this.title, this.subtitle, this.label, this.items, this.selectedItems, this.options, this.typography, this.onSelect, this.color, this.enabled, 0L, 0L, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(12582961), 0, 12288);
        return Unit.INSTANCE;
    }
}
