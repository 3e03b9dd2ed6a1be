/*
 * When the journey is complete, logs a page visit and swaps the current screen for the journey
 * milestone screen; otherwise it does nothing.
 */
package level.game.feature_post_activity.presentation

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.extensions.safeNavigate

private fun journeyCompletionNavigation(
    isComplete: Boolean,
    eventHelper: EventHelper,
    navController: NavHostController,
    journeyId: String,
) {
    // ------------------------------------------------------------------
    // Journey completion: replace this screen with the milestone screen.
    // ------------------------------------------------------------------
    if (isComplete) {
        eventHelper.pageVisitEvent("Journey Completion", "Journey")
        // Popping first keeps this screen off the back stack, so back from the milestone does not
        // return here.
        navController.safePopBackStack()
        // The league upgrade is hidden, and only the milestone for journeyId is shown.
        navController.safeNavigate(
            Screens.JourneyMilestoneScreen(
                milestoneJourney = journeyId,
                showLeagueUpgrade = false,
                showJourneyMilestone = true
            )
        )
    }
}
