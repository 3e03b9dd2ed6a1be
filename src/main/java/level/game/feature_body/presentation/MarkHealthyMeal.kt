/*
 * Marks today's healthy meal as done or not done on the server, then reloads the whole workout
 * planner. The result goes into two flows on the view model. The planner flow receives the merged
 * onboarding answers and the raw main response. The main screen flow receives a rebuilt
 * WorkoutDayData for the entry flagged as today. Both requests run one after the other with the
 * same signed token, and if either fails, only an error message is set on the planner flow.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_body.data.WorkoutPlannerMainResponse
import level.game.feature_body.presentation.screens.WorkoutDayData
import level.game.feature_body.presentation.screens.formatDate
import level.game.level_core.networking.Status

/**
 * Each network call suspends, so the state updates below happen only after both requests have
 * returned.
 */
suspend fun markHealthyMeal(
    viewModel: BodySectionViewModel,
    event: BodySectionEvents
) {
    val bodyRepo = viewModel.bodyRepo
    val plannerState = viewModel._plannerFlow
    // The event must be the healthy-meal variant, or this cast throws ClassCastException.
    val ev = event as BodySectionEvents.WorkoutPlannerMarkHealthyMeal
    
    // Clear loading and error state
    plannerState.update { 
        // This sets isLoading to false rather than true, so no loading state is shown while the
        // requests run; it only clears an earlier error.
        it.copy(isLoading = false, errorMessage = null)
    }

    val jwtBuilder = viewModel.jwtBuilder
    // The done flag is the only claim in the token, and the token is the only argument passed to
    // the repository.
    val body = mapOf("is_done" to ev.isDone)
    val jwt = jwtBuilder.createJwt(body)
    
    val analysisResponse = bodyRepo.markWorkoutPlannerHealthyMeal(jwtToken = jwt)
    when (analysisResponse.status) {
        Status.SUCCESS -> {
            // Reload entire workout planner data after successful marking
            val mainResponse = bodyRepo.getWorkoutPlannerMain(jwtToken = jwt)
            when (mainResponse.status) {
                // In the day data, burnt 300 with dailyBurn 600 gives "300/600 kcal" and a
                // progress of 0.5, while a dailyBurn of 0 gives a progress of 0 without dividing.
                // Three activities with two completed give "2/3 activities", and currentActivity
                // is the first uncompleted one.
                Status.SUCCESS -> {
                    (mainResponse.data as WorkoutPlannerMainResponse?)?.let { data ->
                        plannerState.update { current ->
                            val userObj = data.userObj
                                    // Each answer prefers the server's user object, then the
                                    // weight history for weight and target weight, then the value
                                    // already in state. For example, with userObj null,
                                    // currentWeight 72 and a stored weight of 70, weight becomes
                                    // 72. Goal and goalTime fall back to the response's goal and
                                    // totalWeeks instead of the stored answers.
                                    current.copy(
                                        answers = current.answers.copy(
                                            goal = userObj?.goal ?: data.goal,
                                            height = userObj?.height ?: current.answers.height,
                                            weight = userObj?.weight
                                                ?: data.weightHistory?.currentWeight
                                                ?: current.answers.weight,
                                            targetWeight = userObj?.targetWeight
                                                ?: data.weightHistory?.targetWeight
                                                ?: current.answers.targetWeight,
                                            activeStatus = userObj?.activeStatus
                                                ?: current.answers.activeStatus,
                                            goalTime = userObj?.goalTime ?: data.totalWeeks,
                                            dailyBurn = userObj?.dailyBurn ?: current.answers.dailyBurn,
                                            canWorkout = userObj?.canWorkout ?: current.answers.canWorkout,
                                            dietChart = userObj?.dietChart ?: current.answers.dietChart,
                                            birthday = userObj?.birthday ?: current.answers.birthday,
                                            gender = userObj?.gender ?: current.answers.gender,
                                            cuisine = userObj?.cuisine ?: current.answers.cuisine,
                                            dietaryType = userObj?.dietaryType
                                                ?: current.answers.dietaryType,
                                            onboardingCompleted = userObj?.onboardingCompleted
                                                ?: current.answers.onboardingCompleted
                                        ),
                                        isLoading = false,
                                        errorMessage = null,
                                        mainScreenData = data
                                    )
                                }
                        val goal = data.goal
                        val currentWeight = data.weightHistory?.currentWeight
                        val targetWeight = data.weightHistory?.targetWeight
                        
                        // Update _mainScreenFlow.workoutDay with today's data
                        data.week?.firstOrNull { it.today }?.let { todayActivities ->
                            val activities = todayActivities.activities ?: emptyList()
                            // If week is null or no entry is flagged today, the main screen keeps
                            // its previous workoutDay. Because the entry matched on today,
                            // isMissed is always false here.
                            viewModel._mainScreenFlow.update { state ->
                                state.copy(
                                    workoutPlannerDayData = WorkoutDayData(
                                        date = todayActivities.date,
                                        isToday = todayActivities.today,
                                        isActive = todayActivities.active,
                                        isMissed = !todayActivities.today && !todayActivities.active &&
                                            activities.any { it.completed != true },
                                        canRefresh = !todayActivities.activityRefreshed,
                                        remainingRefreshTokens = todayActivities.remainingRefreshTokens,
                                        activities = activities,
                                        currentActivity = activities.firstOrNull { it.completed != true },
                                        remainingText = if (activities.isEmpty()) "No activities"
                                            else "${activities.count { it.completed == true }}/${activities.size} activities",
                                        caloriesText = "${todayActivities.burnt}/${todayActivities.dailyBurn} kcal",
                                        caloriesProgress = if (todayActivities.dailyBurn > 0)
                                            (todayActivities.burnt.toFloat() / todayActivities.dailyBurn.toFloat())
                                        else 0f,
                                        dietText = when {
                                            // Premium is checked first, reading the planner flow
                                            // after the update above, so a non-premium user sees
                                            // the upgrade text even when a diet recommendation
                                            // exists.
                                            !plannerState.value.isPremium -> "Upgrade to Unlock"
                                            // For premium users, a missing or empty recommendation
                                            // shows the unlock prompt instead of the healthy meal
                                            // action.
                                            data.dietRecommendation.isNullOrEmpty() -> "Unlock Now"
                                            else -> "I ate healthy meals"
                                        },
                                        hadHealthyMeal = todayActivities.hadHealthyMeal,
                                        weightTitle = "Weight (Last Updated: ${formatDate(data.weightHistory?.data?.firstOrNull()?.createdAt ?: "")})",
                                        weightValue = "${data.weightHistory?.currentWeight?.toInt() ?: 0} kg",
                                        mealPlan = todayActivities.mealPlan
                                    )
                                )
                            }
                        }
                    }
                }
                else -> {
                    // The mark request has already succeeded here, yet the planner shows an error
                    // and the main screen keeps its previous day data.
                    plannerState.update { it.copy(
                        isLoading = false,
                        errorMessage = mainResponse.message ?: "Failed to reload data"
                    ) }
                }
            }
        }
        else -> {
            // When marking fails, no reload is attempted, so both flows keep their previous data
            // apart from this message.
            plannerState.update { it.copy(
                isLoading = false,
                errorMessage = analysisResponse.message ?: "Failed to mark healthy meal"
            ) }
        }
    }
}
