/*
 * Holds a payment page response: an id, nested page data, a variant id and a count.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class NewPaymentPageResponse(
    val id: Int = 0,
    val data: NewPaymentPageData,
    @SerializedName("variant_id")
    val variantId: Int = 0,
    val count: Int = 0
)
