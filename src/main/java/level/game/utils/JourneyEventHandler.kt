/*
 * Wraps a JourneyViewModel as a plain (JourneyEvent) -> Unit function that forwards each event to
 * onEvent.
 */
package level.game.utils

import level.game.feature_journey.events.JourneyEvent
import level.game.feature_journey.presentation.JourneyViewModel

class JourneyEventHandler(
   private val viewModel: JourneyViewModel) : (JourneyEvent) -> Unit {
   override fun invoke(event: JourneyEvent) {
      viewModel.onEvent(event)
   }
}
