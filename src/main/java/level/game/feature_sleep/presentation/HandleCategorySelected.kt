package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update

internal suspend fun SleepViewModel.handleCategorySelected(event: SleepEvents.CategorySelected) {
    uiState.update { it.copy(selectedTag = event.category, currentTab = event.tabIndex) }
    // The state keeps the empty tag, and only the request falls back to userTypeLabel().
    val tag = event.category.ifEmpty { userTypeLabel() }
    loadSleepByTag(eventType = event.tabIndex, tag = tag, page = 1)
}
