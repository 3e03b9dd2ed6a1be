package level.game.feature_diary.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_diary.events.DiaryEvents

/**
 * Handles [DiaryEvents.OnSearchTextChange] by filtering the diary history with the search text.
 *
 * Sets [DiaryState.isSeeAllJourney] to true.
 *
 * @param event The [DiaryEvents.OnSearchTextChange] containing the current search text.
 */
suspend fun DiaryViewModel.diaryViewModelOnEvent2(event: DiaryEvents) {
    // Each call filters the full diaryHistoryData, so earlier search results never narrow later
    // ones.
    val filteredDiaryHistory = searchDiaryData(
        mutableState.value.diaryHistoryData, (event as DiaryEvents.OnSearchTextChange).searchText
    )
    mutableState.update {
        // Search results are always shown on tab index 1.
        it.copy(selectedTabIndex = 1, diarySearchData = filteredDiaryHistory, showSearchData = true)
    }
}
