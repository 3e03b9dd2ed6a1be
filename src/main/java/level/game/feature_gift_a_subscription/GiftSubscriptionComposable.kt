package level.game.feature_gift_a_subscription

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel
import level.game.feature_gift_a_subscription.presenation.screens.GiftSubscriptionMainScreenUI
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry

fun giftSubscriptionComposable(
    navController: NavHostController,
    eventHelper: EventHelper
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    // Share the view model with the back stack entry of the current route when it can be found
    val route = navBackStackEntry.destination.route
    val viewModel = if (route == null) {
        hiltViewModel<GiftSubscriptionViewModel>()
    } else {
        // Keyed on the entry so the back stack lookup reruns only when the entry changes, not on
        // every recomposition.
        val entry = remember(navBackStackEntry) {
            getSafeBackStackEntry(navController, route)
        }
        // Falls back to the default owner when no back stack entry matches the route.
        entry?.let { entry ->
            hiltViewModel<GiftSubscriptionViewModel>(viewModelStoreOwner = entry)
        } ?: hiltViewModel<GiftSubscriptionViewModel>()
    }

    val context = LocalContext.current
    val state by viewModel.screenStateFlow.collectAsState()

    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once per composition entry and gets the state value read at
        // that moment, not later updates.
        giftSubscriptionNavigationEffect(viewModel, context, state)
    }

    GiftSubscriptionMainScreenUI(
        state,
        viewModel::onEvent,
        remember(eventHelper, navController) {
            // Remembered so the screen gets the same callback instances across recompositions
            // while their inputs stay unchanged.
            GiftSubscriptionClickAction(eventHelper, navController, 0)
        },
        remember(eventHelper, navController) {
            GiftSubscriptionClickAction(eventHelper, navController, 1)
        },
        remember(eventHelper, navController) {
            GiftSubscriptionClickAction(eventHelper, navController, 2)
        },
        remember(navController) {
            GiftSubscriptionNavigationAction(navController, 4)
        },
        remember(eventHelper, context) {
            GiftSubscriptionEmailAction(eventHelper, context)
        },
    )
}
