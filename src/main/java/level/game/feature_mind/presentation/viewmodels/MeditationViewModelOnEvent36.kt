/*
 * Loads the filter categories and stores them, then preselects the option whose key and id match
 * the event. The loading flag is cleared before the preselection step. The cast comes after the
 * fetch, so a wrong event type fails only after the options are stored.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents

suspend fun MeditationViewModel.handleLoadFilters(events: MeditationScreenEvents) {
    updateFilterState { it.copy(isLoading = true) }

    val options = meditationUseCase.getFilters()
    updateFilterState { it.copy(
        isLoading = false,
        filterOptions = options,
    ) }

    val event = events as MeditationScreenEvents.LoadFilters

    // If no category has this key or no option has this id, the selection is left unchanged.
    val category = options.firstOrNull { it.key == event.selectedFilterKey }
    category?.data?.firstOrNull { it.id == event.selectedFilterId }?.let{
        val modified = filterState.value.selectedFilterOption.toMutableMap()
        modified[event.selectedFilterKey] = it
        updateFilterState { it.copy(selectedFilterOption = modified) }
    }
}
