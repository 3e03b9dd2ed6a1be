/*
 * Holds one product's display text and Stripe and rzp prices. Gson reads the snake_case keys given
 * by SerializedName, while kotlinx serialization uses the property names themselves.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The offer fields and description default to null; every other field defaults to empty text or
 * zero.
 */
@Serializable
data class ProductCard(
    @SerializedName("product_id")
    val productId: String = "",
    val tag: String = "",
    val title: String = "",
    val name: String = "",
    val banner: String = "",
    val planId: String = "",
    @SerializedName("stripePriceId")
    val stripePriceId: String = "",
    @SerializedName("offer_id")
    val offerId: String? = null,
    @SerializedName("offer_percent")
    val offerPercent: String? = null,
    val stripeAmount: Int = 0,
    val stripeCurrency: String = "",
    val rzpAmount: Int = 0,
    val description: String? = null
)
