/*
 * Asks downloadHelper whether a download is allowed, then either hands a refusal to the event's
 * callback or starts downloading the single meditation held in detailsState.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.DownloadAvailabilityOptions

internal suspend fun MeditationViewModel.startSingleMeditationDownload(events: MeditationScreenEvents) {
    val downloadResponse = downloadHelper.getCanDownloadResponse()
    events as MeditationScreenEvents.StartSingleMeditationDownload
    when (downloadResponse) {
        // The three refusal cases go to the callback, and the two that carry a count pass it on in
        // a new instance of the same type.
        DownloadAvailabilityOptions.NotAPremiumUser -> {
            events.downloadAvailabilityCallback(downloadResponse)
        }

        is DownloadAvailabilityOptions.LimitExhausted -> {
            events.downloadAvailabilityCallback(DownloadAvailabilityOptions.LimitExhausted(downloadResponse.count))
        }

        is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
            events.downloadAvailabilityCallback(
                DownloadAvailabilityOptions.MonthlyUserFirstDownload(
                    downloadResponse.count
                )
            )
        }

        is DownloadAvailabilityOptions.CanDownload -> {
            // Perform the download
            detailsState.value.singleMeditationItem?.let {
                // When no single meditation is loaded, for example on a series page, nothing
                // starts and the callback is not called.
                startDownload(events.context, it)
            }
        }
    }
}
