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

class OnboardingViewModel(
    private val jwtBuilder: JwtBuilder,
    private val onboardingRepo: OnboardingRepo,
    private val userRepo: UserDataRepository,
    private val dataPreferencesManager: DataPreferencesManager,
    private val eventHelper: EventHelper,
    private val revenueMapper: RevenueMapper,
    private val levelContext: LevelContext,
    private val mediaRepo: MediaRepo
) : ViewModel() {
    private val mutableState = MutableStateFlow(
        OnboardingState()
    )
    val uiState = mutableState.asStateFlow()

    init {
        // Initialize tracking data only if it exists
        dataPreferencesManager.getCourseAdParam()?.takeIf { it.isNotEmpty() }?.let {
            mutableState.update { it1 ->
                it1.copy(
                    courseAdParam = it
                )
            }
        }
        dataPreferencesManager.getReferralCode().takeIf { it.isNotEmpty() }?.let {
            mutableState.update { state ->
                state.copy(
                    referralCode = it
                )
            }
        }

        detectUserCountry { countryCode ->
            mutableState.update { state ->
                state.copy(
                    loginType = if (countryCode == "IN") "phone" else "email"
                )
            }
        }
    }

    private val validator = Validator()

    fun detectUserCountry(callback: (String) -> Unit) {
        viewModelScope.launch {
            callback(dataPreferencesManager.getUserCountryCode())
        }
    }

    fun applySavedPreferences() {
        if (dataPreferencesManager.getSkipOnboarding()) {
            mutableState.update { state ->
                state.copy(
                    isSkipOnb = true
                )
            }
        }
        dataPreferencesManager.getUtmSource().takeIf { it.isNotEmpty() }?.let { utmSource ->
            mutableState.update { state ->
                state.copy(
                    loggedInUTMSource = utmSource
                )
            }
        }
    }

    private fun mapUserToState(user: User): OnboardingState {
        val imageUrl = user.image_url ?: ""
        val username = user.name ?: ""
        val isNameValid = validator.isValidName(user.name ?: "")
        val countryCode = user.country_code ?: ""
        val contactNumber = user.contact_number ?: ""
        val isCountNumberValid = validator.checkPhoneNumber(user.country_code + user.contact_number).isValid
        val email = user.email ?: ""
        val isEmailValid = validator.isValidEmail(user.email ?: "")
        val onbStatus = OnbCompletionStatus.ONB_COMPLETE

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
            isPhoneNumberValid = isCountNumberValid,
            isEmailValid = isEmailValid,
            isUsernameValid = isNameValid,
            countryCode = countryCode,
            phoneNumber = contactNumber,
            emailId = email,
            userName = username,
            userProfileImage = imageUrl,
            gender = userGender,
            onbStatus = onbStatus
        )
    }

    fun onEvent(events: OnboardingEvents) {
        when (events) {
            is OnboardingEvents.OnPhoneNumberChange -> {
                mutableState.update { state ->
                    val phoneNo = events.countryCode + events.phoneNumber
                    state.copy(
                        phoneNumber = events.phoneNumber,
                        countryCode = events.countryCode,
                        isPhoneNumberValid = validator.checkPhoneNumber(phoneNo).isValid
                    )
                }
            }

            is OnboardingEvents.OnEmailIdChange -> {
                mutableState.update { state ->
                    state.copy(emailId = events.emailId, isEmailValid = validator.isValidEmail(events.emailId))
                }
            }

            is OnboardingEvents.OnOTPChange -> {
                mutableState.update { state ->
                    state.copy(otp = events.otp)
                }
            }

            is OnboardingEvents.OnResendOTPClicked -> {
                mutableState.update { state ->
                    state.copy(otp = "", isOTPSent = true)
                }
                viewModelScope.launch {
                    val deviceIdWithUtm = "${levelContext.getDeviceId()}|${levelContext.getAppId()}"
                    val result = userRepo.resendOTP(
                        jwtBuilder.getJwtToken(
                            SendOTPRequest(
                                country_code = uiState.value.countryCode,
                                email_or_phone = if (uiState.value.loginType == "phone")
                                    uiState.value.phoneNumber else uiState.value.emailId,
                                utm_source = deviceIdWithUtm,
                                otpType = events.resendOtpType
                            )
                        )
                    )
                    when (result) {
                        is Resource.Success -> {
                            mutableState.update { state ->
                                state.copy(isOTPSent = false)
                            }
                        }
                        is Resource.Error -> {
                        }
                        Resource.Loading -> {
                            // Do nothing
                        }
                    }
                }

                if (events.isCalled) {
                    // 0: SMS or e-mail, 1: call, 2: WhatsApp
                    when (events.resendOtpType) {
                        0 -> {
                            if (uiState.value.loginType == "phone") {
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
                mutableState.update { state ->
                    state.copy(isOTPSent = false)
                }
            }

            is OnboardingEvents.OnBirthdayChange -> {
                mutableState.update { state ->
                    state.copy(birthday = events.birthday)
                }
            }

            is OnboardingEvents.OnNameChange -> {
                mutableState.update { state ->
                    state.copy(userName = events.name, isUsernameValid = validator.isValidName(events.name.trim()))
                }
            }

            is OnboardingEvents.OnReferralCodeChange -> {
                mutableState.update { state ->
                    state.copy(referralCode = events.referralCode)
                }
            }

            is OnboardingEvents.OnDatePickerStatusChange -> {
                mutableState.update { state ->
                    state.copy(isDatePickerOpen = events.isOpen)
                }
            }

            is OnboardingEvents.OnVerifyOTPClicked -> {
                mutableState.update { state ->
                    state.copy(isLoading = true)
                }

                viewModelScope.launch {
                    when (val result = userRepo.verifyOTP(mutableState.value.emailId)) {
                        is Resource.Success -> {
                            when (val userRes = userRepo.getUser()) {
                                is Resource.Success -> {
                                    if (userRes.data != null) {
                                        val stateUpdate = mapUserToState(userRes.data).copy(isLoginDetailsEnabled = true, onbStatus = result.data!!.user_doc_status)
                                        mutableState.update { state ->
                                            state.copy(
                                                isLoginDetailsEnabled = true,
                                                isUsernameValid = stateUpdate.isUsernameValid,
                                                onbStatus = result.data.user_doc_status,
                                                userProfileImage = stateUpdate.userProfileImage,
                                                userName = stateUpdate.userName,
                                                isGoogleSignInDetailsEnabled = false,
                                                isLoading = false,
                                                gender = stateUpdate.gender,
                                                isOTPSent = false
                                            )
                                        }
                                    } else {
                                        mutableState.update { state ->
                                            state.copy(
                                                isLoginDetailsEnabled = false,
                                                onbStatus = result.data!!.user_doc_status,
                                                isGoogleSignInDetailsEnabled = false,
                                                isLoading = false,
                                                isOTPSent = false
                                            )
                                        }
                                    }
                                }

                                is Resource.Error -> {
                                    mutableState.update { state ->
                                        state.copy(
                                            onbStatus = result.data!!.user_doc_status,
                                            isLoading = false,
                                            isOTPSent = false
                                        )
                                    }
                                }
                                Resource.Loading -> {
                                    // Do nothing
                                }
                            }
                        }

                        else -> {
                            mutableState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    isOTPSent = false
                                )
                            }
                        }
                    }
                }
            }

            is OnboardingEvents.SaveUserSteps -> {
                val state = mutableState.value
                viewModelScope.launch {
                    val postDoc = PostDoc.builder()
                        .fullName(state.userName)
                        .phoneNumber(state.phoneNumber)
                        .imageUrl(state.userProfileImage.toUri())
                        .build()
                    onboardingRepo.postUserSteps(postDoc, levelContext)
                }
            }

            is OnboardingEvents.OnUserDetailsNextClicked -> {
                viewModelScope.launch {
                    val response = mediaRepo.updateUserSteps(
                        PostDoc(
                            id = "",
                            fullName = events.userName,
                            email = uiState.value.emailId,
                            imageUrl = uiState.value.userProfileImage.toUri(),
                            phoneNumber = uiState.value.phoneNumber,
                            countryCode = uiState.value.countryCode,
                            referralCode = uiState.value.referralCode,
                            utmSource = uiState.value.loggedInUTMSource,
                            customFields = getMediaCustomFields(Pair(events.userGender, uiState.value.loginType), levelContext.isABTestEnabled)
                        )
                    )
                    when (response) {
                        is Resource.Success -> {
                            if (events.isCalled) {
                                val agreePrivacyPolicy = buildJsonObject {
                                    put("is_term_condition_agree", false)
                                }
                                mediaRepo.updateUserSteps(PostDoc(
                                    id = "",
                                    fullName = "",
                                    email = "",
                                    imageUrl = "".toUri(),
                                    phoneNumber = "",
                                    countryCode = "",
                                    referralCode = "",
                                    utmSource = "",
                                    agreementSteps = agreePrivacyPolicy
                                )
                                )
                            }
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }
            }

            is OnboardingEvents.OnLoginTypeSelected -> {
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
                        isEmailValid = validator.isValidEmail(email),
                        isPhoneNumberValid = validator.checkPhoneNumber(state.countryCode + phone).isValid
                    )
                }
            }

            is OnboardingEvents.OnGoogleSignInResult -> {
                val result = events.signInResult
                mutableState.update { state ->
                    state.copy(
                        emailId = result.email,
                        isEmailValid = validator.isValidEmail(result.email),
                        loginType = "google",
                        userName = result.userName,
                        userProfileImage = result.photoUrl,
                        isLoading = true,
                    )
                }
                viewModelScope.launch {
                    when (val result1 = onboardingRepo.checkUserExists(
                        jwtBuilder.getJwtToken(
                            CheckUserExistRequest(
                                result.email
                            )
                        )
                    )) {
                        is Resource.Success -> {
                            val userDocStatus = result1.data!!.user_doc_status
                            val userName = result1.data.user_doc.name
                            val userImageURL = result1.data.user_doc.image_url
                            val userCountryCode = result1.data.user_doc.country_code
                            val userContactNumber = result1.data.user_doc.contact_number
                            val userRole = result1.data.user_record.user_role

                            mutableState.update { state1 ->
                                state1.copy(
                                    onbStatus = OnbCompletionStatus.of(userDocStatus.toString()),
                                    errorMessage = "",
                                    userName = userName ?: "",
                                    userProfileImage = userImageURL ?: "",
                                    phoneNumber = userContactNumber ?: "",
                                    countryCode = userCountryCode ?: "",
                                    isLoginDetailsEnabled = true,
                                    userRole = userRole
                                )
                            }
                        }

                        is Resource.Error -> {}
                        else -> {}
                    }

                }

            }

            is OnboardingEvents.OnCustomiseScreenChange -> {
                mutableState.update { state ->
                    state.copy(
                        customiseScreenSide = events.customiseScreenNum,
                        indicatorProgress = events.customiseScreenNum / 5.toFloat(),
                    )
                }
            }

            is OnboardingEvents.SetDefaultDataForAdUser -> {
                viewModelScope.launch {
                    userRepo.updateUserFirestoreData()
                }
            }

            is OnboardingEvents.OnGenderChange -> {
                mutableState.update { state ->
                    state.copy(gender = events.gender)
                }
            }

            is OnboardingEvents.OnMarketingApprovedChange -> {
                mutableState.update { state ->
                    state.copy(isMarketingApproved = events.isApproved)
                }
            }

            is OnboardingEvents.SelectedCountryChanged -> {
                mutableState.update { state ->
                    state.copy(
                        selectedCountry = events.countryData
                    )
                }
            }

            OnboardingEvents.LoadTagsAndQuestion -> {
                viewModelScope.launch {
                    when (val response = onboardingRepo.getOnboardingTagsAndQuestions()!!) {
                        is Resource.Success -> {
                            mutableState.update { state ->
                                state.copy(
                                    tagsResList = response.data!!.onboarding_tags!!,
                                    questionResList = response.data.questionnaire_tags!!
                                )
                            }
                        }

                        is Resource.Error -> {
                        }

                        else -> {

                        }
                    }
                }
            }

            is OnboardingEvents.TriggerOnboardingSuccess -> {
                viewModelScope.launch {
                    val postDoc =
                        PostDoc.builder().fullName(events.fullName).email(events.emailId)
                            .imageUrl(events.imageUrl.toUri()).customFields(buildJsonObject {
                                putJsonArray("user_time_zones") {
                                    events.timeZoneArray.forEach {
                                        add(it.toUShort().toInt())
                                    }
                                }
                            }).phoneNumber(events.phoneNumber).build()
                    userRepo.getUserUpdate(postDoc)
                }
            }

            is OnboardingEvents.ToggleTermsAndCondition -> {
                mutableState.update { state ->
                    state.copy(isTermsAccepted = events.isAccepted)
                }
            }

            is OnboardingEvents.OnGoalClicked -> {
                val myGoalsInit = mutableState.value.onboardingGoals.toMutableSet()
                val clickedGoalId = events.goalId

                if (myGoalsInit.contains(clickedGoalId)) {
                    myGoalsInit.remove(clickedGoalId)
                } else {
                    myGoalsInit.add(clickedGoalId)
                }
                mutableState.update {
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

            OnboardingEvents.UserLoggedIn -> {
                dataPreferencesManager.setLoggedInPref(true)
            }

            OnboardingEvents.IsDFADSkipped -> {
                mutableState.update { state ->
                    state.copy(
                        isDfadSkipped = true
                    )
                }
            }

            is OnboardingEvents.ClearGoogleSignInData -> {
                val loginType: String = when {
                    dataPreferencesManager.getUserCountryCode() == "IN" -> {
                        // User is in India, prefer phone login
                        "phone"
                    }

                    else -> {
                        // Default to email login
                        "email"
                    }
                }

                mutableState.update { state ->
                    state.copy(
                        isPhoneNumberValid = false,
                        isEmailValid = false,
                        isUsernameValid = false,
                        emailId = "",
                        loginType = loginType,
                        phoneNumber = "",
                        userName = "",
                        userProfileImage = "",
                        isLoginDetailsEnabled = false,
                        onbStatus = OnbCompletionStatus.ONB_NOT_STARTED,
                    )
                }

            }

            is OnboardingEvents.ResetOnbCompletion -> {
                mutableState.update { state ->
                    state.copy(
                        isPhoneNumberValid = false,
                        isEmailValid = false,
                        isUsernameValid = false,
                        isLoginDetailsEnabled = false,
                        emailId = "",
                        phoneNumber = "",
                        countryName = "",
                        otp = "",
                        onbStatus = OnbCompletionStatus.ONB_NOT_STARTED,
                        userName = "",
                        customiseScreenSide = 1,
                    )
                }

            }

            is OnboardingEvents.Dfad70PercentCompleteAPICall -> {
                viewModelScope.launch {
                    val postDoc = PostDoc.builder().customFields(buildJsonObject {
                        put("isDfad70PercentComplete", events.isDfad70PercentComplete)
                    }).build()
                    onboardingRepo.postUserSteps(postDoc, levelContext)
                }
            }

            is OnboardingEvents.SetDfad70PercentComplete -> {
                mutableState.update { state ->
                    state.copy(
                        isDfad70PercentComplete = events.isDfad70PercentComplete
                    )
                }
            }
        }

    }

}
