/*
 * Registers the gift-subscription destinations on a navigation graph. Each destination except the
 * purchase-failed one gets the shared view model through giftSubscriptionViewModel and hands its
 * onEvent to the screen. Only the main screen also receives state, collected from screenState. The
 * main screen asks for templates when it enters composition.
 */
package level.game.feature_gift_a_subscription

import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

/**
 * The destinations share one view model, scoped to the gift graph's entry
 * (giftSubscriptionViewModel): the template screen pays for the plan and message chosen on the
 * landing screen.
 */
fun NavGraphBuilder.giftSubscriptionNavigation(navHostController: NavHostController,eventHelper: EventHelper){
    composable<Screens.GiftASubscriptionMainScreen> {
        val viewModel: GiftSubscriptionViewModel = giftSubscriptionViewModel(navHostController)
        // collectAsState recomposes this destination whenever screenState emits.
        val state = viewModel.screenState.collectAsState()
        val context = LocalContext.current
        // LaunchedEffect(Unit) runs again each time this destination re-enters composition, such
        // as after coming back from another screen. The emptiness check stops it from reloading
        // templates each time.
        LaunchedEffect(Unit) {
            loadTemplatesIfEmpty(viewModel, context, state)
        }
        GiftSubscriptionComposable(
            navHostController = navHostController,
            eventHelper = eventHelper,
            state = state.value,
            onEvent = viewModel::onEvent
        )
    }
    composable<Screens.GiftSubscriptionPaymentSuccessfulScreen> {
        val viewModel: GiftSubscriptionViewModel = giftSubscriptionViewModel(navHostController)
        GiftPaymentSuccessfulComposable(navHostController = navHostController, onEvent = viewModel::onEvent)
    }
    composable<Screens.GiftSubscriptionHistoryScreen> {
        val viewModel: GiftSubscriptionViewModel = giftSubscriptionViewModel(navHostController)
        GiftSubscriptionHistoryComposable(navHostController = navHostController, onEvent = viewModel::onEvent)
    }
    composable<Screens.GiftSubscriptionRedeemScreen> {
        val viewModel: GiftSubscriptionViewModel = giftSubscriptionViewModel(navHostController)
        GiftSubscriptionRedeemComposable(navHostController = navHostController, onEvent = viewModel::onEvent)
    }
    // No view model is fetched here, so this screen cannot send events.
    composable<Screens.GiftPurchaseFailedScreen> {
        GiftPurchaseFailedComposable(navHostController = navHostController)
    }
    // Leaving the template screen, whether forward or by popping, happens with no exit animation.
    composable<Screens.GiftSubscriptionTemplateScreen>(
        exitTransition = { ExitTransition.None },
        popExitTransition = { ExitTransition.None }
    ) {
        val viewModel: GiftSubscriptionViewModel = giftSubscriptionViewModel(navHostController)
        GiftSubscriptionTemplateComposable(navHostController = navHostController, onEvent = viewModel::onEvent)
    }
}
