package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_astro.events.AstroState
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.domain.ActivityResponse

// Stores the latest download progress of the item in the state, keyed by the item id.
internal suspend fun collectDownloadProgress(
    viewModel: AstroViewModel,
    item: ActivityResponse,
    progress: DownloadProgress
) {
    // update may run this lambda more than once if the state changes meanwhile, so the map is
    // copied rather than mutated.
    viewModel._stateFlow.update { state: AstroState ->
        val newMap = state.downloadMap.toMutableMap()
        // A later value for the same id replaces the earlier progress.
        newMap[item.id] = progress

        val updatedState = state.copy(
            downloadMap = newMap
        )
        updatedState
    }
}
