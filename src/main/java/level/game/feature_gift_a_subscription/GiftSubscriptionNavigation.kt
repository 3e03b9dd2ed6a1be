package level.game.feature_gift_a_subscription

import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

/**
 * Each destination calls hiltViewModel() separately, so each gets a ViewModel scoped to its own
 * back stack entry and these screens do not share state.
 */
fun NavGraphBuilder.giftSubscriptionNavigation(navHostController: NavHostController,eventHelper: EventHelper){
    composable<Screens.GiftASubscriptionMainScreen> {
        val viewModel: GiftSubscriptionViewModel = hiltViewModel()
        val state = viewModel.state.collectAsState()
        val context = LocalContext.current
        // Runs once per entry into composition, not on recomposition. After a configuration change
        // the retained ViewModel still holds its templates, so the load is skipped.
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
        val viewModel: GiftSubscriptionViewModel = hiltViewModel()
        GiftPaymentSuccessfulComposable(navHostController = navHostController, onEvent = viewModel::onEvent)
    }
    composable<Screens.GiftSubscriptionHistoryScreen> {
        val viewModel: GiftSubscriptionViewModel = hiltViewModel()
        GiftSubscriptionHistoryComposable(navHostController = navHostController, onEvent = viewModel::onEvent)
    }
    composable<Screens.GiftSubscriptionRedeemScreen> {
        val viewModel: GiftSubscriptionViewModel = hiltViewModel()
        GiftSubscriptionRedeemComposable(navHostController = navHostController, onEvent = viewModel::onEvent)
    }
    composable<Screens.GiftPurchaseFailedScreen> {
        GiftPurchaseFailedComposable(navHostController = navHostController)
    }
    // Exit and pop-exit animations are off, so this screen leaves without a transition.
    composable<Screens.GiftSubscriptionTemplateScreen>(
        exitTransition = { ExitTransition.None },
        popExitTransition = { ExitTransition.None }
    ) {
        val viewModel: GiftSubscriptionViewModel = hiltViewModel()
        GiftSubscriptionTemplateComposable(navHostController = navHostController, onEvent = viewModel::onEvent)
    }
}
