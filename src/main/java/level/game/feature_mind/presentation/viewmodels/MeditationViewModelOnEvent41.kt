/*
 * Re-sorts the series and individual lists already in the filter state by the option from a
 * SortTechnique event. It then stores both sorted lists and the chosen option, and sets isLoading
 * to false.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal suspend fun MeditationViewModel.handleSortTechnique(event: MeditationScreenEvents) {
    val sortingOption = (event as MeditationScreenEvents.SortTechnique).sortingOption

    val _state = filterState


    // Passes 0 where handleSortCoach passes a language. The lists are read before the loop, so any
    // change made to them in between is replaced by these sorted copies.
    val sorterSeriesData = meditationUseCase.sortActivities(
        0,
        _state.value.seriesData,
        sortingOption
    )
    val sortIndividualData = meditationUseCase.sortActivities(
        0,
        _state.value.individualData,
        sortingOption
    )


    while (true) {
        _state.value.also { currentState ->
            val newState = currentState.copy(
                isLoading = false,
                seriesData = sorterSeriesData,
                individualData = sortIndividualData,
                selectedSortingOption = sortingOption
            )
            if (_state.compareAndSet(currentState, newState)) {
                return
            }
        }
    }
}
