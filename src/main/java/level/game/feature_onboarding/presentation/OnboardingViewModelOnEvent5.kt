/*
 * Resends the one-time code for the current login. It builds a JWT from the phone number, country
 * code, email and resend type, then sends it through sendOtpEmail or sendOtpPhone depending on
 * loginType. It stores the returned session id and user-exists flag, and reports the result
 * through the event's isSuccess callback.
 */
package level.game.feature_onboarding.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.level_core.networking.Status

internal suspend fun onboardingViewModelOnEvent5(
    viewModel: OnboardingViewModel,
    event: OnboardingEvents,
) {
    val onboardingRepo = viewModel.onboardingRepo
    val state = viewModel.mutableState
    event as OnboardingEvents.OnResendOTPClicked

    val jwt = viewModel.jwtBuilder.createJwt(
        mapOf(
            "contact_number" to state.value.phoneNumber,
            "country_code" to state.value.selectedCountryData.countryPhoneCode,
            "email" to state.value.emailId,
            "resend_otp" to event.resendOtpType
        ),
        false
    )
    // A request is sent only for "email" or "phone" with the matching field filled in; any other
    // case reports failure without calling the repository.
    val response = when {
        state.value.loginType == "email" && state.value.emailId.isNotEmpty() -> {
            onboardingRepo.sendOtpEmail(jwt)
        }

        state.value.loginType == "phone" && state.value.phoneNumber.isNotEmpty() -> {
            onboardingRepo.sendOtpPhone(jwt)
        }

        else -> null
    }
    if (response == null) {
        event.isSuccess(false)
        return
    }
    val sendOTPResponse = response.data
    when (response.status) {
        Status.SUCCESS -> {
            state.update {
                it.copy(
                    sessionId = sendOTPResponse?.details?.sessionId ?: "",
                    userExists = sendOTPResponse != null && sendOTPResponse.userExists == 1
                )
            }
            // A success status whose body has id 0 is still reported as failure, after the state
            // has already been updated.
            if (sendOTPResponse?.id == 0) {
                event.isSuccess.invoke(false)
            } else {
                event.isSuccess(true)
            }
        }
        else ->
            event.isSuccess(false)
    }
}
