/*
 * Navigation destinations for the subscription cancel flow. Each destination gets its
 * MySubscriptionViewModel from cancelFlowViewModel, so while the parent graph entry is on the back
 * stack the screens read one shared statsFlow and userState, and their callbacks go to helper
 * actions built from that view model and the nav controller. Most destinations start their data
 * load once on entering composition. Several also re-run a navigation effect whenever
 * cancellationOfferPurchaseState changes, so a purchase result moves the user on. On the trial
 * path, the trial screen leads to the offer only while it is purchasable and its discounted
 * product is loaded, and otherwise to the reasons. Refusing the offer cancels the membership and
 * clears the back stack to the fail screen. The three payment-result composables at the end use a
 * view model scoped to their own entry.
 */
package level.game.feature_my_subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import level.game.feature_my_subscription.presentation.CancelSubscriptionStatsScreen
import level.game.feature_my_subscription.presentation.CancelSubsMemeScreen
import level.game.feature_my_subscription.presentation.CancelTrailContent
import level.game.feature_my_subscription.presentation.CancelTrailOfferFailScreen
import level.game.feature_my_subscription.presentation.CancelTrailOfferScreen
import level.game.feature_my_subscription.presentation.CancelTrailOfferSuccessScreen
import level.game.feature_my_subscription.presentation.SubscriptionCancelScreenUI
import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel
import level.game.level_core.components.payment_screens.CommonPaymentFailedScreen
import level.game.level_core.components.payment_screens.PaymentSuccessfulScreen
import level.game.level_core.components.payment_screens.PaymentPendingScreen as CommonPaymentPendingScreen
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.safeNavigate
import unnamed.LocalLevelContext

/**
 * The cancel flow's screens share one MySubscriptionViewModel, scoped to the MySubscriptionParent
 * graph entry while it is on the back stack; otherwise to the screen's own entry.
 */
@Composable
private fun cancelFlowViewModel(navController: NavHostController): MySubscriptionViewModel {
    // The lookup is remembered per navController, so it does not repeat on recomposition. If the
    // parent entry was missing at first composition, the remembered null stays until the
    // controller changes.
    val parentEntry = remember(navController) {
        navController.getSafeBackStackEntry<Screens.MySubscriptionParent>()
    }
    // Using the parent entry as the ViewModelStoreOwner gives every screen in the graph the same
    // instance. The fallback is scoped to this screen's entry alone, so nothing is shared in that
    // case.
    return parentEntry?.let { hiltViewModel<MySubscriptionViewModel>(it) } ?: hiltViewModel()
}

/**
 * What the user would lose, with "Keep my plan" and "Continue to cancel membership" (which first
 * shows the cancellation offer sheet while it can be bought).
 */
@Composable
fun CancelSubscriptionStatsDestination(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel = cancelFlowViewModel(navController)
    // This is kept as a State object rather than a delegated value so it can be handed to the
    // effect and action helpers below.
    val uiState = viewModel.statsFlow.collectAsState()
    val user by viewModel.userState.collectAsState()
    val context = LocalContext.current
    val levelContext = LocalLevelContext.current
    // Keyed on Unit, the load starts once when the destination enters composition and is not
    // restarted by recomposition. It is cancelled if the screen leaves composition.
    LaunchedEffect(Unit) {
        LoadSubscriptionDataEffect(viewModel)
    }
    // Each purchase state of the cancellation offer leads to its result screen at most once.
    LaunchedEffect(uiState.value.cancellationOfferPurchaseState) {
        // This also runs on first composition with whatever purchase state is current, not only
        // after a change.
        CancelOutcomeNavEffect(navController, uiState)
    }
    // The action builders are called during composition, so each recomposition hands the screen
    // freshly built callbacks.
    CancelSubscriptionStatsScreen(
        user = user,
        onBack = onUserWantsToCancelSubscription(eventHelper, navController, uiState),
        onCancel = { navController.popBackStack() },
        onDismiss = KeepSubscriptionAction(eventHelper, viewModel, navController),
        state = uiState.value,
        eventHelper = eventHelper,
        onBuyClicked = { ViewModelContextAction(viewModel, context, 0).invoke() },
        isPremium = levelContext.isPremium.value
    )
}

