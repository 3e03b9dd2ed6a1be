/*
 * Gson reads the capitalized Status and Details keys, and the Details value is exposed as
 * sessionId.
 */
package level.game.level_core.data.requests

import com.google.gson.annotations.SerializedName

data class SendOtpDetails(
    @SerializedName("Status")
    val status: String,
    @SerializedName("Details")
    val sessionId: String
)
