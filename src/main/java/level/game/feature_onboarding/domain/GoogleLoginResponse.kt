/*
 * Wraps a GoogleLoginMessage, read from the JSON key message, together with a numeric id.
 */
package level.game.feature_onboarding.domain

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoogleLoginResponse(
    val id: Int,
    @SerializedName("message")
    val message: GoogleLoginMessage
)
