/*
 * Maps the cancellation-offer purchase state to a cancel-subscription outcome screen. Failed,
 * pending and purchased-and-acknowledged each get their own destination, with no analytics event.
 * Every other state does nothing. The state is read once per call, so a later change needs a fresh
 * call.
 */
package level.game.feature_my_subscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_my_subscription.presentation.UserStatsUiState
import level.game.level_core.constants.Screens
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.safeNavigate

fun CancelOutcomeNavEffect(navController: NavHostController, uiState: State<UserStatsUiState>) {
    when(uiState.value.cancellationOfferPurchaseState) {
            PaymentProcessor.ProductState.PAYMENT_FAILED -> {
                navController.safeNavigate(
                    route = Screens.CancelSubscriptionPaymentFailedScreen,
                    builder = {
                        popUpTo(0)
                    }
                )
            }

            PaymentProcessor.ProductState.PRODUCT_STATE_PENDING -> {
                navController.safeNavigate(
                    route = Screens.CancelSubscriptionPaymentPendingScreen,
                    builder = {
                        popUpTo(0)
                    }
                )
            }

            // Unlike CancelFlowNavEffect, success here opens the payment-successful screen, and it
            // clears the back stack with popUpTo(0) like the other branches.
            PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED -> {
                navController.safeNavigate(
                    route = Screens.CancelSubscriptionPaymentSuccessfulScreen,
                    builder = {
                        popUpTo(0)
                    }
                )
            }

            else -> {}
        }
}
