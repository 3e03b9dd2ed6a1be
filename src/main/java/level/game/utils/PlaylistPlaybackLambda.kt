/*
 * Starts playlist playback from the audio view model's current selection, passing its track type,
 * its playlist id as a string, and a position.
 */
package level.game.utils

import level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel
import level.game.feature_media_player.audio.presentation.AudioViewModel

suspend fun playPlaylistFromAudio(audioViewModel: AudioViewModel,playlistPlayerViewModel: PlaylistPlayerViewModel,position: Int) {
    (playlistPlayerViewModel)
        .playAudio(audioViewModel.currentSelectedAudio.trackType,audioViewModel.currentSelectedAudio.playlistId.toString(),position)
}
