/*
 * Decides whether a single sleep activity may be downloaded. It asks the download helper for
 * availability. Each refusal case is passed to the event's callback with the same count, and
 * CanDownload starts a download of the item held in UI state.
 */
package level.game.feature_sleep.presentation

import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.domain.ActivityResponse

suspend fun handleStartSingleSleepDownload(
    viewModel: SleepViewModel,
    event: SleepEvents
) {
    when (val options = viewModel.downloadHelper.getCanDownloadResponse()) {
        // The event is cast only inside each branch, so a wrong event type throws
        // ClassCastException only after the availability check has run.
        DownloadAvailabilityOptions.NotAPremiumUser -> {
            (event as SleepEvents.StartSingleSleepActivityDownload)
                .downloadAvailabilityCallback.invoke(DownloadAvailabilityOptions.NotAPremiumUser)
        }

        is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
            (event as SleepEvents.StartSingleSleepActivityDownload).downloadAvailabilityCallback.invoke(
                DownloadAvailabilityOptions.MonthlyUserFirstDownload(options.count)
            )
        }

        is DownloadAvailabilityOptions.LimitExhausted -> {
            (event as SleepEvents.StartSingleSleepActivityDownload).downloadAvailabilityCallback.invoke(
                DownloadAvailabilityOptions.LimitExhausted(options.count)
            )
        }

        is DownloadAvailabilityOptions.CanDownload -> {
            // If no single item is loaded, the request is dropped and the callback is not invoked.
            if (viewModel.uiState.value.singleSleepItem != null) {
                // uiState.value is read again here, so the empty ActivityResponse fallback covers
                // the state changing between the check and this read.
                viewModel.startDownload(
                    (event as SleepEvents.StartSingleSleepActivityDownload).context,
                    viewModel.uiState.value.singleSleepItem ?: ActivityResponse()
                )
            }
        }
    }
}
