/*
 * Asks downloadHelper whether a download is allowed, then either starts it or reports the refusal
 * through the event's callback. LimitExhausted and MonthlyUserFirstDownload are rebuilt with the
 * same count before they are passed to the callback.
 */
package level.game.feature_body.presentation

import level.game.level_core.data.DownloadAvailabilityOptions

internal suspend fun BodySectionViewModel.startDownloadFromSeries(event: BodySectionEvents) {
    // Every branch casts the event to StartDownloadFromSeries, so any other event type throws
    // ClassCastException; only CanDownload starts a download.
    when (val downloadAvailabilityResponse = this.downloadHelper.getCanDownloadResponse()) {
        DownloadAvailabilityOptions.NotAPremiumUser -> {
            (event as BodySectionEvents.StartDownloadFromSeries).downloadAvailabilityCallback(
                DownloadAvailabilityOptions.NotAPremiumUser
            )
        }

        is DownloadAvailabilityOptions.CanDownload -> {
            // Uses the event's context and activityToDownload, and no callback is invoked on this
            // path.
            this.startDownload(
                context = (event as BodySectionEvents.StartDownloadFromSeries).context,
                response = event.activityToDownload
            )
        }

        is DownloadAvailabilityOptions.LimitExhausted -> {
            (event as BodySectionEvents.StartDownloadFromSeries).downloadAvailabilityCallback(
                DownloadAvailabilityOptions.LimitExhausted(downloadAvailabilityResponse.count)
            )
        }

        is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
            (event as BodySectionEvents.StartDownloadFromSeries).downloadAvailabilityCallback(
                DownloadAvailabilityOptions.MonthlyUserFirstDownload(
                    downloadAvailabilityResponse.count
                )
            )
        }
    }

}
