package level.game.feature_sleep.presentation

internal suspend fun SleepViewModel.handleLoadMore() {
    val state = uiState.value
    // Stops at the last page, e.g. current 3 of 3, or while a load is running.
    if (state.tagSleepCurrentPage >= state.tagSleepTotalPages || state.isTagSleepLoading) return
    loadSleepByTag(
        eventType = state.currentTab,
        tag = state.selectedTag.ifEmpty { userTypeLabel() },
        page = state.tagSleepCurrentPage + 1
    )
}
