package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.constants.DownloadProgress

/**
 * Handles the [MeditationScreenEvents.PlayDownloadedData] event: selects its
 * [ActivityResponse] and sets the download progress depending on whether it is
 * already stored on the device.
 * @param event a [MeditationScreenEvents.PlayDownloadedData] event containing the
 * [ActivityResponse] item to process.
 */
internal suspend fun MeditationViewModel.playDownloadedData(
    event: MeditationScreenEvents.PlayDownloadedData
) {
    _selectedActivity.value = event.activity

    // A null stored state means not downloaded; any other value counts as finished.
    val downloadedState = downloadHelper.getInitialDownloadState(
        event.activity.id
    )
    // Only the download progress changes, and the other detail fields keep their values.
    detailsState.update {
        it.copy(
            singleMeditationDownloadedState = if (downloadedState != null) {
                DownloadProgress.DownloadFinished
            } else {
                DownloadProgress.NotDownloaded
            }
        )
    }
}
