/*
 * Sorts caller-supplied series and individual lists using the SortCoach event's option and
 * selected language. It then writes both results and the option into the filter state. Unlike
 * handleSortTechnique, it takes the lists as parameters instead of reading them from state, and it
 * leaves isLoading untouched.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.domain.ActivityResponse

internal suspend fun MeditationViewModel.handleSortCoach(
    event: MeditationScreenEvents,
    seriesData: List<ActivityResponse>,
    individualData: List<ActivityResponse>
) {

    // Any event other than SortCoach makes this cast throw ClassCastException.
    val eventData = event as MeditationScreenEvents.SortCoach

    val sortingOption = eventData.sortingOption
    val selectedLanguage = eventData.selectedLanguage

    val sorterSeriesData = meditationUseCase.sortActivities(
        selectedLanguage,
        seriesData,
        sortingOption
    )

    val sortIndividualData = meditationUseCase.sortActivities(
        selectedLanguage,
        individualData,
        sortingOption
    )


    // Replaces both lists wholesale, so the results fully overwrite whatever lists were in the
    // state.
    while (true) {
        filterState.value.also { currentState ->
            val newState = currentState.copy(
                seriesData = sorterSeriesData,
                individualData = sortIndividualData,
                selectedSortingOption = sortingOption
            )
            if (filterState.compareAndSet(currentState, newState)) {
                return
            }
        }
    }
}
