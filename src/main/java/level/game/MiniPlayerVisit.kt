/*
 * Logs a Mini Player page visit; the origin is the playlist screen when isPlaylist is 1, otherwise
 * Music.
 */
package level.game

import androidx.compose.runtime.State

fun trackMiniPlayerVisit(activity: MainActivity, currentPlayingMusic: State<CurrentPlayingMusic>) {
    activity.eventHelper.pageVisitEvent(
        pageName = "Mini Player",
        imFrom = if (currentPlayingMusic.value.isPlaylist == 1) "Playlist List Screen" else "Music"
    )
}
