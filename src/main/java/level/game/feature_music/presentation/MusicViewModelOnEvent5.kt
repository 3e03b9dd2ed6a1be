/*
 * Loads the activities of a category and stores them in both activityIds and the screen state.
 * Each activity is marked as downloaded or not downloaded from its initial state in
 * downloadHelper.
 */
package level.game.feature_music.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.constants.DownloadProgress

internal suspend fun MusicViewModel.onEvent5(events: MusicScreenEvents){
 val data = events as MusicScreenEvents.GetActivitiesFromCategory
        val list = getActivitiesForCategory(data.category)?.data
        // A null or empty result only clears the loading flag, so the earlier activities,
        // activityIds and downloadMap stay in place.
        if(list.isNullOrEmpty()) {
            screenState.update {
                it.copy(isLoading = false)
            }
            return
        }
        activityIds.clear()
        activityIds.addAll(list)
        // Any non-null initial download state counts as finished; if an id appears twice, the
        // later entry wins.
        val musicFlow = buildMap {
            list.forEach {
                put(
                    it.id,
                    when (downloadHelper.getInitialDownloadState(it.id)) {
                        null -> DownloadProgress.NotDownloaded
                        else -> DownloadProgress.DownloadFinished
                    }
                )
            }
        }

        screenState.update {
            it.copy(
                isLoading = false,
                categoryActivities = list,
                downloadMap = musicFlow
            )
        }
}
