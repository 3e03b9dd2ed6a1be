/*
 * Maps each given audio path to the duration the view model reports for it; duplicate paths
 * collapse into a single entry.
 */
package level.game.feature_diary.presentation

suspend fun fetchMissingAudioDurationsDurations(
    items: List<String>,
    viewModel: DiaryViewModel
): Map<String, Int> {
    return items.associateWith { path ->
        viewModel.getAudioDuration(path)
    }
}
