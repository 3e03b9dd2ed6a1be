/*
 * Routes a series download request by the download-availability answer. Only CanDownload starts
 * the download with the event's activity and context. Every other answer is handed back through
 * the event's callback.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.DownloadAvailabilityOptions

suspend fun MeditationViewModel.handleStartDownloadFromSeries(events: MeditationScreenEvents.StartDownloadFromSeries){
when(val response = downloadHelper.getCanDownloadResponse()){
    is DownloadAvailabilityOptions.CanDownload -> {
        startDownload(events.activityToDownload, events.context)
    }
    DownloadAvailabilityOptions.NotAPremiumUser -> {
        events.downloadAvailabilityCallback.invoke(DownloadAvailabilityOptions.NotAPremiumUser)
    }
    is DownloadAvailabilityOptions.LimitExhausted -> {
        // The limit and first-download options are rebuilt with the count from the response, so
        // the callback sees the helper's own number.
        events.downloadAvailabilityCallback.invoke(DownloadAvailabilityOptions.LimitExhausted(response.count))
    }
    is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
        events.downloadAvailabilityCallback.invoke(DownloadAvailabilityOptions.MonthlyUserFirstDownload(response.count))
    }
}
}
