/*
 * Composable body for a navigation destination: it resolves a ProfileViewModel, collects its state
 * and renders DeleteAccountScreen with it. The view model is shared with the back stack entry that
 * navController finds for the current route. Otherwise it comes from the default owner that
 * hiltViewModel uses. State flows from readOnlyState into the screen, menu actions flow back
 * through onEvent, and the profile button navigates to the profile route.
 */
package level.game.feature_profile.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.events.ProfileState
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry

class StreakDayRecompose(
    private val navController: NavHostController,
    private val eventHelper: EventHelper
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val route = navBackStackEntry.destination.route
        // Keyed on navBackStackEntry, so the lookup reruns only when the entry changes. The result
        // is null when the route is null or when getSafeBackStackEntry returns null.
        val safeBackStackEntry = remember(navBackStackEntry) {
            route?.let { navController.getSafeBackStackEntry(it) }
        }
        // Scope the view model to the route's back stack entry when it can be found
        val profileViewModel: ProfileViewModel = if (route == null) {
            hiltViewModel<ProfileViewModel>()
        } else if (safeBackStackEntry != null) {
            hiltViewModel<ProfileViewModel>(safeBackStackEntry)
        } else {
            // Reached when a route exists but no entry was found for it, so it falls back exactly
            // like the null-route case.
            hiltViewModel<ProfileViewModel>()
        }
        // Recomposes this function each time readOnlyState emits a new value.
        val collectAsState = profileViewModel.readOnlyState.collectAsState()
        // The lambdas are remembered against their keys, so the screen gets the same instances
        // across recompositions. The state cast throws if readOnlyState holds anything other than
        // a ProfileState.
        DeleteAccountScreen(
            onProfilePressed = remember(navController) {
                { navController.navigate(IntentKeys.ProfileScreen.value) {} }
            },
            onMenuAction = profileViewModel::onEvent,
            onActionSelected = remember(eventHelper, navController) {
                { _: ProfileEvents ->
                }
            },
            state = (collectAsState.value as ProfileState)
        )
    }
}
