package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update

internal suspend fun SleepViewModel.handleCategorySelected(event: SleepEvents.CategorySelected) {
    uiState.update { it.copy(tagSubCategory = event.subCategory, tagCategory = event.category) }
    // The state keeps the empty tag, and only the request falls back to userTypeLabel.
    val tag = event.subCategory.ifEmpty { userTypeLabel }
    loadSleepByTag(category = event.category, subCategory = tag, loadPage = 1)
}
