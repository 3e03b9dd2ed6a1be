/*
 * Supplies the content of one lazy-list item showing the recent-search list, with the layout
 * chosen by id. Compose calls invoke with the item scope, composer and change flags, and invoke
 * forwards them to the composable body. That body reads state.recentSearchItemList and passes
 * remembered click and clear handlers to RecentSearchList. A tapped item's text goes through
 * SearchSuggestionClickLambda, which records a click event and then calls onSearch.
 */
package level.game.feature_search.presentaion

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import level.game.feature_music.presentation.MusicSearchEventHandler
import level.game.feature_search.data.SearchState
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.data.EventHelper

class RecentSearchesItemLambda(
    val state: SearchState,
    val eventHelper: EventHelper,
    val onSearch: (String) -> Unit,
    val onSuggestionSelected: (Any) -> Unit,
    val id: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * The body is built once per instance, so every invoke runs the same composable lambda.
     */
    private val content: @Composable LazyItemScope.() -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // A composable item lambda is a ComposableLambda taking (LazyItemScope, Composer, Int).
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    private fun Content() {
        when (id) {
            0 -> {
                // remember keeps one handler for this key pair, so recompositions reuse it until
                // eventHelper or onSearch changes. Id 1 makes the handler log the "Recent Search"
                // label.
                val onRecentSearchClicked = remember(eventHelper, onSearch) {
                    SearchSuggestionClickLambda(eventHelper, onSearch, 1)
                }
                RecentSearchList(
                    recentSearchItem = state.recentSearchItemList,
                    onClick = { onRecentSearchClicked(it.text) },
                    onClearSearchItem = remember(eventHelper, onSuggestionSelected) {
                        MusicSearchEventHandler(eventHelper, onSuggestionSelected, 1)
                    }
                )
            }
            else -> {
                // Id 2 reaches the else branch of SearchSuggestionClickLambda, which logs the same
                // "Recent Search" label as id 1. Both layouts therefore report clicks the same
                // way.
                val onRecentSearchClicked = remember(eventHelper, onSearch) {
                    SearchSuggestionClickLambda(eventHelper, onSearch, 2)
                }
                RecentSearchList(
                    recentSearchItem = state.recentSearchItemList,
                    onClick = { onRecentSearchClicked(it.text) },
                    onClearSearchItem = remember(eventHelper, onSuggestionSelected) {
                        MusicSearchEventHandler(eventHelper, onSuggestionSelected, 2)
                    }
                )
                // Only this variant adds a trailing spacer below the list.
                SmallSpacer2()
            }
        }
    }

}
