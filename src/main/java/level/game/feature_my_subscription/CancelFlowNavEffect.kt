/*
 * Turns the cancellation-offer purchase state into a single navigation step. A failed or pending
 * payment each opens its own cancel-subscription status screen. A purchased-and-acknowledged offer
 * first logs a page-visit event, then opens the trail offer success screen. uiState.value is read
 * once per call, so the caller must call again when that state changes; any other state leaves
 * navigation as it is.
 */
package level.game.feature_my_subscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_my_subscription.presentation.UserStatsUiState
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.safeNavigate

fun CancelFlowNavEffect(navController: NavHostController, eventHelper: EventHelper, levelContext: LevelContext, uiState: State<UserStatsUiState>) {
    when(uiState.value.cancellationOfferPurchaseState) {
            // popUpTo(0) empties the back stack, so Back from a status screen cannot return into
            // the offer flow; every branch here does the same.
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

            PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED -> {
                // isTrail is true only when the user type equals FREE_TRIAL_SUBSCRIBED at the
                // moment of the call; any other type, FREE_TRIAL included, is logged as false.
                val map = mapOf<String, Any>(
                    "isTrail" to (levelContext.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED)
                )
                eventHelper.pageVisitEvent(
                    "Cancel Trail Offer Availed", "Cancel Trail Offer", extras = map
                )

                navController.safeNavigate(
                    route = Screens.CancelTrailOfferSuccessScreen,
                    builder = {
                        popUpTo(0)
                    }
                )

            }

            else -> {}
        }
}
