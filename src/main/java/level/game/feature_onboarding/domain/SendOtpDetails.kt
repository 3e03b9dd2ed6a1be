/*
 * Status and session id from an OTP request; Gson reads them from the capitalized keys Status and
 * Details.
 */
package level.game.feature_onboarding.domain

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendOtpDetails(
    @SerializedName("Status")
    val status: String,
    @SerializedName("Details")
    val sessionId: String
)
