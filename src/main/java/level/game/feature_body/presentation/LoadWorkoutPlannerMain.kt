/*
 * Fetches the workout planner's main screen and spreads the result over two state flows.
 * _plannerFlow gets the loading and error status, trial dates, feedback flags and onboarding
 * answers merged with server values. _mainScreenFlow gets today's summary card, banner visibility
 * and the diet-plan flag. Preferences are read before the state update, and the onboarding status
 * and banner first-shown time are written back. A null body or a non-success status only ends
 * loading and sets an error message on _plannerFlow.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_body.presentation.screens.WorkoutDayData
import level.game.feature_body.presentation.screens.formatDate
import level.game.level_core.networking.Status

internal suspend fun loadWorkoutPlannerMain(viewModel: BodySectionViewModel) {
    // Clears any earlier error as loading starts, so the screen never shows a stale message next
    // to the spinner.
    viewModel._plannerFlow.update { it.copy(isLoading = true, errorMessage = null) }

    // The token is built from an empty claims map.
    val jwt = viewModel.jwtBuilder.createJwt(mapOf<String, Any>())
    val response = viewModel.bodyRepo.getWorkoutPlannerMain(jwtToken = jwt)

    when (response.status) {
        Status.SUCCESS -> {
            val data = response.data
            if (data != null) {
                val preferencesManager = viewModel.preferencesManager
                val trialStartDate = preferencesManager.workoutPlannerTrialStartDate
                val trialEndDate = preferencesManager.workoutPlannerTrialEndDate
                val lastShownDate = preferencesManager.workoutPlannerLastFeedbackDate
                // The equality check below matches only if the stored feedback date was saved in
                // this same yyyy-MM-dd form and default locale.
                val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Calendar.getInstance().time)
                val isFeedbackDateToday = lastShownDate == today
                val lastCompletionShownDate = preferencesManager.workoutPlannerLastCompletionShownDate

                // A stored trial date of 0L means unset and becomes null. In the answers, userObj
                // values win. Goal and goalTime fall back to data.goal and data.totalWeeks rather
                // than to the stored answers. Weight and target weight try userObj first, then
                // weightHistory, then the stored value.
                viewModel._plannerFlow.update { currentState ->
                    val updatedState = currentState.copy(
                        isLoading = false,
                        mainScreenData = data,
                        errorMessage = null,
                        trialStartDate = if (trialStartDate == 0L) null else trialStartDate,
                        trialEndDate = if (trialEndDate == 0L) null else trialEndDate,
                        hasDismissedFeedbackToday = isFeedbackDateToday,
                        lastCompletionShownDate = lastCompletionShownDate,
                        // Keep the premium flag as currently stored
                        isPremium = viewModel._plannerFlow.value.isPremium,
                        // Server values win, otherwise the stored answers are kept
                        answers = currentState.answers.copy(
                            goal = data.userObj?.goal ?: data.goal,
                            height = data.userObj?.height ?: currentState.answers.height,
                            weight = data.userObj?.weight ?: data.weightHistory?.currentWeight ?: currentState.answers.weight,
                            targetWeight = data.userObj?.targetWeight ?: data.weightHistory?.targetWeight ?: currentState.answers.targetWeight,
                            activeStatus = data.userObj?.activeStatus ?: currentState.answers.activeStatus,
                            goalTime = data.userObj?.goalTime ?: data.totalWeeks,
                            dailyBurn = data.userObj?.dailyBurn ?: currentState.answers.dailyBurn,
                            canWorkout = data.userObj?.canWorkout ?: currentState.answers.canWorkout,
                            dietChart = data.userObj?.dietChart ?: currentState.answers.dietChart,
                            birthday = data.userObj?.birthday ?: currentState.answers.birthday,
                            gender = data.userObj?.gender ?: currentState.answers.gender,
                            cuisine = data.userObj?.cuisine ?: currentState.answers.cuisine,
                            dietaryType = data.userObj?.dietaryType ?: currentState.answers.dietaryType,
                            onboardingCompleted = data.userObj?.onboardingCompleted ?: currentState.answers.onboardingCompleted
                        )
                    )
                    updatedState
                }

                // Persists the server's onboarding status so later preference reads agree with
                // this response.
                preferencesManager.workoutPlannerOnboardingDone = data.onboardingCompleted

                // This flag is true exactly when the server reports onboarding as not completed.
                val workoutPlannerDataLoaded = !data.onboardingCompleted
                // The banner stays visible for two days after it was first shown
                val showBanner = if (!data.onboardingCompleted) {
                    val now = System.currentTimeMillis()
                    // 48 hours gives 172,800,000 ms.
                    val twoDaysInMillis = 48 * 60 * 60 * 1000L
                    val firstShown = preferencesManager.workoutPlannerBannerFirstShown
                    // A value of 0L means the banner was never shown, so the current time is
                    // recorded and the banner shows. If it was first shown at time T, it still
                    // shows at T+47h and hides at T+49h.
                    if (firstShown == 0L) {
                        preferencesManager.workoutPlannerBannerFirstShown = now
                        true
                    } else {
                        (now - firstShown) < twoDaysInMillis
                    }
                } else {
                    // Once onboarding is completed, the banner flag is true whatever its age.
                    true
                }

                val days = data.week
                // Only the day flagged as today is summarized. If week is null or no day matches,
                // workoutDay stays null and the card is cleared.
                val todayDay = days?.find { it.today }

                // Check if user has diet recommendations, independent of isPremium
                val hasDietRecommendation = data.dietRecommendation?.isNotEmpty() == true

                val workoutDay = if (todayDay != null) {
                    val activities = todayDay.activities ?: emptyList()
                    // An activity whose completed flag is null counts as not done, both here and
                    // in the count below.
                    val nextActivity = activities.firstOrNull { it.completed != true }
                    val totalCompleted = activities.count { it.completed == true }
                    val totalActivities = activities.size
                    // For example, 2 of 5 done gives "2/5 activities".
                    val subtitle = if (totalActivities == 0) "No activities" else "$totalCompleted/$totalActivities activities"
                    val totalBurned = todayDay.burnt
                    val totalBurnable = todayDay.dailyBurn
                    // The zero check avoids dividing by zero. The ratio is not clamped, so 300 of
                    // 600 kcal gives 0.5f and 900 of 600 gives 1.5f.
                    val progress = if (totalBurnable > 0) (totalBurned.toFloat() / totalBurnable.toFloat()) else 0f
                    val plannerText = "$totalBurned/$totalBurnable kcal"
                    
                    // Premium is checked first, so a non-premium user sees the upgrade text even
                    // when a diet recommendation exists.
                    val ctaText = if (!viewModel._plannerFlow.value.isPremium) {
                        "Upgrade to Unlock"
                    } else if (hasDietRecommendation) {
                        "I ate healthy meals"
                    } else {
                        "Unlock Now"
                    }

                    val weightHistory = data.weightHistory
                    // With no weight logs, an empty string is passed to formatDate.
                    val latestLog = weightHistory?.data?.lastOrNull()?.createdAt ?: ""
                    val formattedTitle = "Weight (Last Updated: ${formatDate(latestLog)})"
                    // toInt truncates, so 72.9 becomes "72 kg". A missing weight shows "0 kg".
                    val latestWeight = (weightHistory?.currentWeight?.toInt() ?: 0)
                    val weightSubtitle = "$latestWeight kg"


                    val isRevisit = !todayDay.today && !todayDay.active && activities.any { it.completed != true }
                    // Refresh is offered while the day's activities have not been refreshed.
                    val isRestDay = !todayDay.activityRefreshed
                    val refreshTokens = todayDay.remainingRefreshTokens
                    val hadHealthyMeal = todayDay.hadHealthyMeal


                    WorkoutDayData(
                        date = todayDay.date,
                        isToday = todayDay.today,
                        isActive = todayDay.active,
                        isMissed = isRevisit,
                        canRefresh = isRestDay,
                        remainingRefreshTokens = refreshTokens,
                        activities = activities,
                        currentActivity = nextActivity,
                        remainingText = subtitle,
                        caloriesText = plannerText,
                        caloriesProgress = progress,
                        dietText = ctaText,
                        hadHealthyMeal = hadHealthyMeal,
                        weightTitle = formattedTitle,
                        weightValue = weightSubtitle,
                        mealPlan = todayDay.mealPlan
                    )
                } else null


                // All main-screen planner fields are set in one update, and any earlier planner
                // error is cleared.
                viewModel._mainScreenFlow.update { it.copy(workoutPlannerDataLoaded = workoutPlannerDataLoaded,
                    showWorkoutPlannerBanner = showBanner,
                    workoutPlannerDayData = workoutDay,
                    workoutPlannerHasDietPlan = hasDietRecommendation,
                    workoutPlannerGoal = data.goal,
                    workoutPlannerError = null) }

                // Logic to check if feedback dialog should be shown
                if (todayDay != null && !todayDay.activities.isNullOrEmpty()) {
                    // The list is already known to be non-empty here, so the false fallback only
                    // covers the nullable access.
                    val allCompletedToday = todayDay.activities?.all { it.completed == true } ?: false
                    // Rating is considered only when all four conditions hold: the plan is in week
                    // index 1, every activity today is completed, preferences show no feedback
                    // given yet, and the sheet is not already open.
                    if (data.weekIdx == 1 &&
                        allCompletedToday &&
                        !preferencesManager.workoutPlannerFeedbackShown &&
                        !viewModel._plannerFlow.value.showFeedbackBottomSheet) {

                        // Rating is asked for the last activity of the day
                        val activityId = todayDay.activities?.lastOrNull()?.id?.toString() ?: ""

                        // Show bottom sheet if we have a valid activity ID
                        if (activityId.isNotEmpty()) {
                            // Routes the rating request back through the view model's own event
                            // handler, with the id of the day's last activity.
                            viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadRatingData(activityId))
                        }
                    }
                }

            } else {
                // A successful status with a null body is treated as a failure.
                viewModel._plannerFlow.update { it.copy(isLoading = false, errorMessage = "No data received") }
            }
        }
        else -> {
            // Covers every non-success status. The server's message is preferred over the fixed
            // fallback text.
            viewModel._plannerFlow.update {
                it.copy(
                    isLoading = false,
                    errorMessage = response.message ?: "Failed to load workout planner main screen"
                )
            }
        }
    }
}
