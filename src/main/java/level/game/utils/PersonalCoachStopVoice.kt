/*
 * Stops voice input in the coach view model, exposed as a no-argument function.
 */
package level.game.utils

import level.game.feature_personal_coach.ui.PersonalCoachViewModel

class PersonalCoachStopVoice(private val viewModel: PersonalCoachViewModel): () -> Unit {
    override fun invoke() {
        viewModel.stopVoiceInput()
    }
}
