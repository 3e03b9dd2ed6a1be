/*
 * Builds a request from the planner's answers, signs it as a JWT and fetches workout planner data
 * from bodyRepo, merging the result into _plannerFlow. The loading flag is raised first and
 * cleared on every outcome. On success, the goal time and target weight pages get the returned
 * info, and the goal time enabled state is refreshed if that page is showing. A non-success
 * status, or success without data, leaves the pages as they are and sets an error message instead.
 */
package level.game.feature_body.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_body.data.Days
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.level_core.networking.Status

internal fun BodySectionViewModel.callGetData() {
    viewModelScope.launch {
        // Clears any earlier error so that a retry starts without it; currentState below is read
        // after this update.
        _plannerFlow.update { it.copy(isLoading = true, errorMessage = null) }

        val currentState = _plannerFlow.value
        // Edited values take precedence; missing fields fall back to the original answers
        val currentAnswers = currentState.editedValues ?: currentState.answers
        // When both the edited and original values are null, a fixed default is used: for example,
        // a missing height is sent as 170.
        val height = (currentAnswers.height ?: currentState.answers.height ?: 170)
        val weight = (currentAnswers.weight ?: currentState.answers.weight ?: 70.0)
        val targetWeight = (currentAnswers.targetWeight ?: currentState.answers.targetWeight ?: 70.0)
        val activeStatus = (currentAnswers.activeStatus ?: currentState.answers.activeStatus ?: 1)
        val goal = (currentAnswers.goal ?: currentState.answers.goal ?: 1)

        val dataMap = mutableMapOf<String, Any>(
            "height" to height,
            "weight" to weight,
            "target_weight" to targetWeight,
            "active_status" to activeStatus,
            "goal" to goal,
        )
        // Gender is sent only when the state says it is not yet available, and is left out if
        // neither source has one, so the map never needs a null value.
        if (!currentState.isGenderAvailable) {
            val gender = (currentAnswers.gender ?: currentState.answers.gender)
            if(gender != null)
                dataMap["gender"] = gender
        }
        // The server receives only this token, built from dataMap, and never the raw map.
        val jwt = jwtBuilder.createJwt(dataMap)
        val response = bodyRepo.getWorkoutPlannerData(jwt)

        // Any status other than SUCCESS takes the error branch.
        when (response.status) {
            Status.SUCCESS -> {
                response.data?.let { body ->
                    val updatedPages = _plannerFlow.value.pages.map { page ->
                        when (page.pageID) {
                            // Only this page also takes minDays; the target weight page below gets
                            // just infoList, and every other page is kept unchanged.
                            WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE.value -> {
                                page.copy(infoList = body.infoList, minDays = body.minDays)
                            }

                            WorkoutPlannerSetupQuesPages.TARGET_WEIGHT_PAGE.value -> {
                                page.copy(
                                    infoList = body.infoList
                                )
                            }

                            else -> page
                        }
                    }

                    // For example, "1, 3,x,9" gives MONDAY and WEDNESDAY, because blanks,
                    // non-numbers and numbers outside 1 to 7 are dropped.
                    val workoutDays = body.canWorkout.split(",")
                        .mapNotNull { it.trim().toIntOrNull() }
                        .mapNotNull { day ->
                            when (day) {
                                1 -> Days.MONDAY
                                2 -> Days.TUESDAY
                                3 -> Days.WEDNESDAY
                                4 -> Days.THURSDAY
                                5 -> Days.FRIDAY
                                6 -> Days.SATURDAY
                                7 -> Days.SUNDAY
                                else -> null
                            }
                        }

                    // Update pages with new data
                    _plannerFlow.update {
                        // Pages and the loading flag change in one update, so observers never see
                        // the new pages while loading is still true.
                        it.copy(pages = updatedPages, isLoading = false)
                    }
                    // Update goal time enabled state if the current page is the goal time page
                    if (_plannerFlow.value.currentPage == WorkoutPlannerSetupQuesPages.GOAL_TIME_PAGE) {
                        // This runs after the page update, so it works on the pages that now hold
                        // the new minDays.
                        updateGoalTimeEnabled()
                    }
                } ?: run {
                    // A success status that carries no body is reported as an error.
                    _plannerFlow.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "No data received"
                        )
                    }
                }
            }
            else -> {
                _plannerFlow.update {
                    // The server's message is shown when present; otherwise a generic one is used.
                    it.copy(
                        isLoading = false,
                        errorMessage = response.message ?: "Failed to load workout planner data"
                    )
                }
            }
        }
    }
}
