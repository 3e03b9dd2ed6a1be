package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update

internal suspend fun SleepViewModel.handleSleepTabChanged(event: SleepEvents.SleepTabChanged) {
    // Changing tabs drops any selected category and reloads from page 1.
    val tag = userTypeLabel()
    uiState.update {
        it.copy(selectedTag = tag, currentTab = event.tabIndex)
    }
    loadSleepByTag(eventType = event.tabIndex, tag = tag, page = 1)
}
