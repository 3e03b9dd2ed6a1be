/*
 * Exposes the view model's onEvent as a bound function value for callbacks.
 */
package level.game.feature_performance.presentation

import level.game.feature_performance.events.PerformanceEvents

private fun PerformanceViewModel.eventHandler12(): (PerformanceEvents) -> Unit {
    return this::onEvent
}
