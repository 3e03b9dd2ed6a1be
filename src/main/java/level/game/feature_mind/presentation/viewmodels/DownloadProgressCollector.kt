package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.domain.ActivityResponse

/**
 * Stores each emitted download progress for [activity] and mirrors it in the details state while
 * the details show [activity].
 */
internal class DownloadProgressCollector(
    private val viewModel: MeditationViewModel,
    private val activity: ActivityResponse
) : FlowCollector<DownloadProgress> {
    override suspend fun emit(value: DownloadProgress) {
        // Each activity id keeps only its latest progress.
        viewModel.downloadProgressMap.put(activity.id, value)
        // Only the progress of the activity whose details are shown is mirrored there.
        if (viewModel.detailsState.value.singleMeditationItem?.id == activity.id) viewModel.detailsState.update {
            it.copy(singleMeditationDownloadedState = value)
        }
    }
}
