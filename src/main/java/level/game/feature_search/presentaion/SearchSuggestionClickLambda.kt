/*
 * Handles a tapped search term by recording a button-click event under a label chosen by id, then
 * calling onSearch with the same text. Id 0 uses the "Search Suggestion" label, while 1 and every
 * other id use "Recent Search".
 */
package level.game.feature_search.presentaion

import kotlin.Unit
import level.game.level_core.data.EventHelper

class SearchSuggestionClickLambda(
    val eventHelper: EventHelper,
    val onSearch: (String) -> Unit,
    val id: Int,
) : Function1<String, Unit> {
    override operator fun invoke(searchSuggestion: String) {
        when (id) {
            0 -> {
                eventHelper.buttonClickedEvent("Search Suggestion", "Search")
                onSearch(searchSuggestion)
            }
            1 -> {
                eventHelper.buttonClickedEvent("Recent Search", "Search")
                onSearch(searchSuggestion)
            }
            else -> {
                eventHelper.buttonClickedEvent("Recent Search", "Search")
                onSearch(searchSuggestion)
            }
        }
    }
}
