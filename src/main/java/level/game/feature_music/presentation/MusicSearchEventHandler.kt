/*
 * Routes one (Any) -> Unit callback to one of two actions chosen by kind. Each action logs a
 * button click through eventHelper before forwarding to onEvent.
 */
package level.game.feature_music.presentation

import level.game.level_core.data.EventHelper
import level.game.level_core.data.RecentSearchItem

class MusicSearchEventHandler(
    private val eventHelper: EventHelper,
    private val onEvent: (Any) -> Unit,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when(kind) {
            0-> {
                // Kind 0 expects a String category, and any other type throws ClassCastException
                // here.
                val category = value as String
                eventHelper.buttonClickedEvent("Category", "Music", category)
                onEvent(MusicScreenEvents.OnMusicCategoryChanged(category))
            }
            else -> {
                // Other kinds expect a RecentSearchItem, which is forwarded as is rather than
                // wrapped in a MusicScreenEvents.
                val item = value as RecentSearchItem
                eventHelper.buttonClickedEvent(
                    buttonName = "Clear Recent Search",
                    imFrom = "Search"
                )
                onEvent(item)
           }
        }
    }
}
