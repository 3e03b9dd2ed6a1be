package level.game.feature_payments

import androidx.compose.material3.q1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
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
import level.game.feature_affirmation.presentation.MultiActionFunction
import level.game.feature_create_playlist.presentation.components.DispatchingThunk
import level.game.feature_my_subscription.SubscriptionActionLambda
import level.game.feature_payments.presentation.PaymentsScreen
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.observeLifecycleEvents
import unnamed.LocalLevelContext

@Composable
fun PaymentScreenContent(
    navController: NavHostController,
    eventHelper: EventHelper,
    screenPadding: Float,
    backStackEntry: NavBackStackEntry
) {
    val destination = backStackEntry.destination
    val route = destination.route

    // When a back stack entry for this route is found, the view model is scoped to it and shared
    // with it. Otherwise the current scope is used.
    val viewModel: PaymentsViewModel = if (route == null) {
        hiltViewModel()
    } else {
        // Keyed on backStackEntry so the lookup runs once per entry, not on every recomposition.
        val parent = remember(backStackEntry) {
            navController.getSafeBackStackEntry(route)
        }
        if (parent == null) hiltViewModel() else hiltViewModel(parent)
    }

    val paymentsState = viewModel.paymentPageState.collectAsState()
    val userState by viewModel.userState.collectAsState()

    // getBackStackEntry throws when PaymentParent is not on the back stack. The resulting null
    // makes imFrom and eventOfferId default to empty strings.
    val paymentParentEntry = remember(backStackEntry) {
        try {
            navController.getBackStackEntry(Screens.PaymentParent::class)
        } catch (_: Exception) {
            null
        }
    }

    val context = LocalContext.current
    val levelContext = LocalLevelContext.current

    val route2 = paymentParentEntry?.toRoute<Screens.PaymentParent>()
    val imFrom = route2?.imFrom ?: ""
    val eventOfferId = route2?.eventOfferId ?: ""

    // A missing email or contact number becomes an empty string.
    val email = userState.email ?: ""
    var phoneNumber = ""

    val contactNumber = userState.contact_number
    if (contactNumber != null) {
        phoneNumber = contactNumber
    }

    // Keyed on Unit, so it starts once when the screen enters composition and keeps the values
    // captured at that moment.
    LaunchedEffect(Unit) {
        paymentsNavigationEffect(
            navController,
            viewModel,
            eventOfferId,
            imFrom,
            levelContext,
            paymentsState
        )
    }
    observeLifecycleEvents(viewModel, LocalLifecycleOwner.current.lifecycle)
    // kind 2 makes disposeSecondPaymentEffect run when this screen leaves composition.
    DisposableEffect(Unit) {
        val handler = PaymentEffectHandler(viewModel, 2)
        handler.invoke(this) as DisposableEffectResult
    }

    // Exact string match. Any other source page shows the regular page.
    val isTrialPage = imFrom == "Subscribe Trial Page"
    val onEvent = viewModel::onEvent
    val preferencesManager = viewModel.preferencesManager
    // paymentsState is passed as the State object, not its value, so handlers read the current
    // state when they run.
    val activityRoute = MultiActionFunction(levelContext, viewModel, eventHelper, navController, paymentsState, imFrom)
    val superTelebug = q1_2(viewModel, eventHelper, navController, paymentsState, imFrom, 14)
    val onManageSubscription = SubscriptionActionLambda(eventHelper, navController, paymentsState, imFrom)
    val returnHome = PaymentActions(viewModel, eventHelper, navController, 0)
    val openStripePayment = PaymentEffectHandler(viewModel, 0)
    val restorePurchases = DispatchingThunk(viewModel, 7)

    PaymentsScreen(
        intPage = isTrialPage,
        eventHelper = eventHelper,
        paymentsState = paymentsState.value,
        onEvent = onEvent,
        activityRoute = activityRoute,
        paymentsHomeLambda = superTelebug,
        onManageSubscription = onManageSubscription,
        returnHome = returnHome,
        screenPadding = screenPadding,
        preferencesManager = preferencesManager,
        user_pin = email,
        onPostNotification = phoneNumber,
        openStripePayment = openStripePayment,
        onRestorePurchasesClick = restorePurchases,
    )
}
