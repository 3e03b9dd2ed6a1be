/*
 * Resends a one-time code to the user's email or phone, based on the state's verifyType. The
 * request payload is built from the stored user details and signed as a JWT. It is then sent to
 * the endpoint that matches the payload. On a successful reply the returned session id is saved in
 * the state, and every other outcome is reported through the event's onFailure callback.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.data.requests.SendOTPResponse
import level.game.level_core.networking.Status

internal class ProfileViewModelOnEvent5(private val viewModel: ProfileViewModel, private val event: ProfileEvents) {
    suspend operator fun invoke() {
        val repo = viewModel.profileRepository
        val state = viewModel.stateFlow
        // The event must be an OnResendOTPClicked, or this cast throws. A missing email is sent as
        // an empty string.
        var data = mapOf("email" to (state.value.userDetails?.userData?.email ?: ""), "resend_otp" to (event as ProfileEvents.OnResendOTPClicked).resendOtpType)
        // Any verifyType other than "email", including null, switches to the phone payload, with
        // missing fields sent as empty strings.
        if (state.value.verifyType!="email") data = mapOf("contact_number" to (state.value.userDetails?.userData?.contact_number?:""), "country_code" to (state.value.userDetails?.userData?.country_code?:""), "resend_otp" to (event as ProfileEvents.OnResendOTPClicked).resendOtpType)
        val token: String = viewModel.jwtBuilder.createJwt(data, false)
        // This is the same test as above, so the payload and the endpoint always match.
        val res = if(state.value.verifyType!="email") repo.sendOtpPhone(token) else repo.sendOtpEmail(token)
        when (res.status) {
            // A reply whose id is not 1, or that has no body, counts as a failure. A missing
            // session id is stored as "".
            Status.SUCCESS -> {
                (res.data as SendOTPResponse?)?.let { it ->
                    if (it.id!=1) event.onFailure(it.message?:"Something went wrong")
                    else state.update { it.copy(sessionId = (res.data as SendOTPResponse).details?.sessionId?:"") }
                } ?: event.onFailure("Something went wrong")
            }
            else -> event.onFailure(res.message?:"Something went wrong")
        }
    }
}
