/*
 * Registers the cancel-subscription and cancel-trial destinations on a NavGraphBuilder, keyed by
 * the Screens route types. Every destination shares the one navController and eventHelper passed
 * in, so handlers built inside each screen log and navigate through the same instances. The
 * payment status screens are wired here directly with inline callbacks instead of destination
 * wrappers.
 */
package level.game.feature_my_subscription

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

fun NavGraphBuilder.cancelSubscriptionNavGraph(
    navController: NavHostController,
    eventHelper: EventHelper,
    onClose: () -> Unit,
) {

    composable<Screens.CancelSubscriptionStatsScreen> {
        CancelSubscriptionStatsDestination(navController, eventHelper)
    }

    composable<Screens.CancelSubscriptionReasonScreen> {
        CancelSubscriptionReasonDestination(navController, eventHelper)
    }
    // The only destination in this graph given onClose.
    composable<Screens.CancelSubscriptionFinalScreen> {
        CancelSubscriptionFinalDestination(
            navController = navController,
            eventHelper = eventHelper,
            onClose = onClose
        )
    }
    // payment status screens
    composable<Screens.CancelSubscriptionPaymentSuccessfulScreen> {
        // Both flags are fixed to false for this graph; closing opens Home through plain navigate
        // rather than safeNavigate, with popUpTo(0) inclusive.
        PaymentSuccessful(
            isScreenComingFromDeepLink = false,
            isForTrail = false,
            onClose = {
                navController.navigate(Screens.HomeScreen()) {
                    popUpTo(0) {
                        inclusive = true
                    }
                }
            }
        )
    }

    composable<Screens.CancelSubscriptionPaymentFailedScreen> {
        // Retry pops one entry off the back stack, returning to whichever screen opened the
        // failure screen.
        PaymentFailedScreen(
            isRetryVisible = true,
            isForTrail = false,
            onClose = {

            },
            onRetry = {
                navController.popBackStack()
            }
        )
    }

    composable<Screens.CancelSubscriptionPaymentPendingScreen> {
        // Closing opens Home with the same options as the success screen.
        PaymentPendingScreen(
            onClose = {
                navController.navigate(Screens.HomeScreen()) {
                    popUpTo(0) {
                        inclusive = true
                    }
                }
            }
        )
    }

    // The trial cancellation screens get only navController and eventHelper; none of them is
    // handed onClose.
    composable<Screens.CancelTrailScreen> {
        CancelTrailDestination(
            navController = navController,
            eventHelper = eventHelper
        )
    }
    composable<Screens.CancelTrailOfferScreen> {
        CancelTrailOfferDestination(
            navController = navController,
            eventHelper = eventHelper
        )
    }
    composable<Screens.CancelTrailOfferSuccessScreen> {
        CancelTrailOfferSuccessDestination(
            navController = navController,
            eventHelper = eventHelper
        )
    }
    composable<Screens.CancelTrailOfferFailScreen> {
        CancelTrailOfferFailureDestination(
            navController = navController,
            eventHelper = eventHelper
        )
    }
}
