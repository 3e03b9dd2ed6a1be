package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update

private suspend fun SleepViewModel.onEvent(event: SleepEvents.ResetFilters) {
    val currentState = uiState.value
    // Clear all filters logic
    val defaultFilterMap = mapOf(
        1 to 1,
        3 to 1  // language
    )

    // Read before anything is reset; a missing key 3 also counts as changed.
    val isLanguageChanged = currentState.filterMap[3] != 1
    val defaultLanguageId = 1
    // With no entry of id "1", the title falls back to "English".
    val defaultLangList = currentState.sleepLanguages
    // Get the default language title
    val defaultLangTitle = defaultLangList.find { it.id == "1" }?.title ?: "English"

    dataPreferences.userLanguagePreference = defaultLanguageId

    // Always re-apply the filter logic and update UI
    uiState.update {
        // Filtering inside update uses the newest original list rather than the earlier snapshot.
        val filteredActivities = filterActivities(
            it.tagSleepDataOriginal,
            defaultFilterMap
        )
        it.copy(
            filterSearchQuery = "",
            filterMap = defaultFilterMap,
            appliedLanguageFilter = defaultLangTitle, // Always update language title
            tagSleepDataFiltered = filteredActivities // Always apply fresh filter (which is just the base filter)
        )
    }

    // Only reload categories and activities if the language filter was not already the default.
    if (isLanguageChanged) {
        // Fetch and update categories for the default language
        loadSleepCategories(defaultLanguageId)
        // Use the currently selected tab (fall back to user type label)
        val tagName = currentState.selectedTag.ifEmpty { userTypeLabel() }
        // A language change restarts paging at page 1.
        loadSleepByTag(currentState.currentTab, tagName, 1)
    }
}
