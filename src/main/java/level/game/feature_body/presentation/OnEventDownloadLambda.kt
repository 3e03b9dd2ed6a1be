/*
 * Handles a single-workout download request by asking the download helper whether downloading is
 * allowed. Each refusal answer is passed back through the event's downloadAvailabilityCallback so
 * the caller can react. CanDownload instead starts a download of the workout currently held in
 * _singleWorkoutScreenFlow.
 */
package level.game.feature_body.presentation

import level.game.level_core.data.DownloadAvailabilityOptions

internal suspend fun onEventDownloadLambda(viewModel: BodySectionViewModel, events: BodySectionEvents) {

    // The events argument must be a StartSingleWorkoutDownload, because every branch casts it and
    // any other event type throws ClassCastException.
    viewModel.downloadHelper.getCanDownloadResponse().let { response ->
        when (response) {
            DownloadAvailabilityOptions.NotAPremiumUser -> {
                (events as BodySectionEvents.StartSingleWorkoutDownload).downloadAvailabilityCallback.invoke(
                    response
                )
            }

            is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
                (events as BodySectionEvents.StartSingleWorkoutDownload).downloadAvailabilityCallback.invoke(
                    DownloadAvailabilityOptions.MonthlyUserFirstDownload(response.count)
                )
            }

            is DownloadAvailabilityOptions.LimitExhausted -> {
                (events as BodySectionEvents.StartSingleWorkoutDownload).downloadAvailabilityCallback.invoke(
                    DownloadAvailabilityOptions.LimitExhausted(response.count)
                )
            }

            is DownloadAvailabilityOptions.CanDownload -> {
                // If no single-workout data or workout is loaded yet, nothing is downloaded and no
                // callback is invoked.
                viewModel._singleWorkoutScreenFlow.value.singleWorkoutData?.workout?.let {
                     viewModel.startDownload(
                        (events as BodySectionEvents.StartSingleWorkoutDownload).context, it
                    )
                }
            }
        }
    }
}
