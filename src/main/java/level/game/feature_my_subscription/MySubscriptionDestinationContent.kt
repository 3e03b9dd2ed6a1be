/*
 * Renders one step of a subscription-cancellation flow, choosing the step from the fixed
 * screenIndex and wiring each screen's callbacks to navigation routes, EventHelper analytics calls
 * and MySubscriptionViewModel actions. The view model is scoped to the parent navigation graph's
 * entry when one is found, so sibling steps share stats, the selected reason and the offer
 * purchase state. Steps 0 and 3 watch that purchase state and move to the offer success or fail
 * route when it becomes Success or Failure. Steps 4 and above and any other index show result
 * screens that send the user back to the main or subscription routes.
 */
package level.game.feature_my_subscription

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_my_subscription.presentation.CancelSubscriptionPage
import level.game.feature_my_subscription.presentation.CancelTrailOfferFailScreen
import level.game.feature_my_subscription.presentation.CancelTrailOfferScreen
import level.game.feature_my_subscription.presentation.CancelTrailOfferSuccessScreen
import level.game.feature_my_subscription.presentation.CancelTrailScreen
import level.game.feature_my_subscription.presentation.SubscriptionCancelReasonScreen
import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.getSafeBackStackEntry
import unnamed.LocalLevelContext
import androidx.compose.runtime.remember

/**
 * One instance serves one destination; screenIndex is set at construction and never changes, so
 * each instance always renders the same branch.
 */
