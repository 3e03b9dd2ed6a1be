/*
 * Wraps the view model as a plain function, so each performance event it receives is forwarded to
 * onEvent.
 */
package level.game.feature_performance.presentation

import level.game.feature_performance.events.PerformanceEvents

class PerformanceEventHandler(
    private val viewModel: PerformanceViewModel
) : (PerformanceEvents) -> Unit {
    override fun invoke(events: PerformanceEvents) {
        viewModel.onEvent(events)
    }
}
