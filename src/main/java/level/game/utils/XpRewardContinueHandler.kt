/*
 * Handles Continue on the XP reward screen: it logs the click, increments the wrap-up count, saves
 * the reward when there is one, and then leaves the screen. Leaving first pops back past
 * XpRewardScreen. If nothing was popped, it navigates to HomeScreen unless the current route
 * already contains "HomeScreen". The payment path then also navigates to HomeScreen with
 * isFromDfad = true. Exceptions from the pop-or-home step are caught and ignored.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_post_activity.presentation.PostActivityState
import level.game.feature_post_activity.presentation.PostActivityViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

class XpRewardContinueHandler(
    val eventHelper: EventHelper,
    val levelContext: LevelContext,
    val rewardXp: Int,
    val rewardPending: Boolean,
    val postActivityViewModel: PostActivityViewModel,
    val rewardSource: String,
    val isPayment: Boolean,
    val navController: NavHostController,
    val stateHolder: MutableState<PostActivityState>
) : (Int) -> Unit {
    /**
     * _totalXp is used only as the amount passed to saveXpReward.
     */
    override fun invoke(_totalXp: Int) {
        val eventHelper = this.eventHelper
        eventHelper.buttonClickedEvent("Continue", "XP Reward")
        levelContext.incrementWrapUpCount(true)
        // Saving happens for positive XP or a pending reward; rewardXp 0 with rewardPending false
        // saves nothing.
        if (rewardXp > 0 || rewardPending) {
            postActivityViewModel.saveXpReward(_totalXp, rewardSource, rewardPending)
        }
        if (isPayment) {
            eventHelper.pageVisitEvent("Payment", "XP Reward")
            try {
                // With inclusive true, XpRewardScreen itself is removed; popBackStack returns
                // false when that screen is not on the back stack.
                if (!navController.popBackStack(Screens.XpRewardScreen::class, true)) {
                    val route = navController.currentDestination?.route
                    // The match is a case-sensitive substring check, and a null route also leads
                    // to HomeScreen.
                    if (route == null || !route.contains("HomeScreen", false)) {
                        navController.safeNavigate(Screens.HomeScreen()) {
                            // popUpTo the graph id clears the graph's back stack entries and saves
                            // their state.
                            popUpTo(navController.graph.id) {
                                saveState = true
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // This runs after the try block whatever its outcome, so the payment path always ends
            // on HomeScreen with isFromDfad set.
            navController.safeNavigate(Screens.HomeScreen(isFromDfad = true)) {
                popUpTo(0) {
                    saveState = true
                }
            }
        } else {
            var fallbackRoute: String?
            if (stateHolder.value.shouldFreeTrialUserNavigateToPayment) {
                // A free-trial user bound for payment only gets this extra page-visit event; the
                // navigation that follows is the same as in the other branch.
                eventHelper.pageVisitEvent("Payment", "XP Reward")
                try {
                    if (!navController.popBackStack(Screens.XpRewardScreen::class, true)) {
                        fallbackRoute = navController.currentDestination?.route
                        if (fallbackRoute == null || !fallbackRoute.contains(
                                "HomeScreen",
                                false
                            )
                        ) {
                            navController.safeNavigate(Screens.HomeScreen()) {
                                popUpTo(navController.graph.id) {
                                    saveState = true
                                }
                            }
                        }
                    }
                } catch (e2: Exception) {
                }
            } else {
                // Without a payment flag, the handler only pops the reward screen or falls back to
                // HomeScreen, and logs no event.
                try {
                    if (!navController.popBackStack(Screens.XpRewardScreen::class, true)) {
                        fallbackRoute = navController.currentDestination?.route
                        if (fallbackRoute == null || !fallbackRoute.contains(
                                "HomeScreen",
                                false
                            )
                        ) {
                            navController.safeNavigate(Screens.HomeScreen()) {
                                popUpTo(navController.graph.id) { saveState = true }
                            }
                        }
                    }
                } catch (e3: Exception) {
                }
            }
        }
    }
}
