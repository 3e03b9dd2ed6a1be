/*
 * Reports a completed activity for the user. It reads the stored user's level, signs the
 * completion parameters into a JWT and calls the task-completed API. On success it records
 * activity 1566 in the shared level context.
 */
package level.game.feature_onboarding.presentation

import kotlinx.coroutines.flow.first
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status

internal suspend fun onboardingViewModelOnEvent31(
    viewModel: OnboardingViewModel,
    event: OnboardingEvents,
) {
    val user = (viewModel.userRepository.data).first()
    // A user with no level is sent as level "0".
    val levelId: String = (user.level) ?: "0"

    val completedAt = getTodaysDate("yyyy/MM/dd")

    // The cast throws ClassCastException for any other event type.
    event as OnboardingEvents.Dfad70PercentCompleteAPICall
    val params = mapOf(
        "xp" to "10",
        "activity_id" to "1566",
        "activity_type" to 4,
        "level" to levelId,
        "completed_at" to completedAt,
        "iam_from" to "DFAD",
        "extras" to 0
    )

    val jwt = viewModel.jwtBuilder.createJwt(params)

    val callTaskResponse = viewModel.mediaRepo.callTaskCompletedApi(jwt)
    when (callTaskResponse.status) {
        Status.SUCCESS -> {
            viewModel.levelContext.completedActivityId.value = 1566
        }

        else -> {}
    }

}
