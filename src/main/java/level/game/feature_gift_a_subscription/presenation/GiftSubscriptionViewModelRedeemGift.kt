/*
 * Redeems the coupon code the user typed: the code and a platform value of "1" go into a JWT for
 * the gift repository, and the response sets the redemption screen state. A successful response
 * counts as a redemption only when its id is 1; the returned premium end date is then also written
 * to the stored user, starting from a blank User if none is loaded. On a failed call the typed
 * code is kept.
 */
package level.game.feature_gift_a_subscription.presenation

import kotlinx.coroutines.flow.update
import level.game.feature_gift_a_subscription.data.CouponRedemption
import level.game.feature_gift_a_subscription.presenation.screens.GiftRedeemScreenStates
import level.game.level_core.domain.User
import level.game.level_core.networking.Status

suspend fun GiftSubscriptionViewModel.redeemGift() {
    val jwt = jwtBuilder.createJwt(
        mapOf(
            "coupon_code" to screenState.value.writtenCouponCode,
            "platform" to "1"
        )
    )


    val response = giftRepo.redeemGift(jwtToken = jwt)

    // This interim update keeps the current state, which is always overwritten below, in both branches.
    _screenState.update {
        it.copy(
            couponRedemptionState = it.couponRedemptionState
        )
    }

    val couponRedemption = response.data as CouponRedemption?
    if (response.status == Status.SUCCESS) {
        val redemptionResult = couponRedemption?.id
        // Any other id, or a null body, gives UnSuccessful, yet the typed code is still cleared on
        // this path.
        val state =
            if (redemptionResult == 1) GiftRedeemScreenStates.Successful else GiftRedeemScreenStates.UnSuccessful


        _screenState.update {
            it.copy(
                writtenCouponCode = "",
                couponRedemptionState = state,
                premiumMembershipTill = couponRedemption?.premiumTill ?: ""
            )
        }
        if (redemptionResult == 1) {
            val user = (_user.value ?: User()).copy(
                premium_till = couponRedemption?.premiumTill ?: ""
            )
            userDataRepository.updateData(user)
        }

    } else {
        _screenState.update {
            it.copy(
                couponRedemptionState = GiftRedeemScreenStates.UnSuccessful
            )
        }
    }
}
