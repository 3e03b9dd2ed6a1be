package level.game.feature_payments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import level.game.feature_payments.presentation.PaymentSucessfulScreen
import level.game.feature_payments.presentation.PaymentUnSuccessfulScreen
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.feature_payments.presentation.UpsellPremiumScreen
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.getTodaysDate
import unnamed.LocalLevelContext

/**
 * Payment result and upsell destinations of the payments graph.
 */
fun NavGraphBuilder.paymentsNavigation(
    navController: NavHostController,
    eventHelper: EventHelper
) {
    /**
     * Payment successful screen.
     */
    composable<Screens.PaymentSuccessScreen> { backStackEntry ->
        val viewModel = resolveViewModel<PaymentsViewModel>(backStackEntry, navController)
        val paymentPageState by viewModel.state.collectAsState()
        val paymentSuccessData = backStackEntry.toRoute<Screens.PaymentSuccessScreen>()
        // Format data to display on the UI.
        val userDate = (
                paymentSuccessData.premiumTill.ifEmpty {
                    // The route's premiumTill takes priority; the state's updatePaymentDate is
                    // used only when the route carries none, so userDate can still be empty.
                    paymentPageState.updatePaymentDate.ifEmpty { "" }
                }
                )

        // Read here during composition because a CompositionLocal cannot be read inside the
        // onSuccess callback.
        val levelUI = LocalLevelContext.current

        // Keyed on Unit, so it runs once each time this destination enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.onSubscriptionSuccessAction()
        }

        val inputDate = paymentPageState.userCreatedAt
        // Days since the account was created; 10 when the creation date is unknown.
        val days = if (inputDate.isNotEmpty()) {
            // Converted to the same yyyy/MM/dd form as today's date so both sides of the
            // difference match; a failed conversion passes an empty string instead.
            val dateAsYouWant = inputDate.getDateAsYouWant(
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                outputFormat = "yyyy/MM/dd"
            )
            getDifferenceBetweenDates(
                oldDate = dateAsYouWant ?: "",
                newDate = getTodaysDate(format = "yyyy/MM/dd"),
            )
        } else {
            10
        }

        val benefits =
            paymentPageState.dynamicUiList?.freeTrialData?.benefits ?: emptyList()
        val otherBenefits = paymentPageState.dynamicUiList?.benefits ?: emptyList()
        PaymentSucessfulScreen(
            days = days,
            userDate = userDate,
            benefits = benefits,
            otherBenefits = otherBenefits,
            onSuccess = { viewModel.onSubscriptionActivated(levelUI, eventHelper, navController) },
        )
    }

    /**
     * Payment failed screen.
     */
    composable<Screens.PaymentUnsuccessfulScreen> {
        // Scoped to the parent graph when one exists, so this screen shares state with the other
        // payment destinations.
        val viewModel = resolveViewModel<PaymentsViewModel>(it, navController)
        val context = LocalContext.current
        val paymentPageState = viewModel.state.collectAsState()
        val currentUserDetails = viewModel.currentUserData.collectAsState()

        // Runs on first composition and again whenever the payment state changes, so each
        // transition is reported.
        LaunchedEffect(paymentPageState.value.currentPaymentState) {
            eventHelper.trackPaymentState(paymentPageState.value, navController)
        }
        PaymentUnSuccessfulScreen(
            onEvent = { viewModel.retryPayment(eventHelper, navController) },
            onSubscriptionLaunchAction = {
                viewModel.launchSubscription(context, navController, paymentPageState.value)
            },
            user = currentUserDetails.value,
            onNavigationAction = { navController.popBackStack() },
        )
    }

    /**
     * Premium upsell screen.
     */
    composable<Screens.UpsellPremiumScreen> {
        val viewModel = resolveViewModel<PaymentsViewModel>(it, navController)
        val paymentPageState = viewModel.state.collectAsState()
        val upsellState = viewModel.upsellState.collectAsState()

        LaunchedEffect(upsellState.value.upsellProductDetails) {
            viewModel.onUpsellProductsChanged(upsellState.value)
        }

        // A parent-scoped view model outlives this destination, so upsell state is cleared on
        // leaving to keep the next visit from showing stale products.
        DisposableEffect(Unit) {
            onDispose { viewModel.clearUpsellState() }
        }

        LaunchedEffect(paymentPageState.value.currentPaymentState) {
            eventHelper.trackUpsellPaymentState(paymentPageState.value, upsellState.value, navController)
        }

        UpsellPremiumScreen(
            upsellState.value.productCardDetails,
            upsellState.value.faqs,
            viewModel::onEvent,
            upsellState.value.upsellFeatures,
            paymentPageState.value.selectedPlan,
            { viewModel.onUpsellDismissed(navController) },
            paymentPageState.value,
            upsellState.value,
        )
    }
}

/**
 * Returns the view model scoped to the parent graph's back stack entry when it exists,
 * otherwise the one of the current [LocalViewModelStoreOwner][androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner].
 */
@Composable
private inline fun <reified T : ViewModel> resolveViewModel(
    entry: NavBackStackEntry,
    navHost: NavHostController
): T {
    // A destination with no parent graph route has no shared owner, so it uses the current one.
    val route = entry.destination.parent?.route
    return if (route == null) {
        hiltViewModel()
    } else {
        // Remembered per entry so the back stack lookup is not repeated on recomposition; a
        // missing parent entry falls back to the current owner's view model.
        val parentEntry = remember(entry) { navHost.getSafeBackStackEntry(route) }
        parentEntry?.let { hiltViewModel<T>(it) } ?: hiltViewModel()
    }
}
