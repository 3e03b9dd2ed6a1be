/*
 * Deletes a downloaded track and marks it NotDownloaded in screen state. The target is the event's
 * activityResponse, or the playing track when that is null; with neither, nothing is deleted but
 * downloadMap still gets an entry. Callers must pass OnDeleteCLicked or the cast fails.
 */
package level.game.feature_music.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.constants.DownloadProgress

internal suspend fun MusicViewModel.onEvent14(events: MusicScreenEvents) {
    (events as MusicScreenEvents.OnDeleteCLicked).apply {
        val activity = activityResponse
        if (activity == null) {
            screenState.value.currentPlayedMusic?.let {
                // A missing name is passed as an empty string.
                downloadHelper.deleteDownloadedActivity(
                    activityId = it.id,
                    activityName = it.name ?: "",
                    context = context
                )

                // The progress is reset only after deletion returns.
                screenState.update { state ->
                    state.copy(
                        currentActivityDownloadProgress = DownloadProgress.NotDownloaded
                    )
                }
            }
        } else {
            downloadHelper.deleteDownloadedActivity(
                activityId = activity.id,
                activityName = activity.name ?: "",
                context = context
            )

            screenState.update { state ->
                state.copy(
                    currentActivityDownloadProgress = DownloadProgress.NotDownloaded
                )
            }
        }

        // Runs after either branch, so the per-track map and currentActivityDownloadProgress both
        // end at NotDownloaded.
        screenState.update { state ->
            state.copy(
                downloadMap = state.downloadMap.toMutableMap().apply {
                    // With a null activity, the entry is stored under the playing track's id, or key 0 if none.
                    put(activity?.id ?: state.currentPlayedMusic?.id ?: 0, DownloadProgress.NotDownloaded)
                }
            )
        }
    }

}
