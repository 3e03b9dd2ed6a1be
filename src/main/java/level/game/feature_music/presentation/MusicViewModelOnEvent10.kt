/*
 * Adds the playing track to every playlist in addToPlaylists, one save request each; with no track
 * playing nothing is sent.
 */
package level.game.feature_music.presentation

import level.game.level_core.data.requests.AddPlaylistActivitiesRequest

internal suspend fun MusicViewModel.onEvent10() {
    val currentPlayedMusic = screenState.value.currentPlayedMusic ?: return

    screenState.value.addToPlaylists.forEach { playlist ->
        val jwt = jwtBuilder.createJwt(emptyMap())

        musicRepo.saveToPlaylist(
            AddPlaylistActivitiesRequest(
                activityType = "3",
                activityIds = listOf(currentPlayedMusic.id),
                playlistId = playlist.playlistId
            ),
            jwtToken = jwt
        )
    }
}
