/*
 * After a launch that is not the first one, and once journey days are loaded, waits half a second
 * and then opens the description card for the first day marked current. If no day is marked
 * current, no event is sent.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import level.game.feature_journey.events.JourneyEvent
import level.game.feature_journey.presentation.JourneyState
import level.game.feature_journey.presentation.JourneyViewModel

suspend fun showCurrentDayDescription(
   isNotFirstTimeLaunch: Boolean,
   journeyViewModel: JourneyViewModel,
   journeyState: MutableState<JourneyState>
) {
   if (isNotFirstTimeLaunch) {
      if (journeyState.value.journeyItem.days.isNotEmpty()) {
         // delay is cancellable, so cancelling the calling scope within these 500 ms sends no
         // event.
         delay(500)
         journeyState.value.journeyItem.days.firstOrNull { it.isCurrent }
            ?.let { currentDay ->
               journeyViewModel.onEvent(
                  JourneyEvent.DescriptionCard(
                     isVisible = true,
                     day = currentDay,
                     showCard = true
                  )
               )
            }
      }
   }
}
