/*
 * Sends the LoadProfileAnalytics event to the performance view model when run; the scope it
 * receives plays no part.
 */
package level.game

import kotlinx.coroutines.CoroutineScope
import level.game.feature_performance.events.PerformanceEvents
import level.game.feature_performance.presentation.PerformanceViewModel

internal class PerformanceAnalyticsJob(private val performanceViewModel: PerformanceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        performanceViewModel.onEvent(PerformanceEvents.LoadProfileAnalytics)
    }
}
