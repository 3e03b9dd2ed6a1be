package level.game.feature_gift_a_subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel
import level.game.feature_gift_a_subscription.presenation.screens.GiftSubscriptionMainScreenUI
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * The gift landing destination (the graph passes the shared view model's state and onEvent):
 * continue -> template screen, History, Redeem, back, and the partnerships e-mail.
 */
@Composable
fun GiftSubscriptionComposable(
    navHostController: NavHostController,
    eventHelper: EventHelper,
    state: GiftASubscriptionState,
    onEvent: (GiftSubscriptionEvents) -> Unit
) {
    val context = LocalContext.current
    val navController = navHostController

    GiftSubscriptionMainScreenUI(
        state,
        onEvent,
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
            GiftSubscriptionNavigationAction(navController, 4) as () -> Unit
        },
        remember(eventHelper, context) {
            GiftSubscriptionEmailAction(eventHelper, context)
        },
    )
}

/**
 * The gift screens share one view model, scoped to the gift graph's back stack entry
 * (GiftSubscriptionParent: templates, the chosen plan and the message are set on the landing
 * screen), else the entry's own.
 */
@Composable
fun giftSubscriptionViewModel(navController: NavHostController): GiftSubscriptionViewModel {
    val entry = remember(navController) {
        navController.getSafeBackStackEntry<Screens.GiftSubscriptionParent>()
    }
    return entry?.let { hiltViewModel<GiftSubscriptionViewModel>(viewModelStoreOwner = it) }
        ?: hiltViewModel<GiftSubscriptionViewModel>()
}
