/*
 * Builds the navigation taken once a review is done. It flags LevelContext for refresh, then for a
 * journey with an id picks the end screen, the milestone screen or a return to the journey.
 * Otherwise it pops one entry.
 */
package level.game.feature_post_activity.presentation

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

internal fun reviewCompleteAction(
    levelContext: LevelContext,
    from: String,
    journeyId: String,
    isJourneyCompleted: Boolean,
    eventHelper: EventHelper,
    isJourneyEnd: Boolean,
    navController: NavHostController,
    journeyDay: Int,
): () -> Unit = {
    levelContext.shouldRefresh = true
    if (from == "Journey") {
        // An empty journeyId falls through to a plain pop.
        if (journeyId.length > 0) {
            // Completed journeys pop the current screen first so the end or milestone screen
            // replaces it; isJourneyEnd decides which.
            if (isJourneyCompleted) {
                eventHelper.pageVisitEvent("Journey Completion", "Post Activity")
                if (isJourneyEnd) {
                    navController.safePopBackStack()
                    navController.safeNavigate(Screens.JourneyEndPostScreen(journeyId, journeyDay.toString()))
                } else {
                    navController.safePopBackStack()
                    navController.safeNavigate(Screens.JourneyMilestoneScreen(journeyId, true, false))
                }
            } else {
                // Unfinished journeys reopen JourneyScreen, and the inclusive popUpTo removes any
                // existing JourneyScreen entry so only one stays on the stack.
                navController.safeNavigate(
                    Screens.JourneyScreen(journeyId, journeyDay.toString(), "Post Activity"),
                ) {
                    // (PaymentLambda(17), money's, not in the build: these options.)
                    popUpTo(Screens.JourneyScreen::class) { inclusive = true }
                    launchSingleTop = true
                }
            }
        } else {
            navController.safePopBackStack()
        }
    } else {
        navController.safePopBackStack()
    }
}
