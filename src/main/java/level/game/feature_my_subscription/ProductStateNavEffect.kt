/*
 * Sends the user to the payment pending or payment success screen according to the
 * cancellation-offer purchase state, emptying the back stack with popUpTo(0) so Back cannot reopen
 * the purchase screens.
 */
package level.game.feature_my_subscription

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_my_subscription.presentation.UserStatsUiState
import level.game.level_core.constants.Screens
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.safeNavigate

fun ProductStateNavEffect(navController: NavHostController, uiState: MutableState<UserStatsUiState>) {
    // Only the two states below navigate; a failed payment or any other state matches else and
    // nothing happens.
    when(uiState.value.cancellationOfferPurchaseState) {
        PaymentProcessor.ProductState.PRODUCT_STATE_PENDING -> {
            navController.safeNavigate(
                route = Screens.PaymentPendingScreen,
                builder = {
                    popUpTo(0)
                }
            )
        }

        PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED -> {
            navController.safeNavigate(
                route = Screens.PaymentSuccessScreen,
                builder = {
                    popUpTo(0)
                }
            )
        }
        else -> {}
    }
}
