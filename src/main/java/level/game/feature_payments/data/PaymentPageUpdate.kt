package level.game.feature_payments.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The payment page's "update2" entry: a web page (url) with its id, shown in place of the plain
 * page when both are set. Also the answer of the update2 URL lookup.
 */
@Serializable
data class PaymentPageUpdate(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("url")
    val url: String? = null
)

/**
 * The plan the user holds, as the payment page UI data reports it.
 */
@Serializable
data class UserPlan(
    @SerializedName("plan_id")
    val planId: String? = null
)
