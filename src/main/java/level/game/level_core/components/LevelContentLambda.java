/*
 * Replays one of two LevelComposablesKt composables with arguments captured at construction, in
 * the Compose Function2 shape of a Composer plus a changed mask. The constructor taking a List, a
 * Function1 and a Typography sets kind 0, which drives CategoryFilterRow. The one taking four
 * Function0 values sets kind 1, which drives ActionButtonRow. The shared fields items, callback
 * and extra are typed loosely so that both shapes fit, and invoke casts them back according to
 * kind.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Generic anonymous object holding several captured parameters; `kind` picks the render body.
public final class LevelContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds a Function1 for kind 0 and a Function0 for kind 1. The cast in invoke must match the
     * constructor that was used, or it throws ClassCastException.
     */
    public final Function callback;
    public final Object items;
    /**
     * Holds a Typography for kind 0 and a Function0 for kind 1.
     */
    public final Object extra;
    public final Function0 action;
    public final boolean enabled;
    public final Modifier modifier;
    public final String label;
    public final int changed;
    public final int defaults;

    /**
     * For kind 1, items, callback and extra all receive Function0 values.
     */
    public LevelContentLambda(Modifier modifier, Function0 action, Function0 items, Function0 callback, boolean enabled, Function0 extra, String label, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.action = action;
        this.items = items;
        this.callback = callback;
        this.enabled = enabled;
        this.extra = extra;
        this.label = label;
        this.changed = changed;
        this.defaults = defaults;
    }

    public LevelContentLambda(Modifier modifier, List items, Function1 callback, Function0 action, String label, Typography extra, boolean enabled, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.items = items;
        this.callback = callback;
        this.action = action;
        this.label = label;
        this.extra = extra;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Only a null check on the mask argument; its value is not read.
        p1.getClass();
        switch (this.kind) {
            case 0:
                List list = (List) this.items;
                Function1 onCallback = (Function1) this.callback;
                Typography typography = (Typography) this.extra;
                // The saved changed mask has bit 0 set and then goes through updateChangedFlags.
                // The defaults value is passed on unchanged.
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LevelComposablesKt.CategoryFilterRow(this.modifier, list, onCallback, (Function0) this.action, this.label, typography, this.enabled, composer, updated, this.defaults);
                break;
            default:
                Function0 itemsAction = (Function0) this.items;
                Function0 callbackAction = (Function0) this.callback;
                Function0 extraAction = (Function0) this.extra;
                int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from the field names: action goes second, followed by
                // the Function0 values stored in items, callback and extra.
                LevelComposablesKt.ActionButtonRow(this.modifier, this.action, itemsAction, callbackAction, this.enabled, extraAction, this.label, composer, updated2, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
