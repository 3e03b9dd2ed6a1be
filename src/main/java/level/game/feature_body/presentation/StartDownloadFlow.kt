package level.game.feature_body.presentation

import android.content.Context
import kotlinx.coroutines.flow.update
import level.game.level_core.domain.ActivityResponse

/**
 * Collects the download flow from the download helper and writes each progress value to
 * the per-activity download states and to [BodySectionViewModel._singleWorkoutScreenFlow].
 *
 * Call from within a coroutine: `startDownloadFlow(response, context)`.
 */
internal suspend fun BodySectionViewModel.startDownloadFlow(
    response: ActivityResponse,
    context: Context,
) {
    // Suspends until the download flow completes. Each emitted value is written to both the per-id
    // map and the single-workout state, so the two stay equal.
    downloadHelper.startDownload(response, "Body", context).collect { progress ->
        seriesStates[response.id] = progress
        _singleWorkoutScreenFlow.update { it.copy(downloadState = progress) }
    }
}
