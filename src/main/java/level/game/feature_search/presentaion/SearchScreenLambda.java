/*
 * Holds every argument of a SearchScreen call so that Compose can render the screen again later
 * through a two-argument Composer callback. The constructor only copies twenty-four screen
 * arguments and two change masks into final fields. invoke casts the Composer, derives fresh masks
 * from the captured ones and calls SearchScreenKt.SearchScreen with the same references in the
 * same order. Nothing is shared beyond those captured references, so each re-run sees exactly what
 * was captured at construction.
 */
package level.game.feature_search.presentaion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_search.data.SearchState;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.SuperSoulProduct;

public final class SearchScreenLambda implements Function2 {
    public final SuperSoulProduct product;
    public final EventHelper eventHelper;
    public final Function1 onProductAction;
    public final boolean enabled;
    public final List recentItems;
    public final String query;
    public final Map itemsByCategory;
    public final Function1 onQueryChange;
    public final Function0 onBack;
    public final List results;
    public final Function1 onResultClick;
    public final Function1 onRecentClick;
    public final String selectedTab;
    public final boolean loading;
    public final Function0 onClear;
    public final Function1 onTabSelect;
    public final SearchState state;
    public final Function1 onSuggestionClick;
    public final Function0 onSearch;
    public final boolean showSuggestions;
    public final boolean focused;
    public final Function0 onRetry;
    public final boolean connected;
    public final Function1 onFocusChange;
    /**
     * First of the two captured change masks; invoke sets bit 0, Compose's force flag, before
     * remapping it with updateChangedFlags, so the re-run does not skip on unchanged arguments.
     */
    public final int changed;
    public final int changedHigh;

    /**
     * The twenty-six parameters arrive in SearchScreen's own order; if SearchScreen's signature
     * changes, this list, the fields and the call in invoke must change together.
     */
    public SearchScreenLambda(SuperSoulProduct product, EventHelper eventHelper, Function1 onProductAction,
            boolean enabled, List recentItems, String query, Map itemsByCategory, Function1 onQueryChange,
            Function0 onBack, List results, Function1 onResultClick, Function1 onRecentClick, String selectedTab,
            boolean loading, Function0 onClear, Function1 onTabSelect, SearchState state,
            Function1 onSuggestionClick, Function0 onSearch, boolean showSuggestions, boolean focused,
            Function0 onRetry, boolean connected, Function1 onFocusChange, int changed, int changedHigh) {
        this.product = product;
        this.eventHelper = eventHelper;
        this.onProductAction = onProductAction;
        this.enabled = enabled;
        this.recentItems = recentItems;
        this.query = query;
        this.itemsByCategory = itemsByCategory;
        this.onQueryChange = onQueryChange;
        this.onBack = onBack;
        this.results = results;
        this.onResultClick = onResultClick;
        this.onRecentClick = onRecentClick;
        this.selectedTab = selectedTab;
        this.loading = loading;
        this.onClear = onClear;
        this.onTabSelect = onTabSelect;
        this.state = state;
        this.onSuggestionClick = onSuggestionClick;
        this.onSearch = onSearch;
        this.showSuggestions = showSuggestions;
        this.focused = focused;
        this.onRetry = onRetry;
        this.connected = connected;
        this.onFocusChange = onFocusChange;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask gets no extra bit, because only the first carries the force flag; for
        // example, a captured changedHigh of 0 is handed on as updateChangedFlags(0).
        int changedFlagsHigh = RecomposeScopeImplKt.updateChangedFlags(this.changedHigh);
        // Argument order is the only guard here. There are seven Function1, four Function0 and
        // five boolean parameters side by side, so swapping two of the same type still compiles
        // but wires the wrong callback or flag. The trailing 0 is one more int argument that this
        // call always passes.
        SearchScreenKt.SearchScreen(this.product, this.eventHelper, this.onProductAction, this.enabled,
                this.recentItems, this.query, this.itemsByCategory, this.onQueryChange, this.onBack, this.results,
                this.onResultClick, this.onRecentClick, this.selectedTab, this.loading, this.onClear,
                this.onTabSelect, this.state, this.onSuggestionClick, this.onSearch, this.showSuggestions,
                this.focused, this.onRetry, this.connected, this.onFocusChange, composer, changedFlags,
                changedFlagsHigh, 0);
        return Unit.INSTANCE;
    }
}
