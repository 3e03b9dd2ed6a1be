/*
 * Holds the immutable UI state of the gift-a-subscription screens as one data class whose fields
 * all have defaults, so the empty constructor gives a usable start, shared as InitialState. Since
 * every field is a val, a changed state means a new instance, such as one made with copy, and
 * equality compares every field. It gathers product data, the chosen template and message, payment
 * progress for both the Play billing and Stripe paths, coupon redemption and gift history.
 */
package level.game.feature_gift_a_subscription.presenation.states

import com.android.billingclient.api.ProductDetails
import level.game.feature_gift_a_subscription.data.Coupon
import level.game.feature_gift_a_subscription.data.GiftDataResponse
import level.game.feature_gift_a_subscription.data.Template
import level.game.feature_gift_a_subscription.data.UnRedeemedCoupon
import level.game.feature_gift_a_subscription.presenation.screens.GiftRedeemScreenStates
import level.game.feature_gift_subscription.data.GiftHistoryResponse
import level.game.level_core.data.PaymentProcessor

data class GiftASubscriptionState(
    val areProductMappedIntoState: Boolean = false,
    val tempHeaderText: String = "",
    val tempBodyText: String = "",
    val selectedAmountOfGifts: Int = 1,
    val currency: String = "",
    val currentPairOfPrices: Pair<Int, Int> = Pair(0, 0),
    val customizedMessage: String = "Wishing you happiness and prosperity now and always.✨",
    val discounts: List<Any> = emptyList(),
    val selectedTemplateUrl: String = "",
    val giftListOpened: Boolean = false,
    val products: Set<ProductDetails> = emptySet(),
    val giftProducts: List<GiftProduct> = emptyList(),
    val currentPaymentState: PaymentProcessor.ProductState =  PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED,
    val giftTemplates: List<Template> = emptyList(),
    val purchasedGifts: List<Any> = emptyList(),
    val giftsHistoryList: GiftHistoryResponse? = null,
    val currentDetailedOrder: GiftDataResponse? = null,
    val writtenCouponCode: String = "",
    val couponRedemptionState: GiftRedeemScreenStates = GiftRedeemScreenStates.Idle,
    val premiumMembershipTill: String = "",
    val offerPercent: Int = 0,
    val selectedProduct : GiftProduct? = null,
    val unRedeemedCoupon: UnRedeemedCoupon? = null,
    val showStripeWebView: Boolean = false,
    val stripeCheckoutUrl: String? = null,
    val stripeSessionId: String? = null,
    val isPaymentLoading: Boolean = false,
    val paymentGateway: String = "Google Play",
    // Purchase progress of the gift being bought and the coupons it produced
    val isPurchaseSuccessful: Boolean = false,
    val userCanPurchaseProduct: Boolean = false,
    val productState: PaymentProcessor.ProductState = PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED,
    val giftSaved: PaymentProcessor.ProductState? = null,
    val cardsToBeVisible: List<Coupon> = emptyList(),
    val giftsData: GiftDataResponse? = null,
    val showUnclaimedCoupon: UnRedeemedCoupon? = null,
    val stripePaymentId: String? = null,
    val stripeClientSecret: String? = null,
    // The purchase history request: running, and its failure message (null when it succeeded)
    val isLoading: Boolean = false,
    val purchasedGiftsError: String? = null
) {
    companion object {
        /**
         * Built once with all defaults; no field can be reassigned, so this one instance can serve
         * as the start state wherever it is used.
         */
        val InitialState = GiftASubscriptionState()
    }
}
