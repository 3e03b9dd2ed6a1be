/*
 * Keeps the ten arguments of one FilterScreen call and its flag word, so the Compose runtime can
 * run FilterScreen again with the same inputs. The generic invoke unboxes the runtime's arguments
 * and passes them to the typed invoke, which rebuilds the flags and makes the call.
 */
package level.game.feature_mind.presentation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_mind.presentation.states.FilterState;
import level.game.level_core.data.EventHelper;

public final class FilterScreenLambda2 implements Function2 {
    public final String query;
    public final boolean showFilters;
    public final EventHelper eventHelper;
    public final FilterState filterState;
    public final Function2 onApply;
    public final Function1 onFilterChange;
    public final Function0 onReset;
    public final Function2 onDismiss;
    public final Function2 onItemClick;
    public final Function1 onSearchChange;
    /**
     * Flag word of the original call, reused on each repeat with bit 0 set.
     */
    public final int $$changed;

    public FilterScreenLambda2(final String query, final boolean showFilters, final EventHelper eventHelper, final FilterState filterState, final Function2 onApply, final Function1 onFilterChange, final Function0 onReset, final Function2 onDismiss, final Function2 onItemClick, final Function1 onSearchChange, final int $$changed) {
        this.query = query;
        this.showFilters = showFilters;
        this.eventHelper = eventHelper;
        this.filterState = filterState;
        this.onApply = onApply;
        this.onFilterChange = onFilterChange;
        this.onReset = (Function0)onReset;
        this.onDismiss = onDismiss;
        this.onItemClick = onItemClick;
        this.onSearchChange = onSearchChange;
        this.$$changed = $$changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException; a null second argument throws NullPointerException on unboxing.
        this.invoke((Composer)o, ((Integer)o2).intValue());
        return Unit.INSTANCE;
    }

    // Re-runs the composable with the captured arguments when recomposed.
    public final void invoke(final Composer composer, int n) {
        // The flags come from the captured word, not the int passed in, so a stored 0b0110 reaches
        // updateChangedFlags as 0b0111.
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
        // Keep this order in step with FilterScreen, because onApply, onDismiss and onItemClick
        // are all Function2 and a swap would still compile.
        FilterScreenKt.FilterScreen(this.query, this.showFilters, this.eventHelper, this.filterState, this.onApply, this.onFilterChange, this.onReset, this.onDismiss, this.onItemClick, this.onSearchChange, composer, n);
    }
}