/** The reason list and feedback; continuing leads to the final screen. */
@Composable
fun CancelSubscriptionReasonDestination(navController: NavHostController, eventHelper: EventHelper) {
    // No load is started here, so this screen shows whatever the shared view model already holds
    // from the earlier screens.
    val viewModel = cancelFlowViewModel(navController)
    val user by viewModel.userState.collectAsState()
    // selectedReason and otherReason are Compose state held in the view model, so choosing a
    // reason or typing recomposes this screen through the setters passed below.
    val selectedReason by viewModel.selectedReason
    val otherReason by viewModel.otherReason
    SubscriptionCancelScreenUI(
        user = user,
        selectedReason = selectedReason,
        writtenFeedback = otherReason,
        onFeedbackChanged = OtherReasonSetter(viewModel),
        onReasonSelected = SelectedReasonSetter(viewModel),
        onBack = { navController.popBackStack() },
        onCancelSubscription = finalCancelConfirmationDismissAction(eventHelper, navController),
        keepMyPlan = reasonKeepSubscriptionAction(eventHelper, viewModel, navController)
    )
}

/**
 * The final confirmation. Cancelling saves the reason and cancels; on each resume (for example
 * back from the store's subscription page) the stats reload and onClose refreshes the user.
 */
@Composable
fun CancelSubscriptionFinalDestination(
    navController: NavHostController,
    eventHelper: EventHelper,
    onClose: () -> Unit
) {
    val viewModel = cancelFlowViewModel(navController)
    val user by viewModel.userState.collectAsState()
    val uiState = viewModel.statsFlow.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        LoadSubscriptionDataEffect(viewModel)
    }
    // The key is the same as on the stats screen, so a purchase made from the final screen's offer
    // is routed by the same outcome effect.
    LaunchedEffect(uiState.value.cancellationOfferPurchaseState) {
        CancelOutcomeNavEffect(navController, uiState)
    }
    // enabled needs both canPurchaseCancellationOffer and a non-null discountedProductData, the
    // same test as the trial path. For example, if the offer is purchasable but its product has
    // not loaded, enabled is false.
    CancelSubsMemeScreen(
        user = user,
        onCancelSubscription = finalCancelConfirmationAction(eventHelper, viewModel, context),
        onBack = { NavigationActionFunction(navController, 1).invoke() },
        keepMyPlan = finalCKeepSubscriptionAction(eventHelper, viewModel, navController),
        onBuyClicked = { ViewModelContextAction(viewModel, context, 1).invoke() },
        enabled = uiState.value.canPurchaseCancellationOffer && uiState.value.discountedProductData != null,
        state = uiState.value,
        eventHelper = eventHelper,
        refreshAllData = closeCancelSubscriptionScreenAndRefreshUserDetailsActions(onClose, viewModel)
    )
}

/** The trial-cancel screen: continue the trial, or go on to the offer (or the reasons). */
@Composable
fun CancelTrailDestination(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel = cancelFlowViewModel(navController)
    val uiState = viewModel.statsFlow.collectAsState()
    val levelContext = LocalLevelContext.current
    LaunchedEffect(Unit) {
        LoadSubscriptionDataEffect(viewModel)
    }
    // This is built once per composition, outside the click lambda, and reused by the else branch.
    val toReasons = onUserWantsToCancelSubscription(eventHelper, navController, uiState)
    CancelTrailContent(
        state = uiState.value,
        eventHelper = eventHelper,
        onBack = { navController.popBackStack() },
        onCancelMember = {
            if (uiState.value.canPurchaseCancellationOffer && uiState.value.discountedProductData != null) {
                // This is reached only when the offer is purchasable and its discounted product is
                // present. A null product falls through to the reason path.
                navController.safeNavigate(Screens.CancelTrailOfferScreen)
            } else {
                toReasons()
            }
        },
        onContinueTrail = continuePracticeActionIfTrail(eventHelper, levelContext, navController)
    )
}

