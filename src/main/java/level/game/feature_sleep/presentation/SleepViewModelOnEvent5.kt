/*
 * Deletes the event's downloaded activity through the download helper, then marks the single-sleep
 * download state NotDownloaded.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.constants.DownloadProgress

class SleepViewModelOnEvent5(
    private val viewModel: SleepViewModel,
    private val events: SleepEvents
) {
    suspend operator fun invoke(){
        val event = events as SleepEvents.DeleteSleepActivity
        viewModel.downloadHelper.deleteDownloadedActivity(event.activity.id, event.activity.name ?: "", event.context)
        // The state is reset only after the delete call returns, so if it throws the state stays
        // unchanged.
        viewModel.uiState.update {
            it.copy(
                singleSleepDownloadState = DownloadProgress.NotDownloaded
            )
        }

    }
}
