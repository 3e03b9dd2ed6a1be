/*
 * Returns the diary repository's highlighted section for the given activity id, unchanged.
 */
package level.game.feature_diary.presentation

suspend fun DiaryViewModel.highlightedSection(activityId: String) = diaryRepo.getHighlightedSection(activityId)
