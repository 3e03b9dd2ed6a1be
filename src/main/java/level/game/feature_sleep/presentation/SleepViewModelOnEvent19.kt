/*
 * Checks download eligibility for a series item and either starts the download or reports the
 * reason back through the event's callback.
 */
package level.game.feature_sleep.presentation

import level.game.level_core.data.DownloadAvailabilityOptions

suspend fun SleepViewModel.sleepViewModelOnEvent19(events: SleepEvents) {
    val res = downloadHelper.getCanDownloadResponse()
    // There is no else branch, so any other availability result does nothing.
    when {
        // NotAPremiumUser is matched by equality; the other cases are matched by type because they
        // carry a count, which is forwarded in a new instance.
        res == DownloadAvailabilityOptions.NotAPremiumUser -> {
            (events as SleepEvents.StartDownloadFromSeries).downloadAvailabilityCallback.invoke(
                DownloadAvailabilityOptions.NotAPremiumUser
            )
        }

        res is DownloadAvailabilityOptions.CanDownload -> {
            // After the first cast, events is smart-cast, so activityToDownload needs no second
            // cast.
            startDownload((events as SleepEvents.StartDownloadFromSeries).context, events.activityToDownload)
        }

        res is DownloadAvailabilityOptions.LimitExhausted -> {
            (events as SleepEvents.StartDownloadFromSeries).downloadAvailabilityCallback.invoke(
                DownloadAvailabilityOptions.LimitExhausted(res.count)
            )
        }

        res is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
            (events as SleepEvents.StartDownloadFromSeries).downloadAvailabilityCallback.invoke(
                DownloadAvailabilityOptions.MonthlyUserFirstDownload(res.count)
            )
        }
    }
}
