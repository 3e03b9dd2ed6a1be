/*
 * Deletes a downloaded workout, then marks it NotDownloaded in both the single-workout screen
 * state and seriesStates under its id.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.constants.DownloadProgress

internal suspend fun BodySectionViewModel.deleteSingleWorkout(events: BodySectionEvents) {
    // Any other event type makes the cast throw ClassCastException; a null activity name is passed
    // as an empty string.
    downloadHelper.deleteDownloadedActivity(
        (events as BodySectionEvents.DeleteSingleWorkout).activity.id,
        events.activity.name ?: "",
        events.context,
        "Body"
    )
    val newState = DownloadProgress.NotDownloaded
    _singleWorkoutScreenFlow.update {
        it.copy(
            downloadState = newState
        )
    }
    seriesStates[(events as BodySectionEvents.DeleteSingleWorkout).activity.id] = newState
}
