/*
 * Pairs an Android product ID with an offer ID and a type.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * No defaults here, so all three values are required.
 */
@Serializable
data class ProductData(
    @SerializedName("and_product_id")
    val productId: String,
    @SerializedName("and_offer_id")
    val offerId: String,
    val type: String
)
