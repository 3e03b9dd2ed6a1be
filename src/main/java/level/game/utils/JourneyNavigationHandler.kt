/*
 * Handles a tap on a journey entry point from the today screen by choosing among several
 * destinations. Without an added goal it opens the festival screen. With journey data whose
 * current is 0, it compares the journey's goal and sub goal with the saved user goals. It then
 * opens the year end reflection, previews the journey's first activity for a user whose highest
 * streak is "0", or opens the journey screen. Every other case opens the journey screen directly.
 */
package level.game.utils

import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JourneyData
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safeNavigate

// Custom Lambda classes
class JourneyNavigationHandler(
    val navController: NavHostController,
    val todayViewModel: TodayViewModel,
    val eventHelper: EventHelper,
    val user: User,
    val audioViewModel: AudioViewModel,
    val levelContext: LevelContext
) : (Boolean, JourneyData?, String, ActivityResponse?) -> Unit {

    override fun invoke(
        isGoalAdded: Boolean,
        data: JourneyData?,
        imFrom: String,
        response: ActivityResponse?
    ) {
        if (!isGoalAdded) {
            navController.safeNavigate(Screens.Festival)
        } else if (data != null && data.current == 0) {
            val goalId = data.goal
            val subGoal = data.subGoal
            // userGoals is a comma-separated id list, and entries that do not parse are dropped.
            // For example, "3,x,7" gives [3, 7], so goal 7 counts as selected only if the saved
            // sub goal also equals this journey's sub goal. An empty or null list means nothing is
            // selected.
            val currentUserGoalString = todayViewModel.preferencesManager.userGoals
            val isGoalAlreadySelected = if (!currentUserGoalString.isNullOrEmpty()) {
                val activeGoalIds = currentUserGoalString.split(",")
                    .mapNotNull { it.toIntOrNull() }
                val isPrimaryGoalInList = activeGoalIds.contains(goalId)
                val isSubGoalMatching = todayViewModel.preferencesManager.userSubGoal == subGoal
                isPrimaryGoalInList && isSubGoalMatching
            } else false

            // The reflection screen only opens for a journey that is not already the user's selected goal
            if (!isGoalAlreadySelected && imFrom == "Reflection Intro Bottom Sheet") {
                // Returning here skips the page visit event that every other path through this
                // branch sends.
                navController.safeNavigate(
                    Screens.YearEndReflectionScreen(
                        fromScreen = imFrom,
                        goalId = goalId,
                        subGoal = subGoal
                    )
                )
                return
            }
            eventHelper.pageVisitEvent(
                pageName = "Journey",
                imFrom = "Today",
                subSection = imFrom
            )
            val userStreak = user.user_streak
            val userHighestStreak = user.user_highest_streak

            // The streak is compared as text, so only the exact string "0" leads to the preview
            // path, and only when an activity is given.
            if (userHighestStreak == "0" && response != null) {
                val currentActivityIdString = response.id.toString()
                // Journey details are copied onto the audio view model only if this exact activity
                // is already playing, marking it as stage 1 of the journey.
                if (audioViewModel.isPlayingActivity(currentActivityIdString)) {
                    audioViewModel.apply {
                        currentPlayingJourneyId = goalId.toString()
                        currentPlayingJourneyName = data.title ?: ""
                        currentPlayingStage = "1"
                        isLastJourney = false
                        this.subGoal = subGoal.toString()
                        subGoalName = data.title ?: ""
                        isJourneyCompletedCall = true
                    }
                }

                // Opens the activity as a preview of stage 1, using the journey title as both the
                // journey name and the sub goal name.
                navigateToActivityDetails(
                    journeyId = goalId.toString(),
                    journeyName = data.title ?: "",
                    journeyStage = "1",
                    subGoal = subGoal.toString(),
                    subGoalName = data.title ?: "",
                    fromScreen = true,
                    eventHelper = eventHelper,
                    pageName = "Journey",
                    sectionName = "Welcome Banner",
                    navController = navController,
                    activityResponse = response,
                    isPreview = true,
                    levelContext = levelContext
                )
            } else {
                navController.safeNavigate(
                    Screens.JourneyScreen(goalId.toString(), subGoal.toString(), "Today")
                )
            }
        } else {
            eventHelper.pageVisitEvent(
                pageName = "Journey",
                imFrom = "Today",
                subSection = imFrom
            )
            // Reached when data is null or its current is not 0.
            navController.safeNavigate(
                Screens.JourneyScreen(data?.goal.toString(), data?.subGoal.toString(), "Today")
            )
        }
    }
}
