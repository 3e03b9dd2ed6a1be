/*
 * Notifies the caller when the first item is reached and requests profile analytics when none are
 * loaded.
 */
package level.game.feature_performance.presentation

import androidx.compose.runtime.State
import level.game.feature_performance.events.PerformanceEvents
import level.game.feature_performance.events.PerformanceState

private fun loadProfileAnalyticsIfMissing(
    index: Int,
    onLoaded: () -> Unit,
    viewModel: PerformanceViewModel,
    stateHolder: State<PerformanceState>
) {
    if (index == 0) {
        onLoaded()
    }
    // This check is independent of the index, so at index 0 both actions can run. A visible
    // leaderboard or non-null analytics suppresses the request.
    if (stateHolder.value.currentVisibleLeaderboard.isEmpty() && stateHolder.value.profileAnalytics == null) {
        viewModel.onEvent(PerformanceEvents.LoadProfileAnalytics)
    }
}
