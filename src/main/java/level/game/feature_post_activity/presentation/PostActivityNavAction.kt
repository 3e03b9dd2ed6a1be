/*
 * Moves on from the journal and streak intro screens as a no-argument action, with the route
 * picked by mode. Every branch logs an analytics event before navigating. Mode 1 navigates on top
 * of the streak intro, so that screen stays on the back stack. The other modes pop the current
 * entry first, so the new screen replaces it.
 */
package level.game.feature_post_activity.presentation

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

internal class PostActivityNavAction(
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                eventHelper.pageVisitEvent(
                    pageName = "Post Journey Activity Recommendation",
                    imFrom = "Post Journey Journal"
                )
                navController.safePopBackStack()
                navController.safeNavigate(Screens.JournalPostActivitySuggestionScreen)
            }
            1 -> {
                eventHelper.pageVisitEvent(
                    pageName = "Leagues",
                    imFrom = "Streak Intro"
                )
                navController.safeNavigate(Screens.StreakAndLeagueScreen(false, true))
            }
            2 -> {
                // This branch logs a button click rather than a page visit. It pops the
                // recommendation screen and moves to the affirmation screen.
                eventHelper.buttonClickedEvent("Not Now", "Post Journey Activity Recommendation")
                navController.safePopBackStack()
                navController.safeNavigate(Screens.PostActivityAffirmation)
            }
            else -> {
                eventHelper.pageVisitEvent(
                    pageName = "Post Journey Activity Recommendation",
                    imFrom = "Post Journey Journal"
                )
                navController.safePopBackStack()
                navController.safeNavigate(Screens.JournalPostActivitySuggestionScreen)
            }
        }
    }
}
