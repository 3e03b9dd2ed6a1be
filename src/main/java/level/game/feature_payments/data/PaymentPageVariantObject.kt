/*
 * Holds the text, header image URL, benefit list and product card titles keyed by string for one
 * variant of the payment page, as read from a JSON payload.
 */
package level.game.feature_payments.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentPageVariantObject(
    @SerializedName("header_img_url") val headerImageUrl: String,
    @SerializedName("header_title") val headerText: BoldText,
    @SerializedName("header_desc") val headerSubText: BoldText,
    @SerializedName("offer_title") val offerTitle: BoldText,
    @SerializedName("offer_desc") val offerDesc: BoldText,
    @SerializedName("active_users") val activeUsersText: BoldText,
    @SerializedName("iap_title") val iapTitle: BoldText,
    @SerializedName("testimonials_title") val testimonialsTitle: BoldText,
    @SerializedName("benefits_title") val benefitsTitle: BoldText,
    @SerializedName("benefits") val benefits: List<String>,
    @SerializedName("experts_text") val expertsText: BoldText,
    @SerializedName("product_card_titles") val productCardTitles: Map<String, ProductCardObject>
)
