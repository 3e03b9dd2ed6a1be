package level.game.feature_payments

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.feature_create_playlist.presentation.RouteContent
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

/**
 * Registers the payment destinations. It implements (NavGraphBuilder) -> Unit, so an instance can
 * be passed wherever a nav graph builder lambda is expected.
 */
class PaymentNavGraph(
    private val screenPadding: Float,
    private val navController: NavHostController,
    private val eventHelper: EventHelper
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<Screens.PaymentsScreen> { backStackEntry ->
            PaymentScreenContent(navController, eventHelper, screenPadding, backStackEntry)
        }
        // The third argument tells PaymentsNavigationRoute which screen to show. Success, failure
        // and upsell each pass their own value.
        builder.composable<Screens.PaymentSuccessScreen> {
            PaymentsNavigationRoute(navController, eventHelper, 0)
        }
        builder.composable<Screens.PaymentFailureScreen> {
            PaymentsNavigationRoute(navController, eventHelper, 1)
        }
        builder.composable<Screens.PaymentPendingScreen> {
            RouteContent(navController, 2)
        }
        builder.composable<Screens.UpsellPremiumScreen> {
            PaymentsNavigationRoute(navController, eventHelper, 2)
        }
    }
}
