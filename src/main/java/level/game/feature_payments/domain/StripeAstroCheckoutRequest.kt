package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Body of createStripeAstroCheckoutSession for one astrology report.
 */
data class StripeAstroCheckoutRequest(
    @SerializedName("report_id")
    val reportId: String,
    @SerializedName("stripe_price_id")
    val stripePriceId: String,
    @SerializedName("customer_email")
    val customerEmail: String,
    @SerializedName("customer_name")
    val customerName: String,
    @SerializedName("report_type")
    val reportType: String,
    @SerializedName("quantity")
    val quantity: Int
)
