/*
 * Runs one of two search actions on the view model, chosen by mode: 0 saves the current query
 * locally, and any other value passes an empty string to onSearchQueryChanged.
 */
package level.game.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_search.presentaion.SearchViewModel;

public final class SearchClickAction implements Function0 {

    /**
     * Fixed at construction. Every value other than 0 takes the default branch.
     */
    public final int mode;

    public final SearchViewModel searchViewModel;

    public SearchClickAction(SearchViewModel searchViewModel, int mode) {
        this.mode = mode;
        this.searchViewModel = searchViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.searchViewModel.saveSearchQueryLocally();
                break;
            default:
                this.searchViewModel.onSearchQueryChanged("");
                break;
        }
        return Unit.INSTANCE;
    }
}
