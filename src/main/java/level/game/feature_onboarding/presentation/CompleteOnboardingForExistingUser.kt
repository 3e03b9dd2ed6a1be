package level.game.feature_onboarding.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.User

/**
 * A verified user whose server flags say onboarding is not done: the answers the user already
 * gave are taken into the state (onEventSubmit picks the step to resume at), so only the missing
 * steps are asked for. Without a user record onboarding stays incomplete from the start.
 */
internal suspend fun completeOnboardingForExistingUser(viewModel: OnboardingViewModel, user: User?) {
    if (user != null) {
        viewModel.onEventSubmit(user)
    } else {
        viewModel.mutableState.update {
            it.copy(onboardingCompletionStatus = OnbCompletionStatus.ONB_INCOMPLETE, loading = false)
        }
    }
}
