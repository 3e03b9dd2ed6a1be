/*
 * Re-sorts the newly added meditations for a language and stores the result. Sorting always starts
 * from the untouched original list, so repeated sorts do not compound. A null sorting option in
 * the event falls back to the current selection, and that selection is written back unchanged.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents

suspend fun MeditationViewModel.handleSortNewlyAdded(events: MeditationScreenEvents) {
    val event = events as MeditationScreenEvents.SortNewlyAdded
    val sortingOption = event.sortingOption ?: filterState.value.selectedSortingOption

    val filteredActivity = meditationUseCase.sortActivities(
        sortBy = event.languageId,
        list = filterState.value.newlyAddedOriginal,
        sortingOption = sortingOption
    )
    updateFilterState { it.copy(
        newLyAddedFiltered = filteredActivity,
        selectedSortingOption = event.sortingOption ?: filterState.value.selectedSortingOption
    ) }
}
