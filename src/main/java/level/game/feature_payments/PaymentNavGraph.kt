/*
 * Adds the payment destinations to a NavGraphBuilder when invoked, and every destination shares
 * the controller and event helper given at construction. The payments page gets its full content
 * with the back stack entry. Success and failure go through PaymentsNavigationRoute as kinds 0 and
 * 1. The pending screen wires its view model, user and home-or-pop action inline.
 */
package level.game.feature_payments

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import level.game.feature_payments.presentation.PaymentPendingScreen
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.domain.User
import unnamed.LocalLevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

class PaymentNavGraph(
    private val screenPadding: Float,
    private val navController: NavHostController,
    private val eventHelper: EventHelper
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<Screens.PaymentsScreen> { backStackEntry ->
            PaymentScreenContent(navController, eventHelper, screenPadding, backStackEntry)
        }
        builder.composable<Screens.PaymentSuccessScreen> {
            PaymentsNavigationRoute(navController, eventHelper, 0)
        }
        builder.composable<Screens.PaymentFailureScreen> {
            PaymentsNavigationRoute(navController, eventHelper, 1)
        }
        // RouteContent (feature_create_playlist, out) kind 2 is the pending screen; its body:
        builder.composable<Screens.PaymentPendingScreen> {
            // With no owner argument, this view model comes from the pending screen's own entry,
            // not the graph parent used by the payments page.
            val userState = hiltViewModel<PaymentsViewModel>().authUser.collectAsState()
            val context: LevelContext = LocalLevelContext.current
            // Kept across recompositions and rebuilt only if the context or controller changes.
            val onAction = remember(context, navController) {
                HomeOrPopNavigationAction(0, navController, context)
            }
            // A missing user is replaced by a default User.
            PaymentPendingScreen({ onAction.invoke() }, userState.value ?: User())
        }
        // Waits on UpsellPremiumScreen (PaymentsNavigationRoute kind 2; UpsellPremiumScreenKt.kt is out)
        // builder.composable<Screens.UpsellPremiumScreen> {
        //     PaymentsNavigationRoute(navController, eventHelper, 2)
        // }
    }
}
