/*
 * Holds one product card's product id, tag, title and optional offer data, with @SerializedName
 * mapping the product_id, offer_id and offer_percent keys for Gson.
 */
package level.game.feature_payments.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ProductCardObject(
    @SerializedName("product_id")
    val productId: String,
    val tag: String,
    val title: String,
    @SerializedName("offer_id")
    val offerId: String? = "",
    @SerializedName("offer_percent")
    val offerPercent: Int = 0,
)
