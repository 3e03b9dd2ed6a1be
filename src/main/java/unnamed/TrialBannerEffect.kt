/*
 * Logs a trial banner page visit with the remaining trial days, waits five seconds, then calls
 * onComplete.
 */
package unnamed

import kotlinx.coroutines.delay
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.data.EventHelper

private suspend fun trialBannerEffect(
  eventHelper: EventHelper,
  state: TodayScreenState,
  onComplete: () -> Unit,
) {
  eventHelper.pageVisitEvent(
    "Trial Banner",
    "Today",
    extras = mapOf("days_left" to state.freeTrialDays),
  )
  // If the coroutine is cancelled during this wait, onComplete does not run.
  delay(5000)
  onComplete()
}
