/*
 * Re-runs LevelComposablesKt.FeaturedHeaderWithCategories with sixteen captured arguments and
 * three masks, in the Compose Function2 shape of a Composer plus a changed mask. Before the call,
 * changed has bit 0 set and passes through updateChangedFlags. The changedDefault value passes
 * through updateChangedFlags without the extra bit. The changedExtra value is forwarded untouched
 * in the last slot.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the header composable with its captured parameters.
public final class LevelListContentLambda implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final float spacing;
    public final String title;
    /**
     * Held as a primitive long and forwarded as it is, with no conversion.
     */
    public final long color;
    public final Typography typography;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final List options;
    public final String subtitle;
    public final Function1 onChange;
    public final boolean enabled;
    public final List actions;
    public final Function1 onAction;
    public final boolean checked;
    public final float elevation;
    public final int changed;
    public final int changedDefault;
    public final int changedExtra;

    public LevelListContentLambda(List items, int selectedIndex, float spacing, String title, long color, Typography typography, Function1 onSelect, Function1 onDismiss, List options, String subtitle, Function1 onChange, boolean enabled, List actions, Function1 onAction, boolean checked, float elevation, int changed, int changedDefault, int changedExtra) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.spacing = spacing;
        this.title = title;
        this.color = color;
        this.typography = typography;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.options = options;
        this.subtitle = subtitle;
        this.onChange = onChange;
        this.enabled = enabled;
        this.actions = actions;
        this.onAction = onAction;
        this.checked = checked;
        this.elevation = elevation;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both masks are computed before the composer cast and the null check on the mask
        // argument.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Unlike changed, this mask does not get bit 0 set before updating.
        int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.changedDefault);
        Composer composer = (Composer) p0;
        // Throws NullPointerException if the mask argument is null; otherwise its value is
        // ignored.
        p1.getClass();
        // The sixteen values go in constructor order, then the composer, both updated masks and
        // the raw changedExtra.
        LevelComposablesKt.FeaturedHeaderWithCategories(this.items, this.selectedIndex, this.spacing, this.title, this.color, this.typography, this.onSelect, this.onDismiss, this.options, this.subtitle, this.onChange, this.enabled, this.actions, this.onAction, this.checked, this.elevation, composer, updated, updated2, this.changedExtra);
        return Unit.INSTANCE;
    }
}
