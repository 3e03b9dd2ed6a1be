/*
 * Renders one of five gift-subscription screens, picked by the integer destination, and wires each
 * screen's callbacks to navigation calls or to GiftSubscriptionViewModel methods. Each branch
 * except the fallback gets its view model through the private extension at the end, which scopes
 * it to the parent graph's back stack entry, so screens in that graph share one instance when that
 * entry is found. Screen state is collected from screenStateFlow, and callbacks are wrapped in
 * remember keyed on what they capture, so recompositions reuse the same lambda instances.
 */
package level.game.feature_gift_a_subscription

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel
import level.game.feature_gift_a_subscription.presenation.screens.AddEditTemplateScreen
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseFailedScreen
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseHistoryScreen
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseSuccessfulScreen
import level.game.feature_gift_a_subscription.presenation.screens.GiftRedeemScreen
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * Content of the gift subscription destinations, selected by [destination].
 */
class GiftSubscriptionDestinationContent(val navController: NavHostController, val destination: Int) {
    /**
     * The back stack entry `it` supplies both the typed route arguments read in branches 0 and 1
     * and the destination whose parent route picks the view model owner.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        val navController = navController
        // The mapping is 0 for the template editor, 1 for purchase success, 2 for purchase history
        // and 3 for redeem; any other value, negative ones included, shows the failure screen.
        when (destination) {
            0 -> {
                val screen = it.toRoute<Screens.GiftSubscriptionTemplateScreen>()
                val isInEditMode = screen.isInEditMode
                // A missing orderId becomes an empty string, so the screen always receives a
                // non-null id.
                val orderId = screen.orderId ?: ""
                val giftSubscriberViewModel: GiftSubscriptionViewModel =
                    it.giftSubscriptionViewModel(navController)

                val state by giftSubscriberViewModel.screenStateFlow.collectAsState()

                // Keying on the view model keeps the same function reference across
                // recompositions; a new one is made only if a different view model instance is
                // returned.
                val onEvent = remember(giftSubscriberViewModel) { giftSubscriberViewModel::onEvent }

                AddEditTemplateScreen(
                    state = state,
                    onEvent = onEvent,
                    navigateBack = remember(navController) {
                        { navController.navigateUp() }
                    },
                    isInEditMode = isInEditMode,
                    orderId = orderId,
                    openChangeTemplateCover = remember(navController) {
                        { navController.navigate(Screens.GiftSubscriptionCoverScreen) }
                    },
                    openChangeTemplateCard = remember(navController) {
                        { navController.navigate(Screens.GiftSubscriptionCardScreen) }
                    },
                    openGiftToPicker = remember(navController) {
                        { navController.navigate(Screens.GiftSubscriptionGiftToPickerScreen) }
                    },
                    initGift = giftSubscriberViewModel.initialized,
                    clearGiftDetails = remember(giftSubscriberViewModel) {
                        { giftSubscriberViewModel.clearGiftDetails() }
                    },
                    paymentSuccessCallback = remember(giftSubscriberViewModel) {
                        { giftSubscriberViewModel.paymentSuccessCallback(it) }
                    }
                )
            }

            1 -> {
                val screen = it.toRoute<Screens.GiftSubscriptionPaymentSuccessfulScreen>()
                // A null isOrderDetails is treated as false before being passed on as isBackStack.
                val isBackStack = screen.isOrderDetails ?: false
                val viewModel: GiftSubscriptionViewModel =
                    it.giftSubscriptionViewModel(navController)
                val state by viewModel.screenStateFlow.collectAsState()
                val onEvent = remember(viewModel) {
                    viewModel::onEvent
                }

                // toList copies visibleCards into a new list each time this branch recomposes, so
                // the screen gets a snapshot rather than the view model's own collection.
                GiftPurchaseSuccessfulScreen(
                    visibleCardList = viewModel.visibleCards.toList(),
                    state = state,
                    onEvent = onEvent,
                    navigateBack = remember(navController) { { navController.navigateUp() } },
                    goBackToOrderPage = remember(navController) { { navController.popBackStack() } },
                    isBackStack = isBackStack
                )
            }

            2 -> {
                val viewModel: GiftSubscriptionViewModel =
                    it.giftSubscriptionViewModel(navController)

                val context = LocalContext.current
                val state by viewModel.screenStateFlow.collectAsState()
                val onEvent = remember(viewModel) {
                    viewModel::onEvent
                }

                // paymentClicked passes the screen's argument to preparePayment together with the
                // context and the nav controller, which lets the view model start the payment flow
                // and navigate on its own.
                GiftPurchaseHistoryScreen(
                    state = state,
                    onEvent = onEvent,
                    paymentClicked = remember(viewModel, context, navController) {
                        { viewModel.preparePayment(it, context, navController) }
                    },
                    navigateBack = remember(navController) { { navController.navigateUp() } }
                )
            }

            3 -> {
                val viewModel: GiftSubscriptionViewModel =
                    it.giftSubscriptionViewModel(navController)

                val context = LocalContext.current

                // userState is kept as a State object rather than delegated with by, so the
                // enableEmailClicked lambda reads value when it is clicked and gets the latest
                // user state, even though that lambda is remembered only once per State instance.
                val userState = viewModel.userState.collectAsState()

                val state by viewModel.screenStateFlow.collectAsState()

                val onEvent = remember(viewModel) {
                    viewModel::onEvent
                }

                GiftRedeemScreen(
                    state = state,
                    onEvent = onEvent,
                    navigateBack = remember(viewModel, navController) {
                        {
                            // The shared view model is reset before leaving, because when it is
                            // scoped to the parent graph it outlives this destination and would
                            // otherwise keep the redeem state.
                            viewModel.resetState()
                            navController.navigateUp()
                        }
                    },
                    resetState = remember(viewModel, navController) {
                        {
                            // Same reset as navigateBack, but this one pops the back stack instead
                            // of calling navigateUp.
                            viewModel.resetState()
                            navController.popBackStack()
                        }
                    },
                    enableEmailClicked = remember(userState, context) {
                        { context.enableEmail(userState.value) }
                    }
                )
            }

            else -> {
                // The fallback needs no view model, only the context for contactSupport.
                val context = LocalContext.current
                GiftPurchaseFailedScreen(
                    contactSupport = remember(context) { { context.contactSupport() } },
                    goBackToOrderPage = remember(navController) { { navController.popBackStack() } }
                )
            }
        }
    }
}

// Shares one view model across the gift screens by scoping it to the parent graph's back stack entry,
// falling back to the current owner when that entry is not available.
@Composable
private inline fun NavBackStackEntry.giftSubscriptionViewModel(navController: NavHostController): GiftSubscriptionViewModel {
    // With no parent graph or no parent route, the view model comes from the default owner, which
    // is this entry, so it is not shared.
    val parentRoute = destination.parent?.route ?: return hiltViewModel()
    // Keyed on this entry, the parent lookup runs once per entry instead of on every
    // recomposition; a null result means the parent entry was not found.
    val parentEntry = remember(this) { navController.getSafeBackStackEntry(parentRoute) }
    // When the parent entry is missing, this also falls back to a view model owned by the current
    // entry.
    return parentEntry?.let { hiltViewModel<GiftSubscriptionViewModel>(it) } ?: hiltViewModel()
}
