package level.game.feature_media_player.video.ui

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.navigateConditionallyToPostActivity

/**
 * Continue on the workout video end screen: the click is logged and the post-activity screen of
 * the workout (activity type 1) replaces the end screen, with the earned XP and coins and the
 * journey fields of the parent route.
 */
class WorkoutVideoEndAction(
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val parentRoute: Screens.WorkoutVideoParent?,
    private val activityId: String,
    private val xpEarned: Int,
    private val coinsEarned: Int,
    private val isLastJourneyOfEnd: Boolean,
    private val techniqueName: String,
    private val subGoal: String,
    private val imFrom: String,
    private val subSection: String,
    private val levelContext: LevelContext,
    private val isLastJourney: Boolean,
    private val isJourneyCompletedCall: Boolean
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Continue", "Workout End", subSection)
        navigateConditionallyToPostActivity(
            activityId = activityId,
            xpEarned = xpEarned,
            coinsEarned = coinsEarned,
            activityType = 1,
            isLastJourney = isLastJourney,
            journeyId = parentRoute?.journeyId,
            journeyName = parentRoute?.journeyName ?: "",
            subGoal = subGoal,
            subGoalName = parentRoute?.subGoalName ?: "",
            imFrom = imFrom,
            subSection = subSection,
            navController = navController,
            levelContext = levelContext,
            eventHelper = eventHelper,
            isJourneyCompletedCall = isJourneyCompletedCall,
        )
    }
}
