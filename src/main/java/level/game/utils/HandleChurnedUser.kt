/*
 * Redirects a churned user. When the home state flags the user as churned, it sets the caller's
 * flag, logs a page visit and opens the churned premium screen for screenId. Otherwise it does
 * nothing.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.event.HomeScreenState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

suspend fun handleChurnedUser(homeState: HomeScreenState, eventHelper: EventHelper, navController: NavHostController, screenId: Int, state: MutableState<Boolean>) {
    if (homeState.isChurnedUser) {
        // The flag is set before navigating, so the caller's state already shows the redirect.
        state.value = true
        eventHelper.pageVisitEvent("Churned User Screen", "Today")
        navController.safeNavigate(Screens.ChurnedPremiumScreen(screenId)) { launchSingleTop = true }
    }
}
