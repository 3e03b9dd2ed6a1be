/*
 * Fills the search screen's lazy list. invoke receives a LazyListScope and adds items in a fixed
 * order, each one a content object wrapped in ComposableLambdaImpl under its own constant key. The
 * header search bar always comes first. Then come optional autocomplete suggestions, a fixed
 * singleton, recent searches and trending tags. Last comes a single result state chosen from
 * hasNoResults, groupedResults, query, queryText and isLoading. Grouped results are emitted
 * section by section, two per row, with a product card placed inside the first section.
 */
package level.game.feature_search.presentaion

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

import level.game.feature_astro.presentation.AstroContent
import level.game.feature_astro.presentation.AstroStoriesContent
import level.game.feature_body.presentation.screens.ScreenSectionRenderer
import level.game.feature_create_playlist.presentation.PlaylistScreenLambda3
import level.game.feature_downloads.presentation.DownloadsItemContent
import level.game.feature_payments.presentation.LevelLambdaDispatcher
import level.game.feature_search.data.SearchState
import level.game.level_core.data.EventHelper
import level.game.level_core.data.SuperSoulProduct

import unnamed.ComposeContentLambda

class SearchListContent(
    val product: SuperSoulProduct,
    val eventHelper: EventHelper,
    spacing: Float,
    val onItemClick: (SearchResultItem) -> Unit,
    val query: String,
    val historyItems: List<FilterDropdownItemData>,
    val onQueryChange: (String) -> Unit,
    val queryText: String,
    val typography: Typography,
    val onDismiss: (String) -> Unit,
    val focusRequester: FocusRequester,
    val onSearchAction: () -> Unit,
    val focusManager: FocusManager,
    val suggestionList: List<AutoComplete>,
    val hasNoResults: Boolean,
    val groupedResults: Map<String, List<SearchResultItem>>,
    val itemWidth: Float,
    val itemHeight: Float,
    isActive: Boolean,
    val onSelect: (AutoComplete) -> Unit,
    val searchState: SearchState,
    val onBack: () -> Unit,
    val onRecentSelect: (String) -> Unit,
    val isLoading: Boolean,
    val onRetry: () -> Unit,
    val onClearHistory: () -> Unit,
    val onTagSelect: (String) -> Unit,
    val expandedState: MutableState<Boolean>,
    val onFilterChange: (String) -> Unit
) : (LazyListScope, PaddingValues) -> Unit {

    override fun invoke(
        scope: LazyListScope,
        paddingValues: PaddingValues
    ) {
        expandedState.value
        // Both handlers are built once per invoke and shared. The dispatcher goes to recent
        // searches and trending tags, and selectionHandler goes to the header and the suggestions.
        val dispatcher = LevelLambdaDispatcher(3, focusManager, onFilterChange)
        val selectionHandler = SelectionHandler(0, expandedState, onSelect)

        // Search bar at the top of the list
        val header = AstroContent(
            onBack, focusRequester, typography, queryText, query, onQueryChange, onDismiss,
            selectionHandler, onSearchAction, onSelect, focusManager, onRetry, onClearHistory
        )
        LazyListScope.d(scope, null, ComposableLambdaImpl(header, -1302875889, true), 3)

        // Suggestions while text is entered
        if (queryText.isNotEmpty() && !isLoading) {
            // Suggestions are hidden while isLoading is true, even when queryText is not empty.
            val suggestions = PlaylistScreenLambda3(
                queryText, suggestionList, focusManager, onDismiss, selectionHandler, 7
            )
            LazyListScope.d(scope, null, ComposableLambdaImpl(suggestions, -1417905836, true), 3)
        }
        // This singleton item is added on every call, between the suggestions and the recent
        // searches.
        LazyListScope.d(scope, null, `ComposableSingletons$SearchScreenKt`.b, 3)

        if (searchState.recentSearchItemList.isNotEmpty()) {
            // If query and queryText are both empty and there are neither results nor a no-results
            // flag, recent searches appear twice: once here and once in the empty-results path.
            val recentSearches = RecentSearchContent(searchState, eventHelper, dispatcher, onRecentSelect, 1)
            LazyListScope.d(scope, null, ComposableLambdaImpl(recentSearches, 615081725, true), 3)
        }
        if (searchState.trendingTags.isNotEmpty()) {
            // Trending tags share the dispatcher with recent searches and also receive the current
            // query.
            val trendingTags = androidx.compose.foundation.contextmenu.b(
                26, searchState, query, eventHelper, dispatcher
            )
            LazyListScope.d(scope, null, ComposableLambdaImpl(trendingTags, 1518297564, true), 3)
        }

        // At most one result state follows: the no-results singleton, the empty placeholder or
        // recent searches, the grouped results, or the loading item.
        if (hasNoResults) {
            LazyListScope.d(scope, null, `ComposableSingletons$SearchScreenKt`.c, 3)
        } else {
            // For example, with queryText "ab", isLoading true and no groups, this test fails, and
            // the loading item at the end is shown instead.
            if (groupedResults.isEmpty() && !(queryText.isNotEmpty() && isLoading)) {
                // Empty results with any query text show the d singleton unless still loading. Recent searches appear
                // here only when query and queryText are both empty, and they pass 0 instead of
                // the 1 used above.
                if (query.isNotEmpty() || queryText.isNotEmpty()) {
                    LazyListScope.d(scope, null, `ComposableSingletons$SearchScreenKt`.d, 3)
                } else if (searchState.recentSearchItemList.isNotEmpty()) {
                    val recentSearches = RecentSearchContent(searchState, eventHelper, dispatcher, onRecentSelect, 0)
                    LazyListScope.d(scope, null, ComposableLambdaImpl(recentSearches, -1858110802, true), 3)
                }
            } else if (groupedResults.isNotEmpty()) {
                // sectionIndex counts every key, empty sections included, so if the first key's
                // list is empty no product card is added anywhere.
                groupedResults.keys.forEachIndexed { sectionIndex, sectionName ->
                    if (groupedResults.getOrDefault(sectionName, emptyList()).isNotEmpty()) {
                        val sectionHeader = AstroStoriesContent(sectionName, 4)
                        LazyListScope.d(scope, null, ComposableLambdaImpl(sectionHeader, -834510922, true), 3)
                        val sectionItems = groupedResults.getOrDefault(sectionName, emptyList())
                        // Results are laid out two per row
                        sectionItems.chunked(2).forEachIndexed { rowIndex, row ->
                            val rowContent = ScreenSectionRenderer(row, onItemClick, itemHeight, itemWidth, sectionName)
                            // Each row holds one or two items; a section with an odd count ends
                            // with a single-item row.
                            LazyListScope.d(scope, null, ComposableLambdaImpl(rowContent, -2039957283, true), 3)
                            // Product card inside the first section, after its second row if it has one
                            if (sectionIndex == 0 && (if (sectionItems.size > 2) rowIndex == 1 else rowIndex == 0)) {
                                val productCard = ComposeContentLambda(8, product, eventHelper)
                                LazyListScope.d(scope, null, ComposableLambdaImpl(productCard, -1789065438, true), 3)
                            }
                        }
                    }
                }
            } else if (groupedResults.isEmpty() && queryText.isNotEmpty() && !hasNoResults && isLoading) {
                // This item is reached only when there are no groups, queryText is set and loading
                // is on; hasNoResults is already false inside this else.
                val downloadsItem = DownloadsItemContent(typography, 6)
                LazyListScope.d(scope, null, ComposableLambdaImpl(downloadsItem, 438463091, true), 3)
            }
        }
    }
}
