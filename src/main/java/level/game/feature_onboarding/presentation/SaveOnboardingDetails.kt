/*
 * Saves the details collected during onboarding: it reads the current local user, packs the state
 * into a JWT body, writes the birthday to the local user, then posts the token. The local birthday
 * is updated before the network call, so it stays changed even when the save fails. On success,
 * the reply is kept on levelContext.onboardingResponse.
 */
package level.game.feature_onboarding.presentation

import kotlinx.coroutines.flow.first
import level.game.feature_onboarding.events.OnboardingState
import level.game.level_core.networking.Status

/** Packs the OnboardingState into a JWT (gender: Man=1, Woman=2, Non-binary=3, anything else=4),
 *  stores the birthday on the local user and saves the onboarding details. */
internal class SaveOnboardingDetails(
    private val viewModel: OnboardingViewModel,
    private val onboardingState: OnboardingState
) {

    suspend fun run() {
        // This takes only the first value the user flow emits, so it suspends until the repository
        // has data.
        val userData = viewModel.userRepository.data.first()
        // A user without a uuid is sent with an empty user_id rather than stopping the save.
        val userId = userData.uuid ?: ""

        // Convert gender string to its numeric code
        val genderValue = when (onboardingState.gender) {
            "Man" -> "1"
            "Woman" -> "2"
            "Non-binary" -> "3"
            else -> "4"
        }

        // Goals are joined with commas, so [1, 3] becomes "1,3", and the name is trimmed of
        // leading and trailing spaces.
        val jwtBody = hashMapOf(
            "user_id" to userId,
            "country_code" to onboardingState.countryCode,
            "contact_number" to onboardingState.phoneNumber,
            "email" to onboardingState.emailId,
            "name" to onboardingState.userName.trim(),
            "referral_code" to onboardingState.referralCode,
            "avatar" to onboardingState.avatarUrl,
            "promotion_enabled" to if (onboardingState.marketingApproved) "1" else "0",
            "gender" to genderValue,
            "birthday" to onboardingState.birthday,
            "goal" to onboardingState.onboardingGoals.joinToString(","),
            "sub_goal" to onboardingState.selectedSubGoal,
            "device_type" to "1"
        )

        val token = viewModel.jwtBuilder.createJwt(jwtBody, false)

        // Store the birthday on the local user
        val updatedUser = userData.copy(birthday = onboardingState.birthday)
        // The local update happens before the request, so the birthday is stored whatever the
        // server replies.
        viewModel.userRepository.updateData(updatedUser)

        val response = viewModel.onboardingRepo.saveOnboardingDetails(token)

        // A failed save leaves levelContext.onboardingResponse at its earlier value.
        when (response.status) {
            Status.SUCCESS -> {
                viewModel.levelContext.onboardingResponse = response.data
                viewModel.levelContext.onboardingResponse.toString()
            }
            else -> {
                response.toString()
            }
        }
    }
}
