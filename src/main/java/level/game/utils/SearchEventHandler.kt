/*
 * Routes search screen callbacks to the search view model by selector. Each callback takes one
 * argument and returns Unit.
 */
package level.game.utils

import level.game.feature_search.presentaion.SearchViewModel
import level.game.level_core.data.RecentSearchItem

// Search screen callbacks; the selector picks query change, clearing, or removing a recent search.
class SearchEventHandler(
    val searchViewModel: SearchViewModel,
    val selector: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val query = p1 as String
                searchViewModel.onSearchQueryChanged(query)
            }

            1 -> {
                // The string argument is only type checked. Clearing resets the category, the
                // query text and the suggestion loading flag.
                p1 as String
                searchViewModel._selectedCategory.value = ""
                searchViewModel.search.value = ""
                searchViewModel.isSuggestionsLoading.value = false
            }

            else -> {
                // Any selector other than 0 or 1 removes the recent search with the item's id.
                val searchItem = p1 as RecentSearchItem
                val searchId = searchItem.searchId
                searchViewModel.clearRecentSearch(searchId)
            }
        }
        return Unit
    }
}
