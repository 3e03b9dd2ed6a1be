/*
 * Updates the coach UI state so that showDialog is false and every other field is copied
 * unchanged.
 */
package level.game.utils

import kotlinx.coroutines.flow.update
import level.game.feature_personal_coach.ui.PersonalCoachViewModel

class PersonalCoachNoopState(private val viewModel: PersonalCoachViewModel): () -> Unit {
    override fun invoke() {
        viewModel.uiState.update {
            it.copy(showDialog = false)
        }
    }
}
