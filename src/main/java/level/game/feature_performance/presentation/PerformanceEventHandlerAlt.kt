/*
 * Returns the view model's onEvent as a reusable bound event callback.
 */
package level.game.feature_performance.presentation

import level.game.feature_performance.events.PerformanceEvents

private fun PerformanceViewModel.eventHandler2(): (PerformanceEvents) -> Unit {
    return this::onEvent
}
