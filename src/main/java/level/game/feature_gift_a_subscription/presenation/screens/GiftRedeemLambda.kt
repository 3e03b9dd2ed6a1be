/*
 * Serves as a single-argument callback in two modes picked by kind. For kind 0 it turns off typing
 * when a bottom sheet is hidden; otherwise it forwards an edited coupon code as events. state and
 * target are cast according to kind, and the passed value is only used in the coupon mode.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents

@OptIn(ExperimentalMaterial3Api::class)
class GiftRedeemLambda(
    val kind: Int,
    val state: Any,
    val target: Any,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {

            0 -> {

                val sheetState: SheetState = state as SheetState
                val typingState = target as MutableState<Boolean>


                if (!sheetState.isVisible) {

                    typingState.value = false

                }

            }

            else -> {

                val state = state as GiftASubscriptionState
                val onEvent = target as (GiftSubscriptionEvents) -> Unit
                val couponCode = value as String

                // A failed redemption is cleared before the new code is sent, so editing the code
                // after an error resets that error.
                if (state.couponRedemptionState == GiftRedeemScreenStates.UnSuccessful) {
                    onEvent(GiftSubscriptionEvents.ResetRedemptionState)
                }

                onEvent(GiftSubscriptionEvents.OnCouponCodeChanged(couponCode))

            }

        }
    }

}
