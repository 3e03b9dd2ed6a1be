/*
 * Holds the onboarding screen state in a single StateFlow and turns UI events into state changes,
 * saved preferences, analytics events and background work. The initializer seeds the state from
 * stored ad, referral and country preferences. After that, onEvent is the only entry point: simple
 * field edits are applied with copy inside mutableState.update, and network or save steps are
 * handed to helper routines launched in viewModelScope. Those helpers receive this ViewModel and
 * read or update its internal members. mapUserToState builds a complete state from a fetched User
 * so a returning user can be shown as already onboarded.
 */
package level.game.feature_onboarding.presentation

import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import level.game.feature_media_player.common.MediaRepo
import level.game.feature_onboarding.domain.OnboardingRepo
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.feature_onboarding.events.OnboardingState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.RevenueMapper
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.User
import level.game.level_core.domain.Validator

/**
 * The constructor members are internal, so other code in the same module, such as the helper
 * routines launched from onEvent, can reach the repositories, preference store and mutable state.
 */
class OnboardingViewModel(
    internal val jwtBuilder: JwtBuilder,
    internal val onboardingRepo: OnboardingRepo,
    internal val userRepository: UserDataRepository,
    val dataPreferencesManager: DataPreferencesManager,
    internal val eventHelper: EventHelper,
    internal val revenueMapper: RevenueMapper,
    internal val levelContext: LevelContext,
    internal val mediaRepo: MediaRepo
) : ViewModel() {
    /**
     * The single source of truth for the screen. Every change goes through update with copy, so a
     * change to one field never drops concurrent changes to the others.
     */
    internal val mutableState = MutableStateFlow(
        OnboardingState()
    )
    /**
     * Read-only view of mutableState for the UI to collect, so only code in this module can change
     * the state.
     */
    val state = mutableState.asStateFlow()

    init {
        // Initialize tracking data only if it exists
        dataPreferencesManager.courseAdParam.takeIf { it.isNotEmpty() }?.let {
            mutableState.update { it1 ->
                it1.copy(
                    isFromCourseAd = it
                )
            }
        }
        // As with the course-ad parameter, an empty stored referral code is treated as absent, and
        // the default referralCode in OnboardingState is left alone.
        dataPreferencesManager.referralCode.takeIf { it.isNotEmpty() }?.let {
            mutableState.update { state ->
                state.copy(
                    referralCode = it
                )
            }
        }

        // The default login method depends only on the stored country code: "IN" selects phone
        // login and any other value, including an empty one, selects email. The callback runs
        // inside a coroutine, so loginType may be set slightly after construction.
        detectUserCountry { countryCode ->
            mutableState.update { state ->
                state.copy(
                    loginType = if (countryCode == "IN") "phone" else "email"
                )
            }
        }
    }

    private val validator = Validator()

    /**
     * Passes the stored country code to the callback from a viewModelScope coroutine rather than
     * directly. The callback therefore runs only while the ViewModel is alive.
     */
    fun detectUserCountry(callback: (String) -> Unit) {
        viewModelScope.launch {
            callback(dataPreferencesManager.userCountryCode)
        }
    }

    /**
     * Copies saved flags into the state. This only ever sets skipOnboarding to true or fills
     * loggedInUTMSource, and never clears either of them, so calling it more than once is
     * harmless.
     */
    fun applySavedPreferences() {
        if (dataPreferencesManager.skipOnboarding) {
            mutableState.update { state ->
                state.copy(
                    skipOnboarding = true
                )
            }
        }
        dataPreferencesManager.utmSource.takeIf { it.isNotEmpty() }?.let { utmSource ->
            mutableState.update { state ->
                state.copy(
                    loggedInUTMSource = utmSource
                )
            }
        }
    }

    /**
     * Builds a fresh OnboardingState rather than copying the current one. Every field not listed
     * here falls back to its OnboardingState default, and the status is always ONB_COMPLETE. Null
     * user fields become empty strings, and validity is recomputed from the user's values.
     */
    internal fun mapUserToState(user: User): OnboardingState {
        val imageUrl = user.image_url ?: ""
        val username = user.name ?: ""
        val isNameValid = validator.isValidName(user.name ?: "")
        val countryCode = user.country_code ?: ""
        val contactNumber = user.contact_number ?: ""
        // Phone validity is checked on the country code and number joined together, the same way
        // OnPhoneNumberChange checks them.
        val isCountNumberValid = validator.checkPhoneNumber(user.country_code + user.contact_number).isValid
        val email = user.email ?: ""
        val isEmailValid = validator.isValidEmail(user.email ?: "")
        val onbStatus = OnbCompletionStatus.ONB_COMPLETE

        // Maps the stored gender code to the label the UI uses. For example, "2" gives "Woman",
        // and an unknown code such as "9" or a null gender gives "".
        val userGender = if (user.gender != null) {
            when (user.gender) {
                "1" -> "Man"
                "2" -> "Woman"
                "3" -> "Non-binary"
                "4" -> "I prefer not to say"
                else -> ""
            }
        } else ""

        return OnboardingState(
            isValidPhone = isCountNumberValid,
            isValidEmail = isEmailValid,
            isValidName = isNameValid,
            countryCode = countryCode,
            phoneNumber = contactNumber,
            emailId = email,
            userName = username,
            avatarUrl = imageUrl,
            gender = userGender,
            onboardingCompletionStatus = onbStatus
        )
    }

    fun onEvent(events: OnboardingEvents) {
        when (events) {
            is OnboardingEvents.OnPhoneNumberChange -> {
                // Stores both parts and revalidates on the joined string, so isValidPhone always
                // matches the latest country code and number pair.
                mutableState.update { state ->
                    val phoneNo = events.countryCode + events.phoneNumber
                    state.copy(
                        phoneNumber = events.phoneNumber,
                        countryCode = events.countryCode,
                        isValidPhone = validator.checkPhoneNumber(phoneNo).isValid
                    )
                }
            }

            is OnboardingEvents.OnEmailIdChange -> {
                mutableState.update { state ->
                    state.copy(emailId = events.emailId, isValidEmail = validator.isValidEmail(events.emailId))
                }
            }

            is OnboardingEvents.OnOTPChange -> {
                mutableState.update { state ->
                    state.copy(otp = events.otp)
                }
            }

            is OnboardingEvents.OnResendOTPClicked -> {
                // The typed OTP is cleared and the countdown restarted before the resend request
                // is launched, so the UI reacts at once and does not wait for the network.
                mutableState.update { state ->
                    state.copy(otp = "", startCountDown = true)
                }
                viewModelScope.launch {
                    onboardingViewModelOnEvent5(this@OnboardingViewModel, events)
                }

                // The analytics event is logged only when isCalled is set, and only for types 0, 1
                // and 2. Any other type sends the resend request but logs nothing. For type 0, the
                // label follows the current loginType: "phone" logs "Resend Via Phone", and
                // anything else logs "Resend Via Email".
                if (events.isCalled) {
                    // 0: SMS or e-mail, 1: call, 2: WhatsApp
                    when (events.resendOtpType) {
                        0 -> {
                            if (state.value.loginType == "phone") {
                                eventHelper.buttonClickedEvent("Resend Via Phone", "Onb Enter OTP", "")
                            } else {
                                eventHelper.buttonClickedEvent("Resend Via Email", "Onb Enter OTP", "")
                            }
                        }
                        1 -> {
                            eventHelper.buttonClickedEvent("Resend Via Call", "Onb Enter OTP", "")
                        }
                        2 -> {
                            eventHelper.buttonClickedEvent("Resend Via Whatsapp", "Onb Enter OTP", "")
                        }
                    }
                }
            }

            is OnboardingEvents.OnCountDownStatusChange -> {
                // Stops the countdown whatever the event carries. The only way to start it in this
                // class is OnResendOTPClicked.
                mutableState.update { state ->
                    state.copy(startCountDown = false)
                }
            }

            is OnboardingEvents.OnBirthdayChange -> {
                mutableState.update { state ->
                    state.copy(birthday = events.birthday)
                }
            }

            is OnboardingEvents.OnNameChange -> {
                // The raw name is stored as typed, but validity is checked on the trimmed text. So
                // " Ann " is kept with its spaces while being judged as "Ann".
                mutableState.update { state ->
                    state.copy(userName = events.name, isValidName = validator.isValidName(events.name.trim()))
                }
            }

            is OnboardingEvents.OnReferralCodeChange -> {
                mutableState.update { state ->
                    state.copy(referralCode = events.referralCode)
                }
            }

            is OnboardingEvents.OnDatePickerStatusChange -> {
                mutableState.update { state ->
                    state.copy(showDatePicker = events.isOpen)
                }
            }

            is OnboardingEvents.OnVerifyOTPClicked -> {
                // loading is set before verification starts, so the UI shows progress even if the
                // coroutine is delayed.
                mutableState.update { state ->
                    state.copy(loading = true)
                }

                viewModelScope.launch {
                    OnboardingViewModelOnEvent12(this@OnboardingViewModel, events).run(this)
                }
            }

            is OnboardingEvents.SaveUserSteps -> {
                // Takes a snapshot of the state before launching, so edits made while the save
                // runs are not included in it.
                val state = mutableState.value
                viewModelScope.launch {
                    SaveOnboardingDetails(this@OnboardingViewModel, state).run()
                }
            }

            is OnboardingEvents.OnUserDetailsNextClicked -> {
                viewModelScope.launch {
                    OnboardingEventCoroutine(this@OnboardingViewModel, events)(this)
                }
            }

            is OnboardingEvents.OnLoginTypeSelected -> {
                // Switching to "phone" empties the email, and switching to "email" empties the
                // phone number. Any other type, such as "google", keeps both. Validity is
                // recomputed for both fields, so a cleared field becomes invalid.
                mutableState.update { state ->
                    val loginType = events.loginType
                    val email = if (loginType == "phone") {
                        ""
                    } else {
                        state.emailId
                    }
                    val phone = if (loginType == "email") {
                        ""
                    } else {
                        state.phoneNumber
                    }
                    state.copy(
                        phoneNumber = phone,
                        emailId = email,
                        loginType = loginType,
                        isValidEmail = validator.isValidEmail(email),
                        isValidPhone = validator.checkPhoneNumber(state.countryCode + phone).isValid
                    )
                }
            }

            is OnboardingEvents.OnGoogleSignInResult -> {
                val result = events.signInResult
                // The Google profile fills the identity fields and sets loginType to "google"
                // before the login request is launched. loading stays true until the launched
                // routine changes it.
                mutableState.update { state ->
                    state.copy(
                        emailId = result.email,
                        isValidEmail = validator.isValidEmail(result.email),
                        loginType = "google",
                        userName = result.userName,
                        avatarUrl = result.photoUrl,
                        loading = true,
                    )
                }
                viewModelScope.launch {
                    GoogleSignInLogin(this@OnboardingViewModel, events).run()
                }

            }

            is OnboardingEvents.OnCustomiseScreenChange -> {
                // Progress is the screen number over five. For example, screen 3 gives 0.6 and
                // screen 5 gives 1.0.
                mutableState.update { state ->
                    state.copy(
                        customiseScreenNum = events.customiseScreenNum,
                        currProgress = events.customiseScreenNum / 5.toFloat(),
                    )
                }
            }

            is OnboardingEvents.SetDefaultDataForAdUser -> {
                // Ad users skip the details screen: seed the default goals, save what the state
                // holds as their onboarding and keep them logged in.
                viewModelScope.launch {
                    // The default goals are written only when no goals are stored yet. In that
                    // case they are saved as the string "1,2,3" with sub-goal 1, and any existing
                    // choice is kept.
                    if (dataPreferencesManager.userGoals.isEmpty()) {
                        dataPreferencesManager.userGoals = listOf(1, 2, 3).joinToString(",")
                        dataPreferencesManager.userSubGoal = 1
                    }
                    // Reads the state when the coroutine runs rather than when the event arrived.
                    // loggedInPref is set only after this run call returns.
                    SaveOnboardingDetails(this@OnboardingViewModel, mutableState.value).run()
                    dataPreferencesManager.loggedInPref = true
                }
            }

            is OnboardingEvents.OnGenderChange -> {
                mutableState.update { state ->
                    state.copy(gender = events.gender)
                }
            }

            is OnboardingEvents.OnMarketingApprovedChange -> {
                mutableState.update { state ->
                    state.copy(marketingApproved = events.isApproved)
                }
            }

            is OnboardingEvents.SelectedCountryChanged -> {
                // A null selection keeps the previously chosen country instead of clearing it.
                mutableState.update { state ->
                    state.copy(
                        selectedCountryData = events.selectedCountry ?: state.selectedCountryData
                    )
                }
            }

            OnboardingEvents.LoadTagsAndQuestion -> {
                viewModelScope.launch {
                    onboardingViewModelOnEvent23(this@OnboardingViewModel)
                }
            }

            is OnboardingEvents.TriggerOnboardingSuccess -> {
                viewModelScope.launch {
                    onboardingViewModelOnEvent24(this, this@OnboardingViewModel, events)
                }
            }

            is OnboardingEvents.ToggleTermsAndCondition -> {
                mutableState.update { state ->
                    state.copy(termsAndCondition = events.isAccepted)
                }
            }

            is OnboardingEvents.OnGoalClicked -> {
                // toMutableSet keeps the list order and drops duplicates. A goal that is clicked
                // again is removed, and a new goal is added at the end.
                val myGoalsInit = mutableState.value.onboardingGoals.toMutableSet()
                val clickedGoalId = events.goalId

                if (myGoalsInit.contains(clickedGoalId)) {
                    myGoalsInit.remove(clickedGoalId)
                } else {
                    myGoalsInit.add(clickedGoalId)
                }
                mutableState.update {
                    // For example, with goals [2, 5] and a sub-goal set, clicking 2 gives [5]. The
                    // first goal changes from 2 to 5, so the sub-goal is cleared. Clicking 7
                    // instead gives [2, 5, 7], and the sub-goal is kept because the first goal is
                    // still 2.
                    val goals = myGoalsInit.toList()
                    // The sub-goal belongs to the first goal, so it is cleared when that changes
                    val subGoal =
                        if (it.onboardingGoals.firstOrNull() != goals.firstOrNull()) ""
                        else it.selectedSubGoal
                    it.copy(
                        onboardingGoals = goals,
                        selectedSubGoal = subGoal
                    )
                }
            }

            is OnboardingEvents.OnSubGoalClicked -> {
                mutableState.update { state ->
                    state.copy(
                        selectedSubGoal = events.subGoalId,
                    )
                }
            }

            // Only the saved preference changes here. The screen state is left as it is.
            OnboardingEvents.UserLoggedIn -> {
                dataPreferencesManager.loggedInPref = true
            }

            OnboardingEvents.IsDFADSkipped -> {
                mutableState.update { state ->
                    state.copy(
                        isDfadSkipped = true
                    )
                }
            }

            is OnboardingEvents.ClearGoogleSignInData -> {
                // Uses the same country rule as the initializer, but reads the stored code
                // directly and without a coroutine, so the login type is reset at once.
                val loginType: String = when {
                    dataPreferencesManager.userCountryCode == "IN" -> {
                        // User is in India, prefer phone login
                        "phone"
                    }

                    else -> {
                        // Default to email login
                        "email"
                    }
                }

                // Drops the signed-in identity and marks onboarding as not started. countryCode,
                // otp and the chosen goals are kept.
                mutableState.update { state ->
                    state.copy(
                        isValidPhone = false,
                        isValidEmail = false,
                        isValidName = false,
                        emailId = "",
                        loginType = loginType,
                        phoneNumber = "",
                        userName = "",
                        avatarUrl = "",
                        isLoginDetailsEnabled = false,
                        onboardingCompletionStatus = OnbCompletionStatus.ONB_NOT_STARTED,
                    )
                }

            }

            is OnboardingEvents.ResetOnbCompletion -> {
                // Unlike ClearGoogleSignInData, this also clears countryCode and otp and returns
                // the customise flow to screen 1. It keeps loginType.
                mutableState.update { state ->
                    state.copy(
                        isValidPhone = false,
                        isValidEmail = false,
                        isValidName = false,
                        isLoginDetailsEnabled = false,
                        emailId = "",
                        phoneNumber = "",
                        countryCode = "",
                        otp = "",
                        onboardingCompletionStatus = OnbCompletionStatus.ONB_NOT_STARTED,
                        userName = "",
                        customiseScreenNum = 1,
                    )
                }

            }

            is OnboardingEvents.Dfad70PercentCompleteAPICall -> {
                viewModelScope.launch {
                    onboardingViewModelOnEvent31(this@OnboardingViewModel, events)
                }
            }

            is OnboardingEvents.SetDfad70PercentComplete -> {
                // Nothing in this class sets the flag back to false. Once set, it stays set for
                // the life of the ViewModel unless other code resets it.
                mutableState.update { state ->
                    state.copy(
                        is70PercentVideoPlayed = true
                    )
                }
            }
        }

    }

}
