/*
 * Holds one payment page variant read from JSON; the Gson annotations map snake_case keys such as
 * variant_id onto these Kotlin properties.
 */
package level.game.feature_payments.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentPageVariantResponse(
    val id: Int,
    @SerializedName("variant_id")
    val variantId:Int,
    @SerializedName("data")
    val data:PaymentPageVariantObject,
    @SerializedName("product_display_type")
    val productDisplayType:String
)
