/*
 * Clears any error held in the screen state.
 */
package level.game.feature_music.presentation

import kotlinx.coroutines.flow.update

internal suspend fun MusicViewModel.onEvent18() {
    screenState.update {
        it.copy(error = null)
    }
}
