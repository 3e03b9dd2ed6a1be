/*
 * Builds three callbacks for the XP reward screen's buttons. Each logs a click and a page visit,
 * calls incrementWrapUpCount(true), and then changes the back stack before navigating. The shop
 * callback rewinds to Home first. The leagues and activity callbacks pop one entry and open
 * StreakAndLeagueScreen with false or true.
 */
package level.game.utils

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

    /**
     * The shop is opened after the back stack has been returned to Home or rebuilt from Home, so
     * Home sits under the shop.
     */
    internal fun XpRewardNavigation(
        navController: NavHostController,
        levelContext: LevelContext,
        eventHelper: EventHelper
    ): () -> Unit =
        {
            eventHelper.buttonClickedEvent(buttonName = "LSM Shop", imFrom = "XP Reward")
            eventHelper.pageVisitEvent(pageName = "LSM Shop", imFrom = "XP Reward")
            levelContext.incrementWrapUpCount(true)
            // Pop up to Home; go to Home when that fails and Home is not the current destination
            try {
                // inclusive = false keeps the Home entry. The call returns false when no
                // HomeScreen entry is on the back stack.
                if (!navController.popBackStack(Screens.HomeScreen::class, false)) {
                    // For example, if Home was never on the stack and the current route is a
                    // player route, Home opens with the whole graph popped. Home is then the only
                    // entry before the shop is pushed.
                    val route = navController.currentDestination?.route
                    if (route == null || !route.contains("HomeScreen")) {
                        navController.safeNavigate(Screens.HomeScreen(), {
                            popUpTo(navController.graph.id) { inclusive = true }
                        })
                    }
                }
            } catch (e: Exception) {
            }
            navController.safeNavigate(
                Screens.XpShop(
                    "XP Reward", "", ""
                ), {
                    launchSingleTop = true
                }
            )

        }

    /**
     * Runs the same sequence as XpRewardActivityNavigation, apart from the event names and the
     * false flag.
     */
    internal fun XpRewardLeaguesNavigation(
        navController: NavHostController,
        levelContext: LevelContext,
        eventHelper: EventHelper
    ): () -> Unit =
        {
            eventHelper.buttonClickedEvent(buttonName = "Leagues", imFrom = "XP Reward")
            eventHelper.pageVisitEvent(pageName = "Leagues", imFrom = "XP Reward")
            levelContext.incrementWrapUpCount(true)
            navController.safePopBackStack()
            navController.safeNavigate(Screens.StreakAndLeagueScreen(false))

        }

    internal fun XpRewardActivityNavigation(
        navController: NavHostController,
        levelContext: LevelContext,
        eventHelper: EventHelper
    ): () -> Unit =
        {
            eventHelper.buttonClickedEvent(buttonName = "My Activity", imFrom = "XP Reward")
            eventHelper.pageVisitEvent(pageName = "My Activity", imFrom = "XP Reward")
            levelContext.incrementWrapUpCount(true)
            navController.safePopBackStack()
            navController.safeNavigate(Screens.StreakAndLeagueScreen(true))

        }
