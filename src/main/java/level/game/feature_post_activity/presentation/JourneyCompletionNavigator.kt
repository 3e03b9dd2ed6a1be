/*
 * Picks where the journey completion screen goes when the user leaves it, as a no-argument action.
 * The checks run in a fixed order. A dismissal only pops one entry. Otherwise a completed journey
 * leads to the rating page, earned or bonus XP leads to the XP reward screen, and anything else
 * leads to the home screen. Each branch other than dismissal logs a page visit, pops two back
 * stack entries and then navigates.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

/**
 * Navigation logic for the journey completion screen.
 */
internal class JourneyCompletionNavigator(
    private val isDismissed: Boolean,
    private val navController: NavHostController,
    private val isCompleted: Boolean,
    private val eventHelper: EventHelper,
    private val journeyId: String,
    private val xpEarned: Int,
    private val bonusXp: Int,
    private val postActivityState: State<PostActivityState>
) : () -> Unit {
    override fun invoke() {
        // Dismissal is checked first, so a dismissed screen with a completed journey still only
        // pops.
        if (isDismissed) {
            navController.safePopBackStack()
        } else if (isCompleted) {
            eventHelper.pageVisitEvent(
                pageName = "Journey Rating",
                imFrom = "Journey Completion",
            )
            navController.safePopBackStack()
            navController.safePopBackStack()
            // Journey name and stage image are read from the state when the action runs, not when
            // it is built.
            navController.safeNavigate(
                Screens.JourneyRatingPage(
                    seriesName = postActivityState.value.journeyName,
                    imageUrl = postActivityState.value.stageUrl,
                    journeyId = journeyId,
                    imFrom = "Journey Completion",
                )
            )
        } else if (xpEarned > 0 || bonusXp > 0) {
            // This branch is reached only when the journey is not completed. Either value above
            // zero is enough, so xpEarned 0 with bonusXp 5 still opens the reward screen.
            eventHelper.pageVisitEvent(
                pageName = "XP Reward",
                imFrom = "Journey Completion"
            )
            navController.safePopBackStack()
            navController.safePopBackStack()
            navController.safeNavigate(
                Screens.XpRewardScreen(
                    bonusXp = bonusXp,
                    xp = xpEarned,
                )
            )
        } else {
            eventHelper.pageVisitEvent(
                pageName = "Today",
                imFrom = "Journey Completion"
            )
            navController.safePopBackStack()
            navController.safePopBackStack()
            navController.safeNavigate(
                Screens.HomeScreen()
            )
        }
    }
}
