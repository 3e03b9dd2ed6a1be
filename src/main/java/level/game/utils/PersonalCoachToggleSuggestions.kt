/*
 * Flips the coach suggestions through the view model, exposed as a no-argument function.
 */
package level.game.utils

import level.game.feature_personal_coach.ui.PersonalCoachViewModel

class PersonalCoachToggleSuggestions(private val viewModel: PersonalCoachViewModel): () -> Unit {
    override fun invoke() {
        viewModel.toggleSuggestions()
    }
}
