/*
 * A sealed hierarchy of onboarding inputs: screens build one of these and hand it to the view
 * model. Because the hierarchy is sealed, a `when` over it can be exhaustive. Payloads carry field
 * values, selections, an Android Context where a step needs one, and callbacks through which the
 * caller learns results. Payload-free signals are data objects.
 */
package level.game.feature_onboarding.events

import android.content.Context
import level.game.ccp.data.CountryData
import level.game.feature_onboarding.domain.SignInResult

/** What the onboarding and log-in screens send to OnboardingViewModel.onEvent. */
sealed class OnboardingEvents {
    /**
     * The country code travels with the number, so one event carries the full phone input.
     */
    data class OnPhoneNumberChange(val phoneNumber: String, val countryCode: String) : OnboardingEvents()
    data class OnEmailIdChange(val emailId: String) : OnboardingEvents()
    /**
     * The code is kept as text while it is being typed.
     */
    data class OnOTPChange(val otp: String) : OnboardingEvents()

    /** resendOtpType: 0 SMS or e-mail, 1 call, 2 WhatsApp; isSuccess hears whether the code was sent. */
    data class OnResendOTPClicked(
        val resendOtpType: Int = 0,
        val isSuccess: (Boolean) -> Any? = {},
        val isCalled: Boolean = false
    ) : OnboardingEvents()

    /**
     * This is a plain class rather than a data class, so equality is identity and two instances
     * never compare equal.
     */
    class OnCountDownStatusChange : OnboardingEvents()
    data class OnBirthdayChange(val birthday: String) : OnboardingEvents()
    data class OnNameChange(val name: String) : OnboardingEvents()
    data class OnReferralCodeChange(val referralCode: String) : OnboardingEvents()
    data class OnDatePickerStatusChange(val isOpen: Boolean) : OnboardingEvents()

    /** otpInvalid runs when the backend refuses the code. */
    data class OnVerifyOTPClicked(val otp: Int, val otpInvalid: () -> Any? = {}) : OnboardingEvents()
    /**
     * As a data class, its equals, hashCode and toString include the Context.
     */
    data class SaveUserSteps(val context: Context) : OnboardingEvents()
    /**
     * The callbacks return Any?, so any lambda fits. A lambda compares equal only to itself, which
     * makes two such events equal only when they share the callback.
     */
    data class OnUserDetailsNextClicked(val onboardingCompleted: () -> Any?, val context: Context) : OnboardingEvents()
    data class OnLoginTypeSelected(val loginType: String) : OnboardingEvents()
    data class OnGoogleSignInResult(val signInResult: SignInResult) : OnboardingEvents()
    data class OnCustomiseScreenChange(val customiseScreenNum: Int) : OnboardingEvents()
    data object SetDefaultDataForAdUser : OnboardingEvents()
    data class OnGenderChange(val gender: String) : OnboardingEvents()
    data class OnMarketingApprovedChange(val isApproved: Boolean) : OnboardingEvents()
    data class SelectedCountryChanged(val selectedCountry: CountryData?) : OnboardingEvents()
    data object LoadTagsAndQuestion : OnboardingEvents()
    data class TriggerOnboardingSuccess(val onSuccess: () -> Any?) : OnboardingEvents()
    data class ToggleTermsAndCondition(val isAccepted: Boolean) : OnboardingEvents()
    data class OnGoalClicked(val goalId: String) : OnboardingEvents()
    data class OnSubGoalClicked(val subGoalId: String) : OnboardingEvents()
    data object UserLoggedIn : OnboardingEvents()
    data object IsDFADSkipped : OnboardingEvents()
    data object ClearGoogleSignInData : OnboardingEvents()
    data object ResetOnbCompletion : OnboardingEvents()
    /**
     * Like OnCountDownStatusChange, this is a plain class, so every instance is distinct.
     */
    class Dfad70PercentCompleteAPICall : OnboardingEvents()
    data object SetDfad70PercentComplete : OnboardingEvents()
}
