/*
 * Deletes a downloaded sleep activity through the view model's download helper, then marks that
 * activity as NotDownloaded in the UI state's download map.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.constants.DownloadProgress

suspend fun deleteDownloadedSleep(
    viewModel: SleepViewModel,
    event: SleepEvents
) {
    // The event must be OnDeleteCLicked, or this cast throws ClassCastException before anything is
    // deleted.
    viewModel.downloadHelper.deleteDownloadedActivity(
        (event as SleepEvents.OnDeleteCLicked).activityId,
        (event as SleepEvents.OnDeleteCLicked).okhttpId,
        (event as SleepEvents.OnDeleteCLicked).localFileHash
    )
    // The suspend delete call finishes first, so the map is only updated after deletion returns.
    viewModel.uiState.update {
        it.copy(
            downloadMap = it.downloadMap.toMutableMap().apply {
                put(
                    (event as SleepEvents.OnDeleteCLicked).activityId,
                    DownloadProgress.NotDownloaded
                )
            }
        )
    }
}
