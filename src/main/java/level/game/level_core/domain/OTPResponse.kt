/*
 * Carries an OTP reply made of an id, a message and OtpDetails.
 */
package level.game.level_core.domain

data class OTPResponse(
    val id: Int,
    val message: String,
    val details: OtpDetails
)
