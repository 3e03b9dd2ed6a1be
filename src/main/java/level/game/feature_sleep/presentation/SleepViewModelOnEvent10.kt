package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update

/**
 * Key 3 is the language filter: it saves the preference and reloads categories and page 1 instead
 * of refiltering alone.
 */
private suspend fun SleepViewModel.onEvent(event: SleepEvents.UpdateFilterMap) {
    val currentState = uiState.value
    val currentPage = currentState.tagSleepCurrentPage

    // Update the filter map with the new filter value
    val currentFilterMap = currentState.filterMap.toMutableMap()
    // Works on a copy so the state map changes only inside the update below.
    currentFilterMap[event.id] = event.value

    // Find language title if this is a language filter update
    val newLanguageTitle = if (event.id == 3) {
        // Ids are matched as strings; an unknown id gives an empty title.
        currentState.sleepLanguages
            .find { it.id == event.value.toString() }?.title ?: ""
    } else {
        currentState.appliedLanguageFilter
    }

    // Re-filter the original activities with the new filter map
    val filteredActivities = filterActivities(
        currentState.tagSleepDataOriginal,
        currentFilterMap
    )

    // Update state
    uiState.update {
        it.copy(
            filterMap = currentFilterMap,
            appliedLanguageFilter = newLanguageTitle,
            tagSleepDataFiltered = filteredActivities
        )
    }

    // If filtering left no items and there are more pages from the API,
    // trigger a load of the next page
    if (event.id != 3 && filteredActivities.isEmpty() && currentPage < currentState.tagSleepTotalPages) {
        // Uses the page numbers read before the update, e.g. page 2 of 5 asks for page 3.
        val tagName = currentState.selectedTag.ifEmpty { userTypeLabel() }
        loadSleepByTag(currentState.currentTab, tagName, currentPage + 1)
        return
    }

    // If language filter changed, update tab categories for the new language then reload activities
    if (event.id == 3) {
        // Saved first so the reloads below use the new language.
        dataPreferences.userLanguagePreference = event.value
        // Fetch and update categories for the newly selected language
        loadSleepCategories(event.value)
        // Use the currently selected tab (fall back to user type label)
        val tagName = currentState.selectedTag.ifEmpty { userTypeLabel() }
        loadSleepByTag(currentState.currentTab, tagName, 1)
    }
}
