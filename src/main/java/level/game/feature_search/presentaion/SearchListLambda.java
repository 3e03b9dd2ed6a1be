/*
 * Renders one of two search lists through Compose's two-argument callback, which receives a
 * Composer and an Integer change mask. The constructor used fixes the variant: the list-first
 * constructor sets 0 and draws TrendingTagsSection, and the query-first one sets 1 and draws
 * SearchSuggestionList. Each passes the stored items, query and click callback.
 */
package level.game.feature_search.presentaion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchListLambda implements Function2 {
    public final int variant;
    public final Function1 onClick;
    public final List items;
    public final String query;

    public SearchListLambda(List items, String query, Function1 onClick, int i) {
        this.variant = 0;
        this.items = items;
        this.query = query;
        this.onClick = onClick;
    }

    public SearchListLambda(String query, List items, Function1 onClick, int i) {
        this.variant = 1;
        this.query = query;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.variant) {
            case 0:
                // Both branches pass updateChangedFlags(1) instead of the mask given to invoke, so
                // the caller's mask is only cast to Integer and otherwise ignored.
                SearchScreenKt.TrendingTagsSection(this.items, this.query, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                SearchScreenKt.SearchSuggestionList(this.query, this.items, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
