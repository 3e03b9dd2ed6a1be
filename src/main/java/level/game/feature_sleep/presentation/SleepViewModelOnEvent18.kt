/*
 * Marks the series item matching the event's activity as completed, rebuilding the series list
 * inside one atomic state update.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update

fun SleepViewModel.sleepViewModelOnEvent18(events: SleepEvents) {
    uiState.update {
        val res=it.currentSeriesWork.map { activity ->
            if (activity.id == (events as SleepEvents.SetSeriesItemCompleted).activityResponse?.id) {
                activity.copy(completed = true)
            } else {
                activity
            }
        }

        it.copy(currentSeriesWork = res)
    }
}
