/*
 * Marks an activity as the one now playing. In a coroutine on viewModelScope, it asks
 * activityFavoriteUseCase whether the activity is a favourite and asks downloadHelper for its
 * stored download state, then writes the results into screenState in three separate updates.
 */
package level.game.feature_music.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.domain.ActivityResponse

internal fun MusicViewModel.updateCurrentPlayingMusicState(it: ActivityResponse) {
    viewModelScope.launch {
        val isFavourite =
            activityFavoriteUseCase.checkIfActivityIsFavorite(
                it.id.toString(),
                3,
                ""
            )
        val updatedMusic = it.copy(isFavorite = isFavourite)

        // Inside these lambdas, it refers to the state, not to the activity parameter.
        screenState.update {
            it.copy(
                currentPlayedMusic = updatedMusic,
            )
        }

        screenState.update { state ->
            state.copy(
                favouriteMap = state.favouriteMap.toMutableMap().apply {
                    // This overwrites any earlier favourite entry for the same id.
                    this[updatedMusic.id] = isFavourite
                }
            )
        }

        val downLoadedMusic = downloadHelper.getInitialDownloadState(updatedMusic.id)

        screenState.update { state ->
            state.copy(
                downloadMap = state.downloadMap.toMutableMap().apply {
                    // Any non-null download state counts as finished, and null counts as not
                    // downloaded.
                    this[updatedMusic.id] = if (downLoadedMusic != null) {
                        DownloadProgress.DownloadFinished
                    } else {
                        DownloadProgress.NotDownloaded
                    }
                }
            )
        }
    }
}
