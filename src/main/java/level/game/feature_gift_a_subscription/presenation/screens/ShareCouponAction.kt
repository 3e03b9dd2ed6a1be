package level.game.feature_gift_a_subscription.presenation.screens

import android.content.Context
import kotlin.Unit
import kotlin.jvm.functions.Function1
import level.game.feature_gift_a_subscription.data.Coupon
import level.game.feature_gift_a_subscription.data.UnRedeemedCoupon
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents

class ShareCouponAction(
    val onShare: (GiftSubscriptionEvents) -> Unit,
    val context: Context,
    val state: GiftASubscriptionState,
) : Function1<Coupon, Unit> {
    /**
     * Turns a tapped Coupon into a share event. Only couponCode comes from the coupon itself.
     */
    override fun invoke(coupon: Coupon) {
        // The template and message come from the screen state, so every coupon shared from one
        // state carries the same two. The two integer fields are always 1.
        onShare(GiftSubscriptionEvents.ShareGiftCardByUrl(this.context,
            UnRedeemedCoupon(coupon.couponCode,
                1,
                state.selectedTemplateUrl,
                state.customizedMessage,
                1)))
    }
}
