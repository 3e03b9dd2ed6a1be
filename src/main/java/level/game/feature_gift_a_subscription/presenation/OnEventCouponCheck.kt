/*
 * Fetches the first unredeemed coupon with a freshly built JWT and puts it into the view model's
 * screen state.
 */
package level.game.feature_gift_a_subscription.presenation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

class OnEventCouponCheck(private val viewModel: GiftSubscriptionViewModel, ) {
    suspend operator fun invoke() {
        val jwtToken = viewModel.jwtBuilder.createJwt(emptyMap())
        val couponResponse = viewModel.giftRepo.getFirstUnredeemedCoupon(jwtToken)
        // The coupon is stored only on success with a payload whose couponCount exceeds zero; any
        // other result leaves the earlier coupon untouched.
        if (couponResponse.status == Status.SUCCESS && couponResponse.data?.data != null && couponResponse.data!!.data!!.couponCount > 0) {
            viewModel._screenState.update {
                it.copy(
                    unRedeemedCoupon = couponResponse.data!!.data
                )
            }
        }
    }
}
