/*
 * Calls CategoryFilterRowKt.CategoryFilterRow again as a Compose Function2 over a Composer and a
 * changed mask. It passes the spacing, item list, label, two Function1 callbacks, selected index,
 * hint and click callback captured at construction. Only the changed value is adjusted before the
 * call.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the text list composable with its captured parameters.
public final class TextListLambda implements Function2 {
    public final float spacing;
    public final List items;
    public final String label;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final int selectedIndex;
    public final String hint;
    public final Function0 onClick;
    public final int changed;
    public final int changedDefault;

    public TextListLambda(float spacing, List items, String label, Function1 onSelect, Function1 onChange, int selectedIndex, String hint, Function0 onClick, int changed, int changedDefault) {
        this.spacing = spacing;
        this.items = items;
        this.label = label;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.selectedIndex = selectedIndex;
        this.hint = hint;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Throws NullPointerException if the mask argument is null; otherwise its value is
        // ignored.
        changedArg.getClass();
        // Bit 0 is set on the saved mask, and the result goes through updateChangedFlags.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments go in constructor order, followed by the composer and the single updated mask.
        CategoryFilterRowKt.CategoryFilterRow(this.spacing, this.items, this.label, this.onSelect, this.onChange, this.selectedIndex, this.hint, this.onClick, composer, updated);
        return Unit.INSTANCE;
    }
}
