package level.game.utils

import kotlinx.coroutines.flow.update
import level.game.feature_personal_coach.data.models.CoachSuggestion
import level.game.feature_personal_coach.ui.PersonalCoachViewModel

/**
 * Tap handler for a suggestion. It clears both suggestion flags, so neither the list nor its
 * expanded state lingers after sending.
 */
class PersonalCoachSuggestionClick(private val viewModel: PersonalCoachViewModel): (CoachSuggestion) -> Unit {
    override fun invoke(suggestion: CoachSuggestion) {
        // Hide the suggestions before sending the picked one as a message
        viewModel.dismissSuggestions()
        viewModel.sendChatMessage(suggestion.text, false)
    }
}
