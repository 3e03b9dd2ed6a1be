/*
 * Wraps a numeric id and the ReferralHistoryUser entries read from the users key, with an empty
 * list as the default.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class ReferralPaymentResponse(
    val id: Int = 0,
    @SerializedName("users")
    val users: List<ReferralHistoryUser> = listOf()
)
