/*
 * Clears the selected state and reloads the full workout list, with no experience filter, into the
 * main screen flow.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update

internal suspend fun refreshAllWorkouts(
    viewModel: BodySectionViewModel,
    events: BodySectionEvents
) {
    // The cast sits inside this lambda, so any other event type throws ClassCastException.
    viewModel._mainScreenFlow.update {
        // Only an OnSelectState event triggers this refresh
        events as BodySectionEvents.OnSelectState
        it.copy(
            selectedState = null,
            allWorkouts = viewModel.getAllWorkoutsUseCase.getWorkoutsListFilteredByExperience(null) ?: emptyList()
        )
    }
}
