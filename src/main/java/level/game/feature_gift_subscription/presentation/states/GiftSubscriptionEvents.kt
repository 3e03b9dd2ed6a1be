/*
 * Defines every request a gift screen can send. Data classes carry what the handler needs for that
 * one request, such as a Context for loading or redeeming, an Activity for a purchase, or
 * callbacks for a save. Data objects carry nothing and only signal a click or a reset. Being data
 * types, two events with equal fields compare equal.
 */
package level.game.feature_gift_subscription.presentation.states

import android.app.Activity
import android.content.Context
import level.game.feature_gift_a_subscription.data.Template
import level.game.feature_gift_a_subscription.data.UnRedeemedCoupon
import level.game.feature_gift_subscription.data.GiftHistoryItem

/**
 * What the gift screens ask GiftSubscriptionViewModel to do.
 */
interface GiftSubscriptionEvents {
    data class LoadTemplates(val context: Context) : GiftSubscriptionEvents
    data class LoadPurchasedGifts(val context: Context) : GiftSubscriptionEvents
    data class LoadOrderDetailsData(val context: Context, val orderDetails: GiftHistoryItem) : GiftSubscriptionEvents
    data class LoadEditTemplate(
        val context: Context,
        val imageUrl: String,
        val customMessage: String,
        val orderId: String
    ) : GiftSubscriptionEvents
    data class OnTemplateSelected(val template: Template) : GiftSubscriptionEvents
    data class OnCustomizedMessageChanged(val message: String) : GiftSubscriptionEvents
    data class OnGiftAmountChanged(val month: Int, val duration: Int) : GiftSubscriptionEvents
    data class UpdateSelectedProduct(val index: Int) : GiftSubscriptionEvents
    data class OnGiftCardsVisibilityToggled(val giftListOpened: Boolean) : GiftSubscriptionEvents
    data class OnCouponCodeChanged(val couponCode: String) : GiftSubscriptionEvents
    data class OnCouponCodeRedeemClicked(val context: Context) : GiftSubscriptionEvents
    data class OnEditTemplate(val context: Context, val orderId: String) : GiftSubscriptionEvents
    data class OnSubmit(val context: Context) : GiftSubscriptionEvents
    /**
     * Both payment flags default to false, so OnBuyClicked(activity) alone asks for neither
     * Razorpay nor Stripe.
     */
    data class OnBuyClicked(
        val activity: Activity,
        val useRazorpay: Boolean = false,
        val useStripe: Boolean = false
    ) : GiftSubscriptionEvents
    data class ShareGiftCardByUrl(val context: Context, val unRedeemedCoupon: UnRedeemedCoupon) : GiftSubscriptionEvents
    /**
     * The callbacks let the sender learn how the save ended; as lambdas they count in equality
     * only by reference.
     */
    data class SaveTemplateChanges(val onSuccess: () -> Unit, val onFailure: () -> Unit) : GiftSubscriptionEvents
    data object OnGiftCardShared : GiftSubscriptionEvents
    data object OnSaveContinueClick : GiftSubscriptionEvents
    data object ResetRedemptionState : GiftSubscriptionEvents
    data object ResetFailedPaymentState : GiftSubscriptionEvents
    data object ResetState : GiftSubscriptionEvents
}
