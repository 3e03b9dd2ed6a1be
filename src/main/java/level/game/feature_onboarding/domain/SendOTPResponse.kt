/*
 * Reply to sending an OTP, carrying an id, a message and nested status details.
 */
package level.game.feature_onboarding.domain

import com.google.errorprone.annotations.Keep

@Keep
data class SendOTPResponse(
    val id:Int,
    val message: String,
    val userExists: Int?=null ,
    val details:SendOtpDetails
)
