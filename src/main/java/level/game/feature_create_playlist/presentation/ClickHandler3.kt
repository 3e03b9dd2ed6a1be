/*
 * Fills a lazy list with one row per entry of state.distinctLanguages; it is itself a
 * LazyListScope receiver, so it can be passed where a list body is expected, with keys from
 * CreatePlaylistKeyLambda(16) and rows drawn by CreatePlaylistItemContent.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import level.game.feature_body.presentation.screens.CreatePlaylistKeyLambda
import level.game.level_core.data.EventHelper

class SeeAllPlaylistScreen(
    val state: CreatePlaylistState,
    val eventHelper: EventHelper,
    val onEvents: (Any?) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(
            items = state.distinctLanguages,
            key = CreatePlaylistKeyLambda(16),
            itemContent = CreatePlaylistItemContent(state, eventHelper, onEvents)
        )
    }
}
