/*
 * Runs one of two Personal Coach actions chosen by actionType, and logs a button click first.
 * Action 0 reloads today's coach content on Back. Any other value resends the current quote as a
 * chat message.
 */
package level.game.utils

import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.level_core.data.EventHelper

class PersonalCoachActionHandler(
    private val eventHelper: EventHelper,
    private val personalCoachViewModel: PersonalCoachViewModel,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                eventHelper.buttonClickedEvent("Back", "Personal Coach")
                personalCoachViewModel.reloadCoachToday()
            }
            else -> {
                eventHelper.buttonClickedEvent("Reply", "Personal Coach")
                // The quote is read from uiState when the click happens, not when the handler is
                // built.
                personalCoachViewModel.sendChatMessage(
                    personalCoachViewModel.uiState.value.quote, true
                )
            }
        }
    }
}
