package level.game.feature_onboarding.events

import level.game.ccp.data.CountryData
import level.game.feature_onboarding.presentation.OnbCompletionStatus
import level.game.level_core.domain.GoalResponse

/**
 * Starting state of onboarding: phone login with India selected, marketing and terms consent
 * already true, progress at a quarter, no goals chosen and goalResponse null until loaded. Being a data
 * class, equality spans every field; errorToast, the only var, can change without creating a new
 * instance.
 */
data class OnboardingState(
    val isValidPhone: Boolean = false,
    val isValidEmail: Boolean = false,
    val isValidName: Boolean = false,
    val totalScreen: Int = 1,
    val customiseScreenNum: Int = 1,
    val countryCode: String = "",
    val phoneNumber: String = "",
    val emailId: String = "",
    val sessionId: String = "",
    val loginType: String = "phone",
    val ipChecked: Boolean = false,
    val otp: String = "",
    val startCountDown: Boolean = true,
    val marketingApproved: Boolean = true,
    val termsAndCondition: Boolean = true,
    val userName: String = "",
    val birthday: String = "",
    val gender: String = "",
    val referralCode: String = "",
    val avatarUrl : String = "",
    val showDatePicker: Boolean = false,
    val currProgress: Float = 0.25f,
    val selectedCountryData: CountryData = CountryData.India,
    val onboardingCompletionStatus: OnbCompletionStatus = OnbCompletionStatus.ONB_NOT_STARTED,
    val loading: Boolean = false,
    var errorToast: String = "",
    val isFromCourseAd:String = "",
    val isRegistered: Boolean = false,
    val is70PercentVideoPlayed : Boolean = false,
    val selectedGoals: List<String> = listOf(),
    val selectedSubGoal: String = "",
    val onboardingGoals: List<String> = listOf(),
    val goalResponse: GoalResponse? = null,
    val userExists: Boolean = false,
    val isNewSignup: Boolean = false,
    val skipOnboarding : Boolean = false,
    val campaignName : String = "",
    val isDfadShown: Boolean = false,
    val isDfadSkipped: Boolean = false,
    val loggedInUTMSource: String = "",
    val isLoginDetailsEnabled: Boolean = false,
    val isGoogleSignInCompleted: Boolean = false,
    val isLoginComplete: Boolean = false,
)
