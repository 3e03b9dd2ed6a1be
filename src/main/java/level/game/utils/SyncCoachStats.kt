/*
 * Refetches coach stats only when the coach held in filter state differs from the requested id.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel

/**
 * Reloads coach stats when the displayed coach does not match [coachId].
 */
suspend fun syncCoachStats(
    scope: CoroutineScope,
    coachId: String,
    filterState: MutableState<FilterState>,
    viewModel: MeditationViewModel
) {
    // A null coachStats yields the string "null", so it differs from any numeric coachId and
    // triggers a load.
    if (filterState.value.coachStats?.id.toString() != coachId) {
        // Launched without joining, so this function returns before the stats arrive.
        scope.launch {
            loadCoachStats(coachId, viewModel)
        }
    }
}
