/*
 * Checks an OTP for the user's email or phone. It builds a JWT from sessionId, the numeric OTP and
 * the contact being verified, then sends it to verifySecondaryDetails. A response id of 1 marks
 * that contact verified in state, sets onContactVerified and persists the user data. Any other
 * outcome clears errorMsg and passes a message to the event's otpInvalid callback.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.domain.User
import level.game.level_core.dto.VerifiedSecondaryDetailsResponse
import level.game.level_core.networking.Status

internal suspend fun ProfileViewModel.handleVerifyOtpClicked(
    onEvent: ProfileEvents,
) {


    // Both branches below overwrite this initial value.
    var jwt : String = ""
    // Any verifyType other than exactly "email" takes the phone path.
    if (stateFlow.value.verifyType != "email") {
        // otp.toInt() drops leading zeros, so "0123" is sent as 123, and it throws on non-numeric
        // text such as "12a4". A missing phone number or country code is sent as "".
        jwt = jwtBuilder.createJwt(
            hashMapOf(
                "session_id" to stateFlow.value.sessionId,
                "otp" to (onEvent as ProfileEvents.OnVerifyOTPClicked).otp.toInt(),
                "contact_number" to (stateFlow.value.userDetails?.userData?.contact_number
                    ?: ""),
                "country_code" to (stateFlow.value.userDetails?.userData?.country_code
                    ?: "")
            )
        )
    } else {
        jwt = jwtBuilder.createJwt(
            hashMapOf(
                "session_id" to stateFlow.value.sessionId,
                "otp" to (onEvent as ProfileEvents.OnVerifyOTPClicked).otp.toInt(),
                "email" to (stateFlow.value.userDetails?.userData?.email
                    ?: ""),
            )
        )
    }
    val response = profileRepository.verifySecondaryDetails(jwt)

    when (response.status) {
        Status.SUCCESS -> {
            // Null data leaves resp null, so the id check fails and the else branch reports an
            // empty message.
            val resp = response.data as VerifiedSecondaryDetailsResponse?
            if (resp?.id == 1) {

                // Email success sets email_checked to the string "true"; phone success sets
                // phone_verified to 1.
                if (stateFlow.value.verifyType == "email") {
                    stateFlow.update { currentState ->
                        currentState.copy(
                            userDetails = currentState.userDetails?.copy(
                                userData = currentState.userDetails.userData?.copy(
                                    email_checked = "true"
                                )
                            ),
                            onContactVerified = true
                        )
                    }
                } else {
                    stateFlow.update { currentState ->
                        currentState.copy(
                            userDetails = currentState.userDetails?.copy(
                                userData = currentState.userDetails.userData?.copy(
                                    phone_verified = 1
                                )
                            ),
                            onContactVerified = true
                        )
                    }
                }

                // This runs after the update above, so it persists the verified flag. A User()
                // with default values is passed when userDetails or userData is null.
                userDataRepository.updateData(
                    stateFlow.value.userDetails?.userData ?: User()
                )

            } else {

                stateFlow.update { currentState ->
                    currentState.copy(errorMsg = "")
                }
                (onEvent as ProfileEvents.OnVerifyOTPClicked).otpInvalid.invoke(
                    resp?.message ?: ""
                )
            }
        }
        // A failed request reports response.message, not a message from the body.
        Status.ERROR -> {
            stateFlow.update { currentState ->
                currentState.copy(errorMsg = "")
            }
            (onEvent as ProfileEvents.OnVerifyOTPClicked).otpInvalid.invoke(response.message ?: "")

        }
        Status.IDLE -> {}
        Status.LOADING -> {}
        else -> {}
    }
}
