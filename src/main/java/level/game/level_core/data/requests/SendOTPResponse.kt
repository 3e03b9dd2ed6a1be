/*
 * Response payload with an id, a message and a nested SendOtpDetails object.
 */
package level.game.level_core.data.requests

data class SendOTPResponse(
    val id: Int,
    val message: String,
    val details: SendOtpDetails,
)
