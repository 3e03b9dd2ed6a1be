/*
 * Forwards music-screen callbacks to MusicViewModel as MusicScreenEvents, with kind picking the
 * event. Kinds 0, 2 and any kind other than 0 to 4 send CheckFavourite, kinds 1 and 3 send
 * AddToPlaylist, and kind 4 sends OnFavoriteToggle. The argument is cast to ActivityResponse or
 * PlaylistObject to match, and every branch returns Unit.
 */
package level.game.utils

import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse

class MusicActionHandler2(
    val viewModel: MusicViewModel,
    val kind: Int,
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val response = p1 as ActivityResponse
            viewModel.onEvent(MusicScreenEvents.CheckFavourite(music = response))
            Unit
        }
        1 -> {
            val playlistObject = p1 as PlaylistObject
            viewModel.onEvent(MusicScreenEvents.AddToPlaylist(playlists = playlistObject))
            Unit
        }
        2 -> {
            val response = p1 as ActivityResponse
            viewModel.onEvent(MusicScreenEvents.CheckFavourite(music = response))
            Unit
        }
        3 -> {
            val playlistObject = p1 as PlaylistObject
            viewModel.onEvent(MusicScreenEvents.AddToPlaylist(playlists = playlistObject))
            Unit
        }
        4 -> {
            val response = p1 as ActivityResponse
            // Only this kind sends a toggle; the other ActivityResponse branches only ask for a
            // favourite check.
            viewModel.onEvent(MusicScreenEvents.OnFavoriteToggle(music = response))
            Unit
        }
        else -> {
            val response = p1 as ActivityResponse
            viewModel.onEvent(MusicScreenEvents.CheckFavourite(music = response))
            Unit
        }
    }
}
