/*
 * Delegates to the view model's fetchMissingAudioDurations and suspends until it returns.
 */
package level.game.feature_diary.presentation

internal suspend fun DiaryViewModelOnEvent63(viewModel: DiaryViewModel) {
    viewModel.fetchMissingAudioDurations()
}
