/*
 * Function object that forwards each journey event unchanged to the journey view model's onEvent.
 */
package level.game.utils

import level.game.feature_journey.events.JourneyEvent
import level.game.feature_journey.presentation.JourneyViewModel

class JourneyEventForwarder(
    private val viewModel: JourneyViewModel
) : (JourneyEvent) -> Unit {
    override fun invoke(event: JourneyEvent) {
        viewModel.onEvent(event)
    }
}
