/*
 * Sends the user to the post-activity result screen for certain activity types, replacing the
 * current entry. In both branches it then clears the upsell timer error.
 */
package level.game.level_core.extensions

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

fun navigateConditionallyToPostActivity(
    activityId: String? = "",
    xpEarned: Int = 0,
    coinsEarned: Int = 0,
    activityType: Int = 2,
    timeInSeconds: Int = 0,
    isLastJourney: Boolean,
    journeyId: String?,
    journeyName: String = "",
    subGoal: String? = "",
    subGoalName: String = "",
    imFrom: String,
    subSection: String,
    navController: NavHostController,
    levelContext: LevelContext,
    eventHelper: EventHelper,
    isSeries: Boolean = false,
    seriesId: Int? = 0,
    isNewJourney: Boolean = false,
    isJourneyCompletedCall: Boolean = false,
) {
    // Only types 1 to 6, 24 and 26 navigate; for example, type 7 skips straight to clearing the
    // timer error.
    if (activityType in 1..6 || activityType == 24 || activityType == 26) {
        // The current entry is popped before navigating, so the result screen takes its place in
        // the back stack.
        navController.safePopBackStack()

        // Missing or non-numeric ids fall back to defaults: activityId and seriesId become 0, a
        // null journeyId becomes an empty string, and subGoal becomes 1, so "abc" turns into
        // subGoal 1.
        navController.safeNavigate(
            Screens.PostActivityScreen(
                imFrom = imFrom,
                activityId = activityId?.toIntOrNull() ?: 0,
                seriesId = seriesId ?: 0,
                journeyId = journeyId ?: "",
                activityType = activityType,
                subGoalId = subGoal?.toIntOrNull() ?: 1,
                isLastJourney = isLastJourney,
                isNewJourney = isNewJourney,
                coinEarned = coinsEarned,
                xpEarned = xpEarned,
            ),
        ) {
            // Prevents a second copy when the result screen is already on top.
            launchSingleTop = true
        }
    }
    levelContext.apply {
        upsellTimerError.value = null
    }
}
