package level.game.feature_astro.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.domain.User

// Collects the user data flow for AstroReminderScheduler: each user fills the birth details of
// the astro state, as the view model's observeProfile does; reminderTime (the clock read by
// AstroOnboardingInit, "h:mm AM") stands in for a birth time the user has not set.
class AstroReminderCollector(
    private val reminderTime: String?,
    private val viewModel: AstroViewModel
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        // A missing user leaves the fields as they are.
        val user = value ?: return
        viewModel.viewModelScope.launch {
            viewModel._stateFlow.update { currState ->
                currState.copy(
                    currentUser = user,
                    birthday = user.birthday ?: "",
                    birthTime = user.birthTime ?: reminderTime ?: currState.birthTime,
                    birthPlace = user.birthPlace ?: ""
                )
            }
        }
    }
}
