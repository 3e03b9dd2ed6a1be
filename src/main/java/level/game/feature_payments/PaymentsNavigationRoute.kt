package level.game.feature_payments

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_free_trial.presentation.components.contactSupportEmailAction
import level.game.feature_payments.presentation.PaymentSuccessfulScreen
import level.game.feature_payments.presentation.PaymentUnSuccessfulScreen
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.feature_payments.presentation.UserStateSync
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.extensions.safePopBackStack
import unnamed.LocalLevelContext

/**
 * Payment result and upsell destinations of the payments graph, one per kind: 0 payment
 * successful, 1 payment failed, 2 upsell.
 */
@Composable
fun PaymentsNavigationRoute(
    navController: NavHostController,
    eventHelper: EventHelper,
    kind: Int
) {
    // Inside a NavHost destination the view model store owner is the destination's back stack entry.
    val backStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry
    when (kind) {
    /**
     * Payment successful screen.
     */
    0 -> {
        val viewModel = resolveViewModel<PaymentsViewModel>(backStackEntry, navController)
        val paymentPageState by viewModel.paymentPageState.collectAsState()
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
        // every recomposition: the user, now premium, is read again.
        LaunchedEffect(Unit) {
            UserStateSync(viewModel).run()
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
                startDate = dateAsYouWant ?: "",
                endDate = getTodaysDate(format = "yyyy/MM/dd"),
            )
        } else {
            10
        }

        val benefits =
            paymentPageState.dynamicUiList?.freeTrialData?.benefits ?: emptyList()
        val otherBenefits = paymentPageState.dynamicUiList?.benefits ?: emptyList()
        val onSuccess = remember(levelUI, navController) { HomeOrPopNavigationAction(0, navController, levelUI) }
        PaymentSuccessfulScreen(
            trialCost = userDate,
            onGetStarted = { onSuccess.invoke() },
            trialBenefits = benefits,
            normalBenefits = otherBenefits,
            trialLength = days,
        )
    }

    /**
     * Payment failed screen.
     */
    1 -> {
        // Scoped to the parent graph when one exists, so this screen shares state with the other
        // payment destinations.
        val viewModel = resolveViewModel<PaymentsViewModel>(backStackEntry, navController)
        val context = LocalContext.current
        val currentUserDetails = viewModel.authUser.collectAsState()
        // Try again resets the payment flow and goes back to the payment page. Cancel (and system
        // back) reset it too and leave the payment graph.
        val retryPayment = remember(viewModel, navController) { HomeOrPopNavigationAction(1, navController, viewModel) }
        val cancel = {
            viewModel.resetPaymentFlow()
            navController.safePopBackStack<Screens.PaymentParent>(true)
            Unit
        }
        BackHandler { cancel() }

        PaymentUnSuccessfulScreen(
            onCancel = { cancel() },
            onTryAgain = { retryPayment.invoke() },
            user = currentUserDetails.value ?: User(),
            onContactUs = { contactSupportEmailAction(currentUserDetails.value, context) },
        )
    }

    /**
     * Premium upsell screen.
     */
    // Waits on UpsellPremiumScreen (feature_payments/presentation/UpsellPremiumScreenKt.kt is out:
    // UpsellProductCard, AllPlansList and HurryBanner exist nowhere). Its body, as written against
    // another view model version (upsellState, onUpsellProductsChanged, clearUpsellState,
    // trackUpsellPaymentState, onUpsellDismissed exist nowhere):
    //  val viewModel = resolveViewModel<PaymentsViewModel>(it, navController)
    //  val paymentPageState = viewModel.state.collectAsState()
    //  val upsellState = viewModel.upsellState.collectAsState()
    //  LaunchedEffect(upsellState.value.upsellProductDetails) { viewModel.onUpsellProductsChanged(upsellState.value) }
    //  DisposableEffect(Unit) { onDispose { viewModel.clearUpsellState() } }
    //  LaunchedEffect(paymentPageState.value.currentPaymentState) {
    //      eventHelper.trackUpsellPaymentState(paymentPageState.value, upsellState.value, navController)
    //  }
    //  UpsellPremiumScreen(upsellState.value.productCardDetails, upsellState.value.faqs, viewModel::onEvent,
    //      upsellState.value.upsellFeatures, paymentPageState.value.selectedPlan, { viewModel.onUpsellDismissed(navController) },
    //      paymentPageState.value, upsellState.value)
    else -> Unit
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
