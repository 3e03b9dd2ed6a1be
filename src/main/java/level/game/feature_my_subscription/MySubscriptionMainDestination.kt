package level.game.feature_my_subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel
import level.game.feature_payments.presentation.SubscriptionScreen
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import unnamed.LocalLevelContext

/**
 * The "My Subscription" destination (what utils/ComposableRouteContent kind 2 shows, in the shape of
 * MySubscriptionScreenKt's SubscriptionScreen): the plan, its details and the benefits; "Cancel
 * Subscription" opens the cancel flow (MySubscriptionParent), "Upgrade" the payment page. The
 * subscription detail shown is the first one the subscription-details request returns.
 */
@Composable
fun MySubscriptionMainDestination(navController: NavHostController, eventHelper: EventHelper) {
    val viewModel: MySubscriptionViewModel = hiltViewModel()
    val user by viewModel.userState.collectAsState()
    val stats by viewModel.statsFlow.collectAsState()
    val levelContext = LocalLevelContext.current
    LaunchedEffect(Unit) {
        LoadSubscriptionDataEffect(viewModel)
    }
    SubscriptionScreen(
        onCancelSubscription = {
            eventHelper.buttonClickedEvent("Cancel Subscription", "My Subscription")
            navController.safeNavigate(Screens.MySubscriptionParent)
        },
        onBack = { navController.safePopBackStack() },
        currentUser = user,
        navigateToPaymentPage = {
            eventHelper.buttonClickedEvent("Upgrade", "My Subscription")
            navController.safeNavigate(Screens.PaymentParent(imFrom = "My Subscription"))
        },
        detail = stats.userSubscriptionDetails?.data?.firstOrNull(),
        isFreeMember = !levelContext.isPremium.value
    )
}
