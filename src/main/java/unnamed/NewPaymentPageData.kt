/*
 * Holds the content of one payment page as an immutable value: header, offer, testimonial and
 * benefit texts, product card maps keyed by string for two platforms, a free trial block, and
 * optional plan, country, currency and default product fields. Every property has a default, so a
 * key missing from the input leaves an empty text, map, list or string, or null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import level.game.feature_payments.data.PaymentPageUpdate
import level.game.feature_payments.data.UserPlan
import kotlinx.serialization.Serializable

@Serializable
data class NewPaymentPageData(
    @SerializedName("header_title") val headerTitle: TextContent = TextContent(),
    @SerializedName("header_desc") val headerDesc: TextContent = TextContent(),
    @SerializedName("offer_title") val offerTitle: TextContent = TextContent(),
    @SerializedName("offer_desc") val offerDesc: TextContent = TextContent(),
    @SerializedName("active_users") val activeUsers: TextContent = TextContent(),
    @SerializedName("iap_title") val iapTitle: TextContent = TextContent(),
    @SerializedName("testimonials_title") val testimonialsTitle: TextContent = TextContent(),
    @SerializedName("benefits_title") val benefitsTitle: BenefitsTitleContent = BenefitsTitleContent(),
    @SerializedName("product_card_titles") val productCardTitles: Map<String, ProductCard> = emptyMap(),
    @SerializedName("iOS_product_card_titles") val iOSProductCardTitles: Map<String, ProductCard> = emptyMap(),
    @SerializedName("experts_text") val expertsText: TextContent = TextContent(),
    @SerializedName("id") val id: String = "",
    @SerializedName("header_img_url") val headerImgUrl: String = "",
    val benefits: List<String> = emptyList(),
    @SerializedName("createdAt") val createdAt: String = "",
    @SerializedName("updatedAt") val updatedAt: String = "",
    @SerializedName("freeTrialData") val freeTrialData: FreeTrialData = FreeTrialData(),
    val country: String? = null,
    @SerializedName("price_bar_currency") val price_bar_currency: String? = null,
    @SerializedName("user_plan") val userPlan: UserPlan? = null,
    @SerializedName("default_product") val defaultProduct: String? = null,
    val update2: PaymentPageUpdate? = null
)
