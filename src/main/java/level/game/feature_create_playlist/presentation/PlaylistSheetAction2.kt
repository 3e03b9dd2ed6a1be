/*
 * Click action for a playlist bottom sheet, chosen by type. Type 0 logs a remove click, tagged
 * Music or Sleep from the first activity's type. Any other type logs a close click and hides the
 * sheet by storing false.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.runtime.MutableState
import level.game.level_core.data.EventHelper

internal class PlaylistSheetAction2(
    private val eventHelper: EventHelper,
    private val modalSheetState: MutableState<Any>,
    private val type: Int
) : Function0<Unit> {

    override fun invoke() {
        if (type == 0) {
            val activityType =
                (modalSheetState.value as UserPlaylistScreenState).playlistData?.playlist?.get(0)?.activityType.toString()
            // Only activity type "3" counts as Music, and a null playlist gives "null", which
            // falls to Sleep.
            val screenName = if (activityType == "3") {
                "Music"
            } else {
                "Sleep"
            }
            eventHelper.buttonClickedEvent(
                buttonName = "Remove From Playlist",
                imFrom = "Playlist Edit Screen",
                subSection = screenName
            )

        } else {
            eventHelper.buttonClickedEvent(
                buttonName = "Close",
                imFrom = "Activity Options Bottom Sheet",
                subSection = "User Playlist Screen"
            )
            // The same holder that type 0 reads as screen state here receives a Boolean.
            modalSheetState.value = false
        }

    }
}
