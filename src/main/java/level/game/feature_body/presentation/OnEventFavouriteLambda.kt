/*
 * Sets isFavourite in the single-workout state from the favourite use case, keyed by the workout
 * id of a GetSingleWorkoutData event with activity type 1. Any other event type makes the cast
 * throw ClassCastException.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update

internal suspend fun onEventFavouriteLambda(
    viewModel: BodySectionViewModel,
    events: BodySectionEvents
) {
    viewModel._singleWorkoutScreenFlow.update { state ->
        state.copy(
            isFavourite = viewModel.favoriteUseCase.checkIfActivityIsFavorite(
                activityId = (events as BodySectionEvents.GetSingleWorkoutData).workoutId,
                activityType = 1,
                seriesID = ""
            )
        )
    }
}
