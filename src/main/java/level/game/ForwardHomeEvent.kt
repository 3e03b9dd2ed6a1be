/*
 * Passes each home screen event unchanged to onOldUserOnboardingEvents on the view model.
 */
package level.game

import level.game.event.HomeScreenEvents
import level.game.ui.HomeViewModel

fun HomeViewModel.forwardHomeEvent(event: HomeScreenEvents) { onOldUserOnboardingEvents(event) }
