package level.game.utils

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.WorkoutSeriesScreenState

/**
 * Loads workout categories and, when no series items are loaded yet, the series data.
 */
suspend fun loadSeriesSection(
    scope: CoroutineScope,
    viewModel: BodySectionViewModel,
    seriesId: String,
    isSingle: Boolean,
    seriesState: State<WorkoutSeriesScreenState>
) {
    // Runs in its own coroutine, so the series check below does not wait for categories.
    scope.launch {
        loadWorkoutCategoriesInScope(viewModel)
    }
    // Series data is requested only while no items are loaded; loaded items are kept.
    if (seriesState.value.seriesItems.isEmpty()) {
        viewModel.onEvent(
            // This version's event has no single-workout flag: the series is loaded by its id alone.
            BodySectionEvents.LoadSeriesData(
                seriesId = seriesId
            )
        )
    }
}