/** The cancellation offer: buy it, or cancel the membership. */
@Composable
fun CancelTrailOfferDestination(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel = cancelFlowViewModel(navController)
    val uiState = viewModel.statsFlow.collectAsState()
    val context = LocalContext.current
    val levelContext = LocalLevelContext.current
    LaunchedEffect(Unit) {
        // This screen loads through LoadUserStatsEffect, which receives uiState, instead of the
        // LoadSubscriptionDataEffect the other screens use.
        LoadUserStatsEffect(viewModel, uiState)
    }
    LaunchedEffect(uiState.value.cancellationOfferPurchaseState) {
        // Purchase-state changes here go to CancelFlowNavEffect, which also gets the event helper
        // and level context, not CancelOutcomeNavEffect.
        CancelFlowNavEffect(navController, eventHelper, levelContext, uiState)
    }
    val cancelMembership = finalCancelConfirmationAction(eventHelper, viewModel, context)
    // Declining calls cancelMembership and then, in the same click, navigates with popUpTo(0),
    // which clears the back stack, so back from the fail screen does not re-enter the flow.
    CancelTrailOfferScreen(
        eventHelper = eventHelper,
        state = uiState.value,
        onBack = { navController.popBackStack() },
        onPositiveClick = { ViewModelContextAction(viewModel, context, 0).invoke() },
        onNegativeClick = {
            cancelMembership()
            navController.safeNavigate(Screens.CancelTrailOfferFailScreen) { popUpTo(0) }
        }
    )
}

/** The offer was bought: continue to home. */
@Composable
fun CancelTrailOfferSuccessDestination(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel = cancelFlowViewModel(navController)
    val uiState by viewModel.statsFlow.collectAsState()
    val levelContext = LocalLevelContext.current
    // One action serves both back and Continue, so system back behaves exactly like the Continue
    // button.
    val toHome = ContinueOfferAction(eventHelper, levelContext, navController)
    CancelTrailOfferSuccessScreen(
        eventHelper = eventHelper,
        onBack = toHome,
        statsUiState = uiState,
        onContinueClick = toHome
    )
}

/** The trial was cancelled: continue meditating at home. */
@Composable
fun CancelTrailOfferFailureDestination(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel = cancelFlowViewModel(navController)
    val uiState by viewModel.statsFlow.collectAsState()
    val levelContext = LocalLevelContext.current
    // As on the success screen, back and Done share this action.
    val toHome = continueMeditatingActionIfTrail(eventHelper, levelContext, navController)
    CancelTrailOfferFailScreen(
        eventHelper = eventHelper,
        onBack = toHome,
        statsUiState = uiState,
        onDoneClick = toHome
    )
}

/** The cancel flow's purchase succeeded; the date is the one the purchase set, if any. */
@Composable
fun PaymentSuccessful(isScreenComingFromDeepLink: Boolean, isForTrail: Boolean, onClose: () -> Unit) {
    // hiltViewModel() with no owner scopes to this entry, so updatePaymentDate comes from this
    // instance rather than the shared cancel-flow one.
    val viewModel: MySubscriptionViewModel = hiltViewModel()
    val uiState by viewModel.statsFlow.collectAsState()
    PaymentSuccessfulScreen(validTill = uiState.updatePaymentDate, onContinue = onClose)
}

/** The cancel flow's purchase failed: close, or retry. */
@Composable
fun PaymentFailedScreen(isRetryVisible: Boolean, isForTrail: Boolean, onClose: () -> Unit, onRetry: () -> Unit) {
    // This uses its own entry-scoped instance; only userState is read from it.
    val viewModel: MySubscriptionViewModel = hiltViewModel()
    val user by viewModel.userState.collectAsState()
    CommonPaymentFailedScreen(onDismiss = onClose, onRetry = onRetry, user = user)
}

/** The cancel flow's purchase is pending. */
@Composable
fun PaymentPendingScreen(onClose: () -> Unit) {
    // This is also scoped to its own entry; user is collected just to pass to the pending screen.
    val viewModel: MySubscriptionViewModel = hiltViewModel()
    val user by viewModel.userState.collectAsState()
    CommonPaymentPendingScreen(onAction = onClose, user = user)
}
