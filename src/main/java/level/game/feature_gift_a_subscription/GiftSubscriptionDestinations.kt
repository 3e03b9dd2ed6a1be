package level.game.feature_gift_a_subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_gift_a_subscription.presenation.screens.AddEditTemplateScreen
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseFailedScreen
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseHistoryScreen
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseSuccessfulScreen
import level.game.feature_gift_a_subscription.presenation.screens.GiftRedeemScreenContent
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.components.LevelScaffold
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

// Destinations of the gift graph (GiftSubscriptionNavigation) in the graph's call shapes, composed
// from the glue in this folder: GiftSubscriptionNavigationAction (0 payment successful, 3 purchase
// failed, 4 back), GiftSubscriptionSupportAction (1: support e-mail). The screens read the gift
// graph's shared view model (giftSubscriptionViewModel).

/**
 * Template screen: pick a card template and pay. A purchase leads to the payment-successful screen,
 * a failed one to the purchase-failed screen. In edit mode (isInEditMode) the order's template
 * is loaded and saved instead of paid.
 */
@Composable
fun GiftSubscriptionTemplateComposable(
    navHostController: NavHostController,
    onEvent: (GiftSubscriptionEvents) -> Unit
) {
    val viewModel = giftSubscriptionViewModel(navHostController)
    val state by viewModel.screenState.collectAsState()
    // Inside a NavHost destination the view model store owner is the destination's back stack entry.
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    val route = remember(entry) { entry.toRoute<Screens.GiftSubscriptionTemplateScreen>() }
    AddEditTemplateScreen(
        screenState = state,
        onEvents = onEvent,
        navigateToSuccessScreen = remember(navHostController) { GiftSubscriptionNavigationAction(navHostController, 0) as () -> Unit },
        shouldLoadTemplate = route.isInEditMode,
        orderId = route.orderId,
        onEditTemplateSuccess = { navHostController.safePopBackStack() },
        goBack = { navHostController.safePopBackStack() },
        onPaymentFailed = remember(navHostController) { GiftSubscriptionNavigationAction(navHostController, 3) as () -> Unit },
        isProcessing = state.isPaymentLoading,
        onSheetDismiss = { navHostController.safePopBackStack() },
        onAction = onEvent
    )
}

/** Purchase failed: contact support (e-mail) or go back to the order page to try again. */
@Composable
fun GiftPurchaseFailedComposable(navHostController: NavHostController) {
    val context = LocalContext.current
    GiftPurchaseFailedScreen(
        onContactSupport = remember(context) { GiftSubscriptionSupportAction(context, 1) as () -> Unit },
        onRetry = { navHostController.safePopBackStack() }
    )
}

/**
 * Purchase history: the orders load on entry (the screen sends LoadPurchasedGifts); an order opens
 * its details (LoadOrderDetailsData, then the payment-successful screen in order-details mode).
 */
@Composable
fun GiftSubscriptionHistoryComposable(
    navHostController: NavHostController,
    onEvent: (GiftSubscriptionEvents) -> Unit
) {
    val viewModel = giftSubscriptionViewModel(navHostController)
    val state by viewModel.screenState.collectAsState()
    val context = LocalContext.current
    GiftPurchaseHistoryScreen(
        screenState = state,
        onEvent = onEvent,
        navigateToOrderDetails = { item ->
            onEvent(GiftSubscriptionEvents.LoadOrderDetailsData(context, item))
            navHostController.safeNavigate(Screens.GiftSubscriptionPaymentSuccessfulScreen(isOrderDetails = true, orderId = item.orderId))
        },
        goBack = { navHostController.safePopBackStack() }
    )
}

/**
 * Payment successful: the gift cards bought in this session (the view model's visibleCards), History
 * in the top bar. Opened from an order in the history (isOrderDetails) it shows that order's cards
 * as "Gift Cards", without the History action. Back leaves the screen.
 */
@Composable
fun GiftPaymentSuccessfulComposable(
    navHostController: NavHostController,
    onEvent: (GiftSubscriptionEvents) -> Unit
) {
    val viewModel = giftSubscriptionViewModel(navHostController)
    val state by viewModel.screenState.collectAsState()
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    val route = remember(entry) { entry.toRoute<Screens.GiftSubscriptionPaymentSuccessfulScreen>() }
    GiftPurchaseSuccessfulScreen(
        allGiftCards = viewModel.visibleCards.toList(),
        screenState = state,
        onEvent = { event -> if (event is GiftSubscriptionEvents) onEvent(event) },
        navigateToHistory = { navHostController.safeNavigate(Screens.GiftSubscriptionHistoryScreen) },
        goBack = { navHostController.safePopBackStack() },
        expanded = route.isOrderDetails
    )
}

/**
 * Redeem a gift code: Redeem sends the code, Contact Support (after a refusal) the support e-mail,
 * Start Now (once redeemed) resets and goes Home (ResetStateNavigationAction 1); back resets and leaves (0).
 */
@Composable
fun GiftSubscriptionRedeemComposable(
    navHostController: NavHostController,
    onEvent: (GiftSubscriptionEvents) -> Unit
) {
    val viewModel = giftSubscriptionViewModel(navHostController)
    val state by viewModel.screenState.collectAsState()
    val context = LocalContext.current
    LevelScaffold(onBack = remember(viewModel, navHostController) { ResetStateNavigationAction(viewModel, navHostController, 0) as () -> Unit }) {
        GiftRedeemScreenContent(
            state = state,
            onEvent = onEvent,
            onContactSupport = remember(context) { GiftSubscriptionSupportAction(context, 1) as () -> Unit },
            onStartNow = remember(viewModel, navHostController) { ResetStateNavigationAction(viewModel, navHostController, 1) as () -> Unit }
        )
    }
}
