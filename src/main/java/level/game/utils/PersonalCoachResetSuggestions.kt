/*
 * Hides the coach suggestions through the view model, exposed as a no-argument function value.
 */
package level.game.utils

import kotlinx.coroutines.flow.update
import level.game.feature_personal_coach.ui.PersonalCoachViewModel

class PersonalCoachResetSuggestions(private val viewModel: PersonalCoachViewModel): () -> Unit {
    override fun invoke() {
        viewModel.dismissSuggestions()
    }
}