class MySubscriptionDestinationContent(
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val screenIndex: Int,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Resolved on every composition, but the lookup below is remembered per back stack entry,
        // so the same view model comes back each time.
        val viewModel = resolveViewModel(navBackStackEntry)

        // Indexes 0 to 4 have their own branches; every other value, including negatives, falls to
        // the else branch and shows the offer fail screen.
        when (screenIndex) {
            0 -> {
                val state by viewModel.statsFlow.collectAsState()

                // Keyed on Unit, so it runs once each time this step enters composition and reads
                // the state as it was then; stats are fetched only if the user state or the
                // careers list is still null.
                LaunchedEffect(Unit) {
                    if (state.userState == null || state.userCareersList == null) {
                        viewModel.getStatsFlow()
                    }
                }

                // Restarts whenever the purchase state changes and also runs on first composition,
                // so a Failure or Success already held in the shared view model navigates as soon
                // as this step appears; any other state does nothing.
                LaunchedEffect(state.cancellationOfferPurchaseState) {
                    when (state.cancellationOfferPurchaseState) {
                        is PaymentProcessor.ProductState.Failure -> {
                            navController.navigate(NavigationRoute.CANCELLATION_OFFER_FAIL_NAV)
                        }
                        is PaymentProcessor.ProductState.Success -> {
                            navController.navigate(NavigationRoute.CANCELLATION_OFFER_SUCCESS_NAV)
                        }
                        else -> Unit
                    }
                }

                // Kept here because launchSaleOfferPurchase needs an Android Context and
                // LocalContext can only be read during composition, not inside the click lambda.
                val context = LocalContext.current
                val profileData by viewModel.userState.collectAsState()

                // Two flows feed this page: profileData comes from userState and state from
                // statsFlow. On keep, the code logs the event, calls keepUserSubscription with
                // zero scroll values, stores NavigateToMain and then navigates to the main route.
                CancelSubscriptionPage(
                    state = profileData,
                    onExitClick = {
                        eventHelper.subCancelClick("hard")
                        if (state.canPurchaseCancellationOffer) {
                            // When the cancellation offer can still be bought, exit goes to the
                            // cancel route first. For example, canPurchaseCancellationOffer = true
                            // leads to SUBSCRIPTION_CANCEL_NAV.
                            navController.navigate(NavigationRoute.SUBSCRIPTION_CANCEL_NAV)
                        } else {
                            // With no offer available, exit goes straight to the cancel-reason
                            // route.
                            navController.navigate(NavigationRoute.SUBSCRIPTION_CANCEL_REASON_NAV)
                        }
                    },
                    push = { navController.popBackStack() },
                    onKeepClick = {
                        eventHelper.subKeep("hard")
                        viewModel.keepUserSubscription(
                            actionSource = "cancel_screen",
                            viewSource = "cancel_screen",
                            scrollIndex = 0,
                            lastScrollOffset = 0,
                        )
                        viewModel.saveEvent(CancelSubscriptionEvent.NavigateToMain)
                        navController.navigate(NavigationRoute.MAIN_NAV)
                    },
                    subUserStatistic = state,
                    eventHelper = eventHelper,
                    launchSaleOfferPurchase = { viewModel.launchSaleOfferPurchase(context) },
                    canPurchaseCancellationOffer = state.canPurchaseCancellationOffer,
                )
            }

            1 -> {
                val state by viewModel.userState.collectAsState()
                // Read by delegation, so the screen recomposes when the view model changes the
                // selection or the free-text reason, and the values persist while the shared view
                // model lives.
                val selectedReason by viewModel.selectedReason
                val otherReason by viewModel.otherReason

                // onDismiss and onBackClick both log a keep with different sources. Only
                // onBackClick resets the saved event to None before returning to the cancel route.
                SubscriptionCancelReasonScreen(
                    state = state,
                    selectedReason = selectedReason,
                    otherReason = otherReason,
                    onReasonSelected = viewModel::onReasonSelected,
                    onFeedbackChanged = viewModel::onFeedbackChanged,
                    onCancelClick = { navController.navigate(NavigationRoute.SUBSCRIPTION_CANCEL_REASON_NAV) },
                    onDismiss = {
                        eventHelper.subKeep("soft_confirm")
                        navController.navigate(NavigationRoute.MAIN_NAV)
                    },
                    onBackClick = {
                        eventHelper.subKeep("soft_stay")
                        viewModel.saveEvent(CancelSubscriptionEvent.None)
                        navController.navigate(NavigationRoute.SUBSCRIPTION_CANCEL_NAV)
                    },
                )
            }

            2 -> {
                val levelContext = LocalLevelContext.current
                val state by viewModel.statsFlow.collectAsState()

                LaunchedEffect(Unit) {
                    // Asks for testimonials for chapter id 1 once each time this step enters
                    // composition.
                    viewModel.getTestimonialsByChapterId(1)
                }

                // Unlike step 0, these analytics calls pass levelContext along with the source
                // tag.
                CancelTrailScreen(
                    onExit = { navController.navigate(NavigationRoute.SUBSCRIPTION_NAV) },
                    push = {
                        eventHelper.subCancelClick("trail", levelContext)
                        if (state.canPurchaseCancellationOffer) {
                            // An available offer diverts the cancel tap to the offer route instead
                            // of the cancel route.
                            navController.navigate(NavigationRoute.CANCELLATION_OFFER_NAV)
                        } else {
                            navController.navigate(NavigationRoute.SUBSCRIPTION_CANCEL_NAV)
                        }
                    },
                    push2 = {
                        eventHelper.subKeep("trail", levelContext)
                        navController.navigate(NavigationRoute.MAIN_NAV)
                    },
                    subUserStatistic = state,
                    eventHelper = eventHelper,
                )
            }

            3 -> {
                val levelContext = LocalLevelContext.current
                val state by viewModel.statsFlow.collectAsState()
                val context = LocalContext.current

                // Fetches stats on every entry, with no null check as in step 0.
                LaunchedEffect(Unit) {
                    viewModel.getStatsFlow()
                }

                LaunchedEffect(Unit) {
                    // Clears any purchase result left in the shared view model from an earlier
                    // attempt, once per entry.
                    viewModel.resetCancellationOfferPurchaseState()
                }

                // Works like step 0's effect, but logs a keep tagged with the offer outcome before
                // navigating.
                LaunchedEffect(state.cancellationOfferPurchaseState) {
                    when (state.cancellationOfferPurchaseState) {
                        is PaymentProcessor.ProductState.Failure -> {
                            eventHelper.subKeep("cancel_offer_fail", levelContext)
                            navController.navigate(NavigationRoute.CANCELLATION_OFFER_FAIL_NAV)
                        }

                        is PaymentProcessor.ProductState.Success -> {
                            eventHelper.subKeep("cancel_offer_success", levelContext)
                            navController.navigate(NavigationRoute.CANCELLATION_OFFER_SUCCESS_NAV)
                        }

                        else -> Unit
                    }
                }

                // push2 logs the cancel tap and starts the offer purchase; onKeep logs a keep,
                // navigates to the main route and then also starts the offer purchase.
                CancelTrailOfferScreen(
                    subUserStatistic = state,
                    eventHelper = eventHelper,
                    push = { navController.navigate(NavigationRoute.SUBSCRIPTION_NAV) },
                    push2 = {
                        eventHelper.subCancelClick("trail_offer", levelContext)
                        viewModel.launchSaleOfferPurchase(context)
                    },
                    onKeep = {
                        eventHelper.subKeep("trail", levelContext)
                        navController.navigate(NavigationRoute.MAIN_NAV)
                        viewModel.launchSaleOfferPurchase(context)
                    },
                )
            }

            4 -> {
                val levelContext = LocalLevelContext.current
                val state by viewModel.statsFlow.collectAsState()

                LaunchedEffect(Unit) {
                    // Refreshes stats on entry so the success screen shows data fetched after the
                    // purchase.
                    viewModel.getStatsFlow()
                }

                // Exit goes to the main route; push logs a keep for the successful offer and opens
                // the subscription route.
                CancelTrailOfferSuccessScreen(
                    onExit = { navController.navigate(NavigationRoute.MAIN_NAV) },
                    subUserStatistic = state,
                    push = {
                        eventHelper.subKeep("cancel_offer_success", levelContext)
                        navController.navigate(NavigationRoute.SUBSCRIPTION_NAV)
                    },
                    eventHelper = eventHelper,
                )
            }

            else -> {
                // This fallback branch does no fetch and shows whatever statsFlow already holds.
                val levelContext = LocalLevelContext.current
                val state by viewModel.statsFlow.collectAsState()

                CancelTrailOfferFailScreen(
                    onExit = { navController.navigate(NavigationRoute.MAIN_NAV) },
                    subUserStatistic = state,
                    push = {
                        eventHelper.subKeep("cancel_offer_fail", levelContext)
                        navController.navigate(NavigationRoute.SUBSCRIPTION_NAV)
                    },
                    eventHelper = eventHelper,
                )
            }
        }
    }

    // Shares the view model of the parent graph's back stack entry when there is one.
    @Composable
    private fun resolveViewModel(navBackStackEntry: NavBackStackEntry): MySubscriptionViewModel {
        // If the destination has no parent graph route, the view model is scoped to this entry
        // alone and nothing is shared.
        val parentRoute = navBackStackEntry.destination.parent?.route
            ?: return hiltViewModel()
        // Remembered per entry, so the back stack lookup happens once per entry instead of on
        // every recomposition. A null result is handled below.
        val parentEntry = remember(navBackStackEntry) {
            navController.getSafeBackStackEntry(parentRoute)
        }
        // Keying the view model to the parent entry makes every step in the same graph receive one
        // instance. If the parent entry cannot be found, the view model falls back to this entry's
        // own scope.
        return parentEntry?.let { backStackEntry ->
            hiltViewModel<MySubscriptionViewModel>(backStackEntry)
        } ?: hiltViewModel()
    }
}
