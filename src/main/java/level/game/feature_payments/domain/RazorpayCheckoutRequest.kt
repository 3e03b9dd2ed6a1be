/*
 * Carries buyer contact details, the purchased report and optional gift settings for checkout,
 * keyed by property name.
 */
package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Prices are strings; a non-gift call can omit the three gift fields, getting false, "0" and
 * "monthly".
 */
@Serializable
data class RazorpayCheckoutRequest(
    @SerializedName("reportType")
    val reportType: String,
    @SerializedName("reportPrice")
    val reportPrice: String,
    @SerializedName("contact")
    val contact: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("isGiftPayment")
    val isGiftPayment: Boolean = false,
    @SerializedName("giftPrice")
    val giftPrice: String = "0",
    @SerializedName("giftSubscriptionType")
    val giftSubscriptionType: String = "monthly",

    )
