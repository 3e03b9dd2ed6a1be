/*
 * Switching tabs resets the subcategory to userTypeLabel and reloads the new tab from page 1.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update

internal suspend fun SleepViewModel.handleSleepTabChanged(event: SleepEvents.SleepTabChanged) {
    val tag = userTypeLabel
    uiState.update {
        it.copy(tagSubCategory = tag, tagCategory = event.tabIndex)
    }
    loadSleepByTag(category = event.tabIndex, subCategory = tag, loadPage = 1)
}
