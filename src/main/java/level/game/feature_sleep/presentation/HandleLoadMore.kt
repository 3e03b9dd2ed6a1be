/*
 * Loads the next tag page unless a load is running or, for example, current page 3 already equals
 * total 3.
 */
package level.game.feature_sleep.presentation

internal suspend fun SleepViewModel.handleLoadMore() {
    val state = uiState.value
    if (state.tagCurrentPage >= state.tagTotalPages || state.isTagLoading) return
    loadSleepByTag(
        category = state.tagCategory,
        subCategory = state.tagSubCategory.ifEmpty { userTypeLabel },
        loadPage = state.tagCurrentPage + 1
    )
}
