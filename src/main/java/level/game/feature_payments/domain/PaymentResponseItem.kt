/*
 * One purchasable plan as deserialized by Gson. It carries the price and display price, currency,
 * billing cycle, duration in days, and a disabled flag. It also holds the benefits and features
 * lists and the provider-specific plan and pricing identifiers.
 */
package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

data class PaymentResponseItem(
    val benefits: List<PaymentItemBenefit>,
    val country: String,
    val currency: String,
    @SerializedName("currency_symbol")
    val currencySymbol: String,
    val cycle: String,
    val description: String,
    @SerializedName("display_price")
    val displayPrice: Int,
    @SerializedName("duration_in_days")
    val durationInDays: Int,
    val features: List<String>,
    val id: Int,
    @SerializedName("is_disabled")
    val isDisabled: Boolean,
    @SerializedName("iso_country_code")
    val isoCountryCode: String,
    val pictureURL: String,
    @SerializedName("platform_type")
    val platformType: String,
    val price: Int,
    @SerializedName("pricing_type")
    val pricingType: String,
    @SerializedName("rzp_plan_id")
    val rzpPlanId: String,
    @SerializedName("stripe_pricing_id")
    val stripePricingId: String,
    val subHeading: String,
    val title: String,
    val uuid: String
)
