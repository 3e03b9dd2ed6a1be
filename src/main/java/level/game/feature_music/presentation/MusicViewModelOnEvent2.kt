/*
 * Records that the playlist intro was viewed on the remote side, in preferences and in screen
 * state, which hides it.
 */
package level.game.feature_music.presentation

import kotlinx.coroutines.flow.update

internal suspend fun MusicViewModel.onEvent2() {
    // The created token is passed straight to the repository call.
    jwtBuilder.createJwt(
        mapOf(
            "appreciation_id" to 6,
            "viewed" to 1
        )
    ).also {
        musicRepo.musicPlaylistIntroDone(it)
    }

    dataPreferencesManager.musicPlaylistIntro = true

    screenState.update {
        it.copy(showPlaylistIntro = false)
    }
}
