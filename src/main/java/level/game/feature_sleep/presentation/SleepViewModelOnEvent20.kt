/*
 * Deletes a downloaded sleep activity from storage, then marks it NotDownloaded in the UI progress
 * map.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.constants.DownloadProgress

suspend fun SleepViewModel.sleepViewModelOnEvent20(events: SleepEvents) {
    // A null name is passed on as an empty string.
    val selectedActivity = (events as SleepEvents.DeleteSingleSleep).activity.name ?: ""
    downloadHelper.deleteDownloadedActivity(
        activityId = events.activity.id,
        activityName = selectedActivity,
        context = events.context
    )
    // A mutable copy is built so that the new map replaces the old one in state.
    val map = uiState.value.downloadProgressMap.toMutableMap()
    map[events.activity.id] = DownloadProgress.NotDownloaded
    uiState.update {
        it.copy(downloadProgressMap = map)
    }
}
