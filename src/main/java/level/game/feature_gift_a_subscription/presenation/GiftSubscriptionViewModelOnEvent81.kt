/*
 * Asks the repository for an order's first unredeemed coupon and stores it in screen state only
 * when its couponCount is above zero. It runs in a coroutine started by the order-details loader,
 * alongside the gift-data request.
 */
package level.game.feature_gift_a_subscription.presenation

import kotlinx.coroutines.flow.update
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.networking.Status

class GiftSubscriptionViewModelOnEvent81 (
    private val viewModel: GiftSubscriptionViewModel,
    private val events: GiftSubscriptionEvents.LoadOrderDetailsData
) {

    suspend operator fun invoke() {
        // The claim key is order_id, not the orderId used for the gift-data request.
        val jwt = viewModel.jwtBuilder.createJwt(
            mapOf(
                "order_id" to events.orderDetails.orderId,
            )
        )

        val getUnredeemedCouponResponse = viewModel.giftRepo.getFirstUnredeemedCoupon(jwt)

        val status = getUnredeemedCouponResponse.status

        when (status) {
            Status.SUCCESS -> {
               val resp = getUnredeemedCouponResponse.data
               // State stays unchanged when the body or its data is null or when couponCount is
               // zero or negative, and a coupon stored earlier is not cleared.
               resp?.let { resp ->
                   resp.data?.let{ coupon ->
                       if (coupon.couponCount > 0){
                           viewModel._screenState.update {
                               it.copy(
                                   unRedeemedCoupon = resp.data
                               )
                           }
                       }
                   }
               }
            }

            else ->{

            }
        }
    }
}
