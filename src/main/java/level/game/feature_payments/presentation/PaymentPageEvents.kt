/*
 * Declares the event values of a payment page, each a data class or data object that implements
 * PaymentPageEvents, so a handler can match them by type. Data classes carry arguments, while data
 * objects carry none and are compared as single instances.
 */
package level.game.feature_payments.presentation

import android.app.Activity

interface PaymentPageEvents {
    /**
     * Only activity is required; unless the caller sets them, all three provider flags are false,
     * productId is empty and isSubscription is true. Nothing here stops more than one flag from
     * being true.
     */
    data class OnBuyClicked(
        val activity: Activity,
        val isFromUpsell: Boolean = false,
        val fromDiscount: Boolean = false,
        val useGooglePlay: Boolean = false,
        val useStripe: Boolean = false,
        val useRazorpay: Boolean = false,
        val prefillEmail: String? = null,
        val prefillPhone: String? = null,
        val productId: String = "",
        val price: Double? = null,
        val isSubscription: Boolean = true,
        val productName: String? = null,
        val productDescription: String? = null
    ) : PaymentPageEvents
    data class OnProductSelected(val productId:String) : PaymentPageEvents
    data object LoadFAQs : PaymentPageEvents
    data object LoadTestimonials : PaymentPageEvents
    data object LoadInAppProductDetails: PaymentPageEvents
    data object ClearErrors : PaymentPageEvents
    data class LoadUiData(val eventId: String): PaymentPageEvents
    data class LoadSubsProductsDetails(val eventId: String): PaymentPageEvents
    /**
     * Both have defaults; the offer is empty when the caller names none.
     */
    data class GetDiscountedProductData(val productId: String = "level.game.annual", val offerId: String = ""): PaymentPageEvents
    data class UpdateUserContactDetails(val email: String, val contactNumber: String, val countryCode: String): PaymentPageEvents
    /**
     * offerPercent is kept apart from offerId, so changing one default does not change the other;
     * bgGradient defaults to two empty strings and zero.
     */
    data class SetUpsellData(
        val productId: String = "level.game.annual",
        val offerId: String = "offer-33",
        val offerPercent: Int = 33,
        val bgGradient: Triple<String, String, Int> = Triple("", "", 0),
        val currentProductId: String? = null
    ) : PaymentPageEvents
    data object ToggleAllPlansVisibility : PaymentPageEvents
    data object LinkStudentPlan : PaymentPageEvents
    data object StudentPlanLinkOpened : PaymentPageEvents
}
