/*
 * Fetches the onboarding goal catalogue using a JWT built from the current email and stores the
 * response in view-model state.
 */
package level.game.feature_onboarding.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun onboardingViewModelOnEvent23(viewModel: OnboardingViewModel) {
    val state = viewModel.mutableState
    val emailId = state.value.emailId
    val jwt = viewModel.jwtBuilder.createJwt(mapOf("email" to emailId))

    val resource = viewModel.onboardingRepo.getOnbGoals(jwt)
    // Any non-success status leaves the previous goalResponse in place.
    when (resource.status) {
        Status.SUCCESS -> {
            state.update { currentState ->
                currentState.copy(
                    goalResponse = resource.data
                )
            }
        }
        else -> {}
    }
}
