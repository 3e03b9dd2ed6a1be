/*
 * If asked, selects diary history tab index 1 through the view model, flagged as fromShowHistory.
 */
package level.game.feature_diary.presentation

fun diaryNavigationHistoryTabEffect(
    shouldSelectHistoryTab: Boolean,
    viewModel: DiaryViewModel
) {
    if (shouldSelectHistoryTab) {
        viewModel.onEvent(level.game.feature_diary.events.DiaryEvents.OnDiaryHistoryTabChange(selectedIndex = 1, fromShowHistory = true))
    }
}
