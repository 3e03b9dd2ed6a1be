/*
 * Reloads page 1 for the current tag category, using userTypeLabel when no sub-category is set.
 */
package level.game.feature_sleep.presentation

suspend fun loadSleepByCurrentTag(viewModel: SleepViewModel) {
    val st = viewModel.uiState.value
    val tag = st.tagSubCategory.ifEmpty {
        viewModel.userTypeLabel
    }
    viewModel.loadSleepByTag(st.tagCategory, tag, 1)
}
