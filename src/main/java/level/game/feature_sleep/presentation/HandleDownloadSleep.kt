/*
 * Asks downloadHelper whether a download is allowed, and only for CanDownload starts one, handing
 * each emitted value to an OnDownloadCollector bound to this view model and the event. The event's
 * own fields are not passed to startDownload itself.
 */
package level.game.feature_sleep.presentation

import level.game.level_core.data.DownloadAvailabilityOptions

internal suspend fun SleepViewModel.handleDownloadSleep(event: SleepEvents.OnDownloadSleep) {
    when (val response = downloadHelper.getCanDownloadResponse()) {
        is DownloadAvailabilityOptions.CanDownload -> {
            downloadHelper.startDownload(
                null,
                "Mind",
                null
            ).collect(OnDownloadCollector(this@handleDownloadSleep, event))
        }
        // The other outcomes end the coroutine with a NullPointerException
        is DownloadAvailabilityOptions.LimitExhausted -> throw NullPointerException()
        is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> throw NullPointerException()
        DownloadAvailabilityOptions.NotAPremiumUser -> throw NullPointerException()
    }
}
