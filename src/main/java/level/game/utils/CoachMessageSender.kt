/*
 * Function object that passes each given message string to the coach view model as its written
 * message.
 */
package level.game.utils

import kotlinx.coroutines.flow.getAndUpdate
import level.game.feature_personal_coach.ui.PersonalCoachViewModel

class CoachMessageSender(
    private val viewModel: PersonalCoachViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.onWrittenMessageChanged(message)
    }
}
