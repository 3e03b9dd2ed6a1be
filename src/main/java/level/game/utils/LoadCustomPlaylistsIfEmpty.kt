/*
 * Asks the music view model to load custom playlists only while the screen state holds none.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_music.presentation.MusicViewModel

/**
 * Load custom playlists if none are loaded yet
 */
internal suspend fun loadCustomPlaylistsIfEmpty(
    musicViewModel: MusicViewModel,
    state: MutableState<*>,
) {
    if ((state.value as MusicScreenState).customPlaylists.isEmpty()) {
        // A non-empty list skips this call, so playlists already loaded are not fetched again.
        musicViewModel.loadCustomPlaylists()
    }
}
