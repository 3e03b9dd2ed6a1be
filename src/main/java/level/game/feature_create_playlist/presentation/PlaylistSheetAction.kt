/*
 * Sends an analytics event through EventHelper and then sets a shared visibility flag for a
 * playlist edit sheet. Variant 0 logs a page visit and sets the flag true, and any other variant
 * logs a Close click and sets it false.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.runtime.MutableState
import level.game.level_core.data.EventHelper

class PlaylistSheetAction(
    val helper: EventHelper,
    val category: String,
    val visibility: MutableState<Boolean>,
    val variant: Int,
) : Function0<Unit> {
    /**
     * In both branches category "3" is labelled Music and any other category Sleep, and the event
     * is sent before the flag changes.
     */
    override fun invoke() {
        when (this.variant) {
            0 -> {
                val isMusic = category == "3"
                val categoryName = if (isMusic) "Music" else "Sleep"
                helper.pageVisitEvent("Playlist Edit Sheet", "User Playlist Screen", categoryName)
                visibility.value = true
            }

            else -> {
                val categoryName2 = if (category == "3") "Music" else "Sleep"
                helper.buttonClickedEvent("Close", "Playlist Edit Sheet", categoryName2)
                visibility.value = false
            }
        }
    }
}
