/*
 * Sends the current user's profile, the chosen goal and the sub-goal to the onboarding repository
 * as a JWT. On success it stores the returned plan, merges the goal into the stored preferences
 * and then calls onSuccess. The user is read once from the repository flow. Failures are only
 * logged, and onSuccess is not called.
 */
package level.game.feature_today.presentation.viewmodels

import android.util.Log
import kotlinx.coroutines.flow.first
import level.game.level_core.domain.User
import level.game.level_core.networking.Status

suspend fun saveYearEndReflectionUserData(
    viewModel: TodayViewModel,
    userGoal: Int,
    subGoal: Int,
    onSuccess: () -> Unit
) {
    val levelContext = viewModel.levelContext
    val preferencesManager = viewModel.preferencesManager
    val rawUser = viewModel.userDataRepository.data.first()
    // A null user becomes User(), so the field reads below need no null check on the user itself.
    val user = rawUser ?: User()
    // Every value is a string: null fields become empty strings, the name is trimmed, and
    // promotion_enabled and device_type are fixed.
    val payload = mapOf(
        "user_id" to (user.uuid ?: ""),
        "country_code" to (user.country_code ?: ""),
        "contact_number" to (user.contact_number ?: ""),
        "email" to (user.email ?: ""),
        "name" to (user.name?.trim() ?: ""),
        "referral_code" to (user.referal_code ?: ""),
        "avatar" to (user.image_url ?: ""),
        "promotion_enabled" to "0",
        "gender" to (user.gender ?: ""),
        "birthday" to (user.birthday ?: ""),
        "goal" to userGoal.toString(),
        "sub_goal" to subGoal.toString(),
        "device_type" to "1"
    )

    val jwt = viewModel.jwtBuilder.createJwt(payload, false)
    val resource = viewModel.onboardingRepo.saveOnboardingDetails(jwt)
    when (resource.status) {
        Status.SUCCESS -> {
            levelContext.selectedPlan.value = resource.data
            levelContext.selectedPlan.value.toString()
            if (preferencesManager.userGoals.isEmpty()) {
                preferencesManager.userGoals = userGoal.toString()
                preferencesManager.userSubGoal = subGoal
            } else {
                // Merge the new goal into the stored comma-separated goal ids
                val goalsSet = preferencesManager.userGoals.split(",")
                    .map { it.toIntOrNull() }
                    .filterNotNull()
                    .toMutableSet()

                // Stored entries that are not numbers are dropped, and a repeated goal is ignored,
                // so stored "2,5" with goal 5 stays "2,5", and with goal 3 it becomes "2,5,3".
                goalsSet.add(userGoal)

                val updatedGoals = goalsSet.joinToString(",")

                preferencesManager.userGoals = updatedGoals
                // In both branches the sub-goal is replaced rather than merged.
                preferencesManager.userSubGoal = subGoal
            }

            preferencesManager.userGoals
            preferencesManager.userSubGoal

            onSuccess.invoke()
        }
        else -> {
            Log.i("YearEndReflection", "Error saving user data: $resource")
        }
    }
}
