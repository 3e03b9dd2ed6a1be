/*
 * Navigates on the cancellation-offer purchase state: pending opens the payment pending screen,
 * and purchased-and-acknowledged opens the payment success screen, each clearing the back stack.
 * The MutableState is only read, never written.
 */
package level.game.feature_my_subscription

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_my_subscription.presentation.UserStatsUiState
import level.game.level_core.constants.Screens
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.safeNavigate

fun PaymentStateNavEffect(navController: NavHostController, uiState: MutableState<UserStatsUiState>) {
    // PAYMENT_FAILED has no branch here, so like every unlisted state it falls into else and the
    // current screen stays.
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
