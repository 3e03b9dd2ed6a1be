/*
 * Collects the workout planner answers into a map with fallback defaults, signs it as a JWT and
 * sends it through the body repository. Loading and error state go through the planner flow, and
 * onboarding is marked done only on success.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun BodySectionViewModel.saveWorkoutPlannerDetails() {
        // Shows loading and clears any earlier error before the request; both branches below reset
        // loading.
        _plannerFlow.update { it.copy(isLoading = true, errorMessage = null) }

        val state = _plannerFlow.value
        val answers = state.answers
        // Unanswered fields take fixed defaults, so a missing height sends 170 and missing workout
        // days send "1,2,3,4,5".
        val height = answers.height ?: 170
        val weight = answers.weight ?: 70.0
        val targetWeight = answers.targetWeight ?: 70.0
        val goal = answers.goal ?: 1
        val goalTime = answers.goalTime ?: 4
        val activeStatus = answers.activeStatus ?: 1
        val canWorkout = answers.canWorkout ?: "1,2,3,4,5"

        val details =
            mutableMapOf<String, Any>(
                "height" to height,
                "weight" to weight,
                "target_weight" to targetWeight,
                "active_status" to activeStatus,
                "onboarding_completed" to 1,
                "goal" to goal,
                "goal_time" to goalTime,
                "can_workout" to canWorkout,
            )

        // Gender and birthday are added only when the state says they are not yet available and an
        // answer exists; an empty birthday is skipped.
        if (!state.isGenderAvailable) {
            val gender = answers.gender
            if (gender != null) {
                details["gender"] = gender
            }
        }
        if (!state.isBirthdayAvailable) {
            val birthday = answers.birthday
            if (!birthday.isNullOrEmpty()) {
                details["birthday"] = birthday
            }
        }

        val jwt = jwtBuilder.createJwt(details)
        val response = bodyRepo.saveWorkoutPlannerData(jwt)

        when (response.status) {
            Status.SUCCESS -> {
                preferencesManager.workoutPlannerOnboardingDone = true
                _plannerFlow.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                    )
                }
            }
            else -> {
                // Any status other than SUCCESS leaves onboarding unmarked and shows the response
                // message, or a fixed text when it is null.
                _plannerFlow.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = response.message ?: "Failed to save workout planner data",
                    )
                }
            }
        }
    }
