/*
 * Builds the payments page for one back stack entry. It finds a view model, reads the parent route
 * arguments and the user's contact details, starts the page's data loads and error toasts, then
 * hands state and callbacks to PaymentsScreen. Product taps and the buy button become view model
 * events. Purchase outcomes reported by the page navigate to the success, failure or pending
 * screen, or pop back.
 */
package level.game.feature_payments

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.launch
import level.game.feature_payments.presentation.PaymentFailedLambda
import level.game.feature_payments.presentation.PaymentPageEvents
import level.game.feature_payments.presentation.PaymentsScreen
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.feature_payments.presentation.paymentsScreenPurchaseEffect
import level.game.feature_payments.presentation.paymentsScreenToast
import level.game.feature_payments.presentation.sendInitialPaymentEvents
import level.game.feature_payments.presentation.showRazorpayErrorToast
import level.game.feature_payments.presentation.showStripeErrorToast
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.observeLifecycleEvents
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import unnamed.LocalLevelContext

@Composable
fun PaymentScreenContent(
    navController: NavHostController,
    eventHelper: EventHelper,
    screenPadding: Float,
    backStackEntry: NavBackStackEntry
) {
    val destination = backStackEntry.destination
    // The payment graph's route, so the page shares its view model with the result destinations
    // (PaymentsNavigationRoute resolves theirs the same way).
    val route = destination.parent?.route

    // With no parent route, or no entry found for it, the view model falls back to the one scoped
    // to this destination.
    val viewModel: PaymentsViewModel = if (route == null) {
        hiltViewModel()
    } else {
        val parent = remember(backStackEntry) {
            navController.getSafeBackStackEntry(route)
        }
        if (parent == null) hiltViewModel() else hiltViewModel(parent)
    }

    val paymentsState = viewModel.paymentPageState.collectAsState()
    val userState by viewModel.authUser.collectAsState()

    // getBackStackEntry throws when PaymentParent is not on the stack, so the lookup yields null
    // and the route arguments below fall back to empty strings.
    val paymentParentEntry = remember(backStackEntry) {
        try {
            navController.getBackStackEntry(Screens.PaymentParent::class)
        } catch (_: Exception) {
            null
        }
    }

    // The Activity is passed to buy events and to the error toasts.
    val activity = LocalContext.current as Activity
    val levelContext = LocalLevelContext.current

    // toRoute decodes the PaymentParent arguments: imFrom decides the gift flag, and eventOfferId
    // goes with the UI and subscription loads.
    val route2 = paymentParentEntry?.toRoute<Screens.PaymentParent>()
    val imFrom = route2?.imFrom ?: ""
    val eventOfferId = route2?.eventOfferId ?: ""

    val email = userState?.email ?: ""
    // Phone stays empty unless the user has a contact number.
    var phoneNumber = ""

    val contactNumber = userState?.contact_number
    if (contactNumber != null) {
        phoneNumber = contactNumber
    }

    val onEvent = viewModel::onEvent
    // Keyed on Unit, so the page's data is requested once when the screen enters composition.
    LaunchedEffect(Unit) {
        sendInitialPaymentEvents(onEvent)
        onEvent(PaymentPageEvents.LoadUiData(eventOfferId))
        onEvent(PaymentPageEvents.LoadInAppProductDetails)
        onEvent(PaymentPageEvents.LoadSubsProductsDetails(eventOfferId))
    }
    observeLifecycleEvents(viewModel, LocalLifecycleOwner.current.lifecycle)
    // A failed purchase sets the page's payment state to PAYMENT_FAILED (the page then reports it).
    LaunchedEffect(Unit) {
        PaymentFailedLambda(viewModel)()
    }
    // Keyed on the error value, so the toast check reruns each time subscriptionError changes,
    // including when it is cleared.
    LaunchedEffect(paymentsState.value.subscriptionError) {
        paymentsScreenToast(paymentsState.value, activity)
    }
    // An order the gateway refused is told in a toast (the page stays open, nothing is bought).
    LaunchedEffect(paymentsState.value.razorpayError) { showRazorpayErrorToast(paymentsState.value, activity) }
    // Same pattern for Stripe errors: each new stripeError value triggers the toast check.
    LaunchedEffect(paymentsState.value.stripeError) { showStripeErrorToast(paymentsState.value, activity) }

    // Only this exact source text marks the page as a gift; any other or missing imFrom does not.
    val isTrialPage = imFrom == "Subscribe Trial Page"
    val preferencesManager = viewModel.preferencesManager

    PaymentsScreen(
        isGift = isTrialPage,
        eventHelper = eventHelper,
        paymentPageState = paymentsState.value,
        // A card selects its plan; null (the Continue button) buys the selected plan.
        onProductClicked = { details ->
            if (details != null) {
                // Selecting a card only changes the chosen product; nothing is bought until the
                // Continue path.
                onEvent(PaymentPageEvents.OnProductSelected(details.productId))
            } else {
                val state = paymentsState.value
                // Buys whichever plan is selected now; isSubscription is true only if its id is
                // among the subscription product ids.
                val productId = state.selectedProductId
                onEvent(
                    PaymentPageEvents.OnBuyClicked(
                        activity = activity,
                        prefillEmail = email,
                        prefillPhone = phoneNumber,
                        productId = productId,
                        isSubscription = productId in state.subProductIds
                    )
                )
            }
        },
        // Each purchase state reported by the page goes to its result screen.
        onPaymentSuccess = {
            levelContext.mainScope.launch {
                // Runs in the level context's main scope rather than a composition scope, so
                // leaving this screen does not by itself cancel the effect once it has started.
                paymentsScreenPurchaseEffect(
                    paymentsState.value,
                    levelContext,
                    onDismiss = { navController.safeNavigate(Screens.PaymentFailureScreen) },
                    onDateChanged = { date -> navController.safeNavigate(Screens.PaymentSuccessScreen(date)) },
                    eventHelper = eventHelper,
                    onPaymentPending = { navController.safeNavigate(Screens.PaymentPendingScreen) }
                )
            }
        },
        onPaymentFailed = { navController.safeNavigate(Screens.PaymentFailureScreen) },
        onPaymentCancelled = { navController.safePopBackStack() },
        goBack = { navController.safePopBackStack() },
        bottomInset = screenPadding,
        dataPreferencesManager = preferencesManager,
        email = email,
        phoneNumber = phoneNumber,
        onPaymentDialogAction = { onEvent(PaymentPageEvents.ClearErrors) },
        onPaymentDialogDismiss = { onEvent(PaymentPageEvents.ClearErrors) },
    )
}
