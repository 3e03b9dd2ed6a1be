package level.game.feature_profile.presentation

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.YearMonth
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.ccp.data.CountryData
import level.game.feature_profile.domain.ProfileRepository
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.events.ProfileState
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.NavigationItem
import level.game.level_core.domain.UserProfileRepo
import level.game.level_core.domain.Validator
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.room.domain.CommonOfflineRepo
import level.game.level_core.use_cases.ActivityFavoriteUseCase

/**
 * Holds the profile screen's state in a single flow and routes every UI action through onEvent.
 * Network work runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
 */
class ProfileViewModel(
    private val eventHelper: EventHelper,
    private val jwtBuilder: JwtBuilder,
    private val profileRepo: ProfileRepository,
    private val userProfileRepo: UserProfileRepo,
    private val userDataRepo: UserDataRepository,
    private val dataPreferencesManager: DataPreferencesManager,
    private val commonOfflineRepo: CommonOfflineRepo,
    private val shareUrlShareHelper: UrlShareHelper,
    private val activityFavoriteUseCase: ActivityFavoriteUseCase
) : ViewModel() {
    /**
     * Initial state: India is the default country, the five profile tabs are listed in display
     * order, and the calendar starts on the month in which this ViewModel was created.
     */
    private val stateFlow = MutableStateFlow(
        ProfileState(
            selectedCountryData = CountryData.India,
            availableProfileTabs = listOf(
                NavigationItem(
                    name = "Favorites",
                    icon = R.drawable.favorite_smalled,
                ),
                NavigationItem(
                    name = "History",
                    icon = R.drawable.history_icon,
                ),
                NavigationItem(
                    name = "Downloads",
                    icon = R.drawable.download,
                ),
                NavigationItem(
                    name = "My Playlist",
                    icon = R.drawable.playlist_icon,
                ),
                NavigationItem(
                    name = "My Journal Entries",
                    icon = R.drawable.doc_icon,
                ),
            ),
            selectedCalendarMonth = YearMonth.now()
        )
    )
    val readOnlyState: StateFlow<ProfileState> = stateFlow.asStateFlow()
    val validator = Validator()
    fun onEvent(event: ProfileEvents) {
        when (event) {
            is ProfileEvents.RemoveFromFavourites -> {

                // The favourite is removed from the list before the server call, so the UI updates
                // at once. Every entry equal to event.activity is dropped, and nothing is restored
                // if the server call fails.
                stateFlow.update {
                    it.copy(
                        favourites = it.favourites.filter { activity -> activity != event.activity }
                    )

                }


                viewModelScope.launch {

                    // Hashtag entries are removed by hashTagId and all others by activityId. Both
                    // send activityType "post", and a null id is sent as 0.
                    when (event.activity.media_type) {
                        "hashtag" -> {

                            activityFavoriteUseCase.removeActivityFromFavorite(
                                activityType = "post",
                                activityId = event.activity.hashTagId ?: 0
                            )

                        }

                        else -> {

                            activityFavoriteUseCase.removeActivityFromFavorite(
                                activityType = "post",
                                activityId = event.activity.activityId ?: 0
                            )

                        }
                    }
                }
            }

            ProfileEvents.AppreciateUser -> {
                viewModelScope.launch {
                    // A null result counts as empty. An empty reason means nothing is sent and the
                    // profile is not reloaded.
                    val reason = eventHelper.showAppreciationEvent()?:""
                    if (reason.isNotEmpty()) {
                        profileRepo.appreciateUser(reason)
                        onEvent(ProfileEvents.LoadProfileData)
                    }
                }

            }

            is ProfileEvents.OnResendOTPClicked -> {
                // The countdown flag is set before any request goes out, so the resend control
                // changes state immediately. Only OnCountDownStatusChange sets it back to false.
                stateFlow.update {
                    it.copy(isCountDownRunning = true)
                }
                viewModelScope.launch {
                    // onSendingOtp runs before the request for every type. A type other than
                    // "email" or "number" gets the callback but sends nothing.
                    event.onSendingOtp()
                    when (event.type) {
                        "email" -> {
                            profileRepo.emailOtpSend()

                        }

                        "number" -> {

                            profileRepo.userPhoneOtpVerificationSendOTP(
                                event.countryCode,
                                event.number,

                                )

                        }
                    }
                }
            }

            ProfileEvents.LoadProfileData -> {
                viewModelScope.launch {
                    // The verification status is fetched before the token check. If no JWT is
                    // available, the coroutine returns without touching state, so that result is
                    // discarded.
                    val otpVerificationResponse = profileRepo.getPhoneNumberVerificationStatus()
                    val requestBody = jwtBuilder.getJwtToken()?.let { JwtRequestModel(it) }

                    if (requestBody == null) {

                        return@launch
                    }
                    delay(500L)
                    val userProfileResponse = userProfileRepo.getUserProfileData(requestBody)

                    // The verification fields are written whether or not the profile call
                    // succeeds. showCountryNumber is true only when the status response carries a
                    // country_code.
                    stateFlow.update {
                        it.copy(
                            showCountryNumber = otpVerificationResponse?.country_code != null,
                            emailVerified = otpVerificationResponse?.is_email_verified ?: false,
                        )

                    }
                    // An Error stores its message, or "" if it has none. An Exception leaves the
                    // state unchanged, including any earlier errorMessage.
                    when (userProfileResponse) {
                        is ApiResult.Error -> {
                            stateFlow.update {
                                it.copy(
                                    errorMessage = userProfileResponse.error.getError()?:""
                                )
                            }


                        }

                        is ApiResult.Exception -> {}
                        is ApiResult.Success -> {
                            val userData = userProfileResponse.data.userData

                            // Only userDetails, appreciationsReceived and expertsFollowing come
                            // from the response. The streak, points, level and rank fields are
                            // fixed values here. A null appreciation or following list counts as
                            // 0.
                            stateFlow.update {
                                it.copy(
                                    userDetails = userProfileResponse.data, currentStreak = 10,
                                    bestStreak = 30,
                                    totalPoints = 200,
                                    userLevel = "Level Pro",
                                    nextLevel = "Master",
                                    totalPointsForNextLevel = 2000,
                                    currentPointsForNextLevel = 200,
                                    userRank = 34,
                                    streakLevels = listOf(
                                        StreakLevel(
                                            title = "Level 1",
                                            description = "Complete 3 episodes",
                                            progress = 3,
                                            streakPoints = 5,
                                            total = 10,
                                            isLocked = false,
                                            isCompleted = false,
                                            repeatCount = 3,
                                            periodicity = "weeks"

                                        ),
                                        StreakLevel(
                                            title = "Level 2",
                                            description = "Complete 3 episodes",
                                            progress = 5,
                                            streakPoints = 2,
                                            total = 10,
                                            isLocked = false,
                                            isCompleted = true,
                                            repeatCount = 3,
                                            periodicity = "weeks"
                                        ),
                                        StreakLevel(
                                            title = "Level 3",
                                            description = "Complete 3 episodes",
                                            progress = 10,
                                            streakPoints = 4,
                                            total = 10,
                                            isLocked = false,
                                            isCompleted = true,
                                            repeatCount = 0,
                                            periodicity = "weeks"
                                        ),
                                        StreakLevel(
                                            title = "Level 4",
                                            description = "Complete 3 episodes",
                                            progress = 3,
                                            streakPoints = 5,
                                            total = 10,
                                            isLocked = false,
                                            isCompleted = false,
                                            repeatCount = 0,
                                            periodicity = "weeks"
                                        ),
                                        StreakLevel(
                                            title = "Level 5",
                                            description = "Complete 3 episodes",
                                            progress = 3,
                                            streakPoints = 5,
                                            total = 10,
                                            isLocked = false,
                                            isCompleted = false,
                                            repeatCount = 0,
                                            periodicity = "weeks"
                                        )
                                    ),
                                    appreciationsReceived = userData.appreciationList?.size ?: 0,
                                    expertsFollowing = userData.expertFollowingList?.size ?: 0,
                                )
                            }
                            // These follow-up loads run only after a successful profile load. Each
                            // launches its own coroutine, so they run concurrently and may finish
                            // in any order. Each one writes separate state fields.
                            onEvent(ProfileEvents.LoadHallOfFame)
                            onEvent(ProfileEvents.LoadSubscription)
                            onEvent(ProfileEvents.LoadLeagueData)
                        }
                    }
                }
            }

            ProfileEvents.UnAppreciateUser -> {
                viewModelScope.launch {
                    // The profile is reloaded after unappreciating whatever the repository
                    // returned.
                    profileRepo.unAppreciateUser()
                    eventHelper.pageVisitEvent("Remove Appreciation", "Appreciating someone")
                    onEvent(ProfileEvents.LoadProfileData)

                }
            }

            is ProfileEvents.ImagePicked -> {
                event.uri.toString()
                viewModelScope.launch {
                    // A null uri reports a failure without any network call. A successful upload
                    // triggers a profile reload so the new picture is fetched.
                    if (event.uri == null) {
                        event.onUploadFailure("There was a problem uploading your profile picture")
                        return@launch
                    } else when (profileRepo.uploadMediaUrl(event.uri)) {
                        is ApiResult.Error -> {
                            event.onUploadFailure("There was a problem uploading your profile picture")
                            return@launch
                        }

                        is ApiResult.Exception -> {
                            event.onUploadFailure("There was a problem uploading your profile picture")
                            return@launch
                        }

                        is ApiResult.Success -> {
                            event.onUploadSuccess()
                            onEvent(ProfileEvents.LoadProfileData)

                        }
                    }
                }
            }

            is ProfileEvents.OnEmailChanged -> {
                // Changing the email clears emailVerified, so the new address must be verified
                // again. If userDetails is null the edit does nothing; if userData is null it
                // stays null.
                stateFlow.update {
                    it.copy(
                        userDetails = it.userDetails?.copy(
                            userData = it.userDetails.userData?.copy(
                                email = event.email
                            )
                        ),
                        emailVerified = false
                    )
                }
            }

            is ProfileEvents.OnGenderChanged -> {
                // The UI label is stored as a code: "Man" becomes "1", "Woman" "2", "Non-binary"
                // "3". Any other label becomes "4".
                stateFlow.update {
                    it.copy(
                        userDetails = it.userDetails?.copy(
                            userData = it.userDetails.userData?.copy(
                                gender = when (event.gender) {
                                    "Man" -> "1"
                                    "Woman" -> "2"
                                    "Non-binary" -> "3"
                                    else -> "4"
                                }
                            )
                        )
                    )
                }
            }

            is ProfileEvents.OnNameChanged -> {
                // This check uses the name as typed, while UpdateProfile validates the trimmed
                // name.
                stateFlow.update {
                    it.copy(
                        userDetails = it.userDetails?.copy(
                            userData = it.userDetails.userData?.copy(
                                name = event.name
                            )
                        ),
                        validName = validator.isValidName(event.name)
                    )
                }
            }

            is ProfileEvents.OnPhoneChanged -> {
                // Each phone edit stamps the currently selected country's phone code onto
                // userData, or "" if no country is selected. validPhone is reset to false here and
                // is recomputed only on SelectedCountryChanged.
                stateFlow.update {
                    it.copy(
                        userDetails = it.userDetails?.copy(
                            userData = it.userDetails.userData?.copy(
                                contact_number = event.phone,
                                country_code = it.selectedCountryData?.countryPhoneCode ?: ""
                            )
                        ),
                        validPhone = false
                    )
                }
            }

            is ProfileEvents.UpdateProfile -> {
                // Validation runs synchronously on the current state before any request. The
                // country code and number are joined with no separator, so "91" and "9876543210"
                // are checked as "919876543210".
                val emailValid = validator.isValidEmail(stateFlow.value.userDetails?.userData?.email ?: "")
                val phoneValid = validator.checkPhoneNumber(
                    (stateFlow.value.userDetails?.userData?.country_code ?: "") + (stateFlow.value.userDetails?.userData?.contact_number ?: "")
                ).isValid()
                val nameValid = validator.isValidName(stateFlow.value.userDetails?.userData?.name?.trim() ?: "")

                // Only one message is reported, checked in the order email, phone, name. The name
                // is validated trimmed but sent as stored.
                if (emailValid && phoneValid && nameValid) {
                    viewModelScope.launch {
                        when (profileRepo.updateProfile(
                            name = stateFlow.value.userDetails?.userData?.name ?: "",
                            email = stateFlow.value.userDetails?.userData?.email ?: "",
                            gender = stateFlow.value.userDetails?.userData?.gender ?: "",
                            aboutMe = stateFlow.value.userDetails?.userData?.about_me ?: "",
                            countryCode = stateFlow.value.userDetails?.userData?.country_code ?: "",
                            contactNumber = stateFlow.value.userDetails?.userData?.contact_number ?: ""
                        )) {
                            is ApiResult.Error -> {
                                event.onFailure("There was a problem updating your profile information")
                            }

                            is ApiResult.Exception -> {
                                event.onFailure("There was a problem updating your profile information")
                            }

                            is ApiResult.Success -> {
                                event.onSuccess()
                                onEvent(ProfileEvents.LoadProfileData)
                            }
                        }
                    }
                } else if (!emailValid) {
                    event.onFailure("Enter a valid email")
                } else if (!phoneValid) {
                    event.onFailure("Enter a valid phone number")
                } else if (!nameValid) {
                    event.onFailure("Enter a valid name")
                }
            }

            is ProfileEvents.PauseAccountClicked -> {
                viewModelScope.launch {

                    eventHelper.pageVisitEvent("Pause Account Final", "Pause Account Reason")

                    // The result of the pause request is not checked. The dialogs are closed, the
                    // reason cleared and isLoggedIn set to false in every case. With no profile
                    // loaded, uuid is sent as "".
                    profileRepo.userRequestForDeleteOrPauseAccount(
                        typeOfRequest = "pause",
                        uuid = stateFlow.value.userDetails?.userData?.uuid ?: "",
                        reason = stateFlow.value.selectedReason
                    )
                    stateFlow.update {
                        it.copy(
                            selectedReason = "",
                            pauseDialogVisible = false,
                            deleteDialogVisible = false,
                            isLoggedIn = false,
                        )
                    }
                }
            }

            is ProfileEvents.OnReasonSelected -> stateFlow.update {


                // Choosing the reason that is already selected clears it, so at most one reason is
                // ever selected.
                it.copy(selectedReason = if (it.selectedReason == event.reason) "" else event.reason)

            }

            is ProfileEvents.DeleteAccount -> {

                // The analytics event is logged even when no reason has been selected and nothing
                // is sent.
                eventHelper.pageVisitEvent("Delete Account Final", "Delete Account Reason")
                if (stateFlow.value.selectedReason.isNotEmpty()) {
                    val request = ReasonRequest(
                        stateFlow.value.userDetails?.userData?.uuid ?: "",
                        stateFlow.value.selectedReason
                    )
                    // The reason request and the deletion are separate coroutines with no ordering
                    // between them. deleteAccount is called after the delete request returns,
                    // whatever its result.
                    viewModelScope.launch {
                        profileRepo.requestToDeleteOrPauseReason(request)
                    }
                    viewModelScope.launch {
                        profileRepo.deleteAccount()
                        event.deleteAccount()
                    }
                } else {
                    // With no reason selected, the only effect is clearing otpMessage.
                    stateFlow.update {
                        it.copy(
                            otpMessage = null
                        )
                    }
                }
            }

            is ProfileEvents.OnVerifyOTPClicked -> {
                viewModelScope.launch {
                    when (event.type) {

                        "email" -> {
                            // Input is cut to its first six characters. The result is compared
                            // with true, so a null response counts as a wrong OTP.
                            val response = profileRepo.verifyEmailOtp(event.otp.take(6))
                            if (response == true) {
                                stateFlow.update {
                                    it.copy(emailVerified = true, otpMessage = null)
                                }
                                event.onSuccess()
                                // The profile reload starts 100 ms after onSuccess.
                                delay(100L)
                                this@ProfileViewModel.onEvent(ProfileEvents.LoadProfileData)
                            }else{
                                stateFlow.update {
                                    it.copy(otpMessage = "Incorrect OTP")
                                }
                                event.onError()
                            }


                        }

                        "number" -> {
                            val response = profileRepo.userPhoneOtpVerificationVerify(
                                event.countryCode,
                                event.number,
                                event.otp.take(6)
                            )
                            // Error and Exception are handled the same way: both show "Incorrect
                            // OTP" and call onError.
                            when (response) {
                                is ApiResult.Error -> {
                                    stateFlow.update {
                                        it.copy(otpMessage = "Incorrect OTP")
                                    }
                                    event.onError()
                                }

                                is ApiResult.Exception -> {
                                    stateFlow.update {
                                        it.copy(otpMessage = "Incorrect OTP")
                                    }
                                    event.onError()
                                }

                                is ApiResult.Success -> {
                                    event.onSuccess()
                                    stateFlow.update {
                                        it.copy(otpMessage = null)
                                    }

                                    delay(100L)
                                    this@ProfileViewModel.onEvent(ProfileEvents.LoadProfileData)
                                }
                            }
                        }
                    }
                }
            }

            is ProfileEvents.OnCountDownStatusChange -> {
                // The flag is cleared whatever the event carries, which re-enables resending.
                stateFlow.update {
                    it.copy(isCountDownRunning = false)
                }
            }

            is ProfileEvents.OnOTPChange -> {
                stateFlow.update {
                    it.copy(otp = event.otp)
                }
            }

            is ProfileEvents.OnVerificationClicked -> {
                // Starting a verification clears any OTP already typed and marks the OTP as not
                // yet sent.
                stateFlow.update {
                    it.copy(
                        isOtpSent = false,
                        verificationType = event.type,
                        otp = "",
                    )
                }

            }

            is ProfileEvents.ToggleDialogVisibility -> {
                // At most one of the two dialogs is visible at a time. Values other than "pause"
                // and "delete" are ignored.
                if (event.dialogBox == "pause") {
                    stateFlow.update {
                        it.copy(
                            pauseDialogVisible = !it.pauseDialogVisible,
                            deleteDialogVisible = false
                        )
                    }
                } else if (event.dialogBox == "delete") {
                    stateFlow.update {
                        it.copy(
                            pauseDialogVisible = false,
                            deleteDialogVisible = !it.deleteDialogVisible
                        )
                    }
                }
            }

            is ProfileEvents.SelectedCountryChanged -> {

                // The country is stored first. The second update reads it back from
                // it.selectedCountryData, so the phone code and validity are based on the new
                // country.
                stateFlow.update {
                    it.copy(
                        selectedCountryData = event.countryData,
                    )
                }

                stateFlow.update {
                    it.copy(
                        userDetails = it.userDetails?.copy(
                            userData = it.userDetails.userData?.copy(
                                country_code = it.selectedCountryData?.countryPhoneCode ?: ""
                            )
                        ),
                        validPhone = validator.checkPhoneNumber(
                            (it.selectedCountryData?.countryPhoneCode ?: "") + (it.userDetails?.userData?.contact_number
                                ?: "")
                        )
                            .isValid()
                    )
                }


            }

            is ProfileEvents.ProfileTabChange -> {
                stateFlow.update {
                    it.copy(
                        selectedTabItem = event.selectedTab
                    )
                }
            }

            is ProfileEvents.StreakLeagueTabChange -> {
                stateFlow.update {
                    it.copy(selectedStreakLeagueTab = event.selectedTab)
                }
            }

            is ProfileEvents.ShareStreak -> {
                viewModelScope.launch {
                    try {
                        val streakActivity = StreakActivity(
                            profileUrl = stateFlow.value.userDetails?.userData?.profileImageUrl ?: "",
                            isDaily = true,
                            currentStreak = stateFlow.value.currentStreak,
                            userName = stateFlow.value.userDetails?.userData?.name ?: "",
                            userXp = stateFlow.value.totalPoints,
                            weekDays = listOf("M", "T", "W", "T", "F", "S", "S"),
                            weekDayStatus = listOf(2, 3, 0, 2, 2, 1, 1)
                        )
                        // Any exception from building the image or the link is caught and passed
                        // to onFailure, with a default message if it has none.
                        val localUri = event.lowApi28Helper.createAndSaveStreakImage(streakActivity)
                        val url = shareUrlShareHelper.generateDeepLinkUrl("games/games","","","")
                        // An empty deep link becomes Uri.EMPTY instead of being parsed.
                        val imageUrl = if (url.isEmpty()) Uri.EMPTY
                        else event.lowApi28Helper.getUriFromStoragePath(url
                            .toUri())
                        event.onSuccess(localUri, imageUrl)
                    } catch (e: Exception) {
                        event.onFailure(e.message ?: "Error sharing streak")
                    }
                }
            }

            is ProfileEvents.CalendarMonthChanged -> {
                stateFlow.update {
                    it.copy(
                        selectedCalendarMonth = event.month,
                        selectedStreakDates = event.selectedDates
                    )
                }
            }

            ProfileEvents.LoadSubscription -> {
                viewModelScope.launch {
                    // Error and Exception both clear subscriptionDetail, so a plan loaded earlier
                    // is not kept after a failed refresh.
                    when(val response = userDataRepo.getSubscriptionData()){
                        is ApiResult.Error -> {
                            stateFlow.update {
                                it.copy(
                                    subscriptionDetail = null
                                )
                            }
                        }
                        is ApiResult.Exception ->{
                            stateFlow.update {
                                it.copy(
                                    subscriptionDetail = null
                                )
                                }
                        }
                        is ApiResult.Success -> {
                            stateFlow.update {
                                it.copy(
                                    subscriptionDetail = response.data
                                ) }
                        }
                    }
                }
            }

            ProfileEvents.LoadLeagueData -> {
                viewModelScope.launch {
                    // On failure the league data already in state is kept.
                    when (val response = userDataRepo.getLeagueData()) {
                        is ApiResult.Error -> {}
                        is ApiResult.Exception -> {}
                        is ApiResult.Success -> {
                            stateFlow.update {
                                it.copy(leagueData = response.data)
                            }
                        }
                    }
                }
            }
            is ProfileEvents.AppraiseClicked -> {
                viewModelScope.launch {
                    commonOfflineRepo.giveAppreciationToAllCommonOffline(event.userIds)
                }
            }

            is ProfileEvents.ShowLeagueDialog -> {
                // This event only ever sets showLeagueDialog to false.
                stateFlow.update {
                    it.copy(showLeagueDialog = false)
                }
            }

            is ProfileEvents.ShareImage -> {
                viewModelScope.launch {
                    try {
                        val localUri = event.file
                        val url = shareUrlShareHelper.generateDeepLinkUrl("games/games","","","")
                        val shareUrl = url.ifEmpty { "" }
                        val imageUrl = if (shareUrl.isEmpty()) Uri.EMPTY
                        else event.lowApi28Helper.getUriFromStoragePath(shareUrl.toUri())
                        event.onSuccess(localUri, imageUrl)
                    } catch (e: Exception) {
                        event.onFailure(e.message ?: "Error creating image")
                    }
                }
            }
            ProfileEvents.ToggleShareSheet -> {
                stateFlow.update {
                    it.copy(showShareSheet = !it.showShareSheet)
                }
            }

            ProfileEvents.LoadHallOfFame -> {
                viewModelScope.launch {
                    when(val response = userDataRepo.getHallOfFame()) {
                        is ApiResult.Error -> {}
                        is ApiResult.Exception -> {}
                        is ApiResult.Success -> {
                            // At most three entries are used, fewer if the response is shorter.
                            // Positions are 1-based in response order, so five results give
                            // positions 1, 2 and 3.
                            val topThree = response.data.take(3).mapIndexed { index, item ->
                                ChampionUser(
                                    userId = item.userId,
                                    name = item.name,
                                    profileImageUrl = item.profileImageUrl,
                                    totalXp = item.totalXp,
                                    position = index + 1
                                )
                            }
                            // Each champion becomes a card. totalXp 1500 at position 1 gives
                            // moment "1500 XP" and description "#1".
                            val mapped = topThree.map { champion ->
                                HallOfFameItem(
                                    id = champion.userId.toString(),
                                    userName = champion.name,
                                    profileImage = champion.profileImageUrl,
                                    category = "Overall Leaderboard",
                                    moment = "${champion.totalXp} XP",
                                    description = "#${champion.position}",
                                    year = "2025"
                                )
                            }
                            // Both lists are written in one update, so they always hold the same
                            // users.
                            stateFlow.update {
                                it.copy(
                                    hallOfFameUsers = mapped,
                                    championUsers = topThree
                                )
                            }
                        }
                    }
                }
            }

            ProfileEvents.MarkLeagueIntroShown -> {
                // This is written straight to preferences without touching the screen state.
                dataPreferencesManager.setLeagueIntroShown(true)
            }

            ProfileEvents.ClaimBonusXp -> {
                // The flag is saved before the claim call, so the popup stays suppressed even if
                // the claim fails. The profile is reloaded whatever the claim returned.
                dataPreferencesManager.setBonusXpPopupShown(true)
                viewModelScope.launch {
                    userDataRepo.claimBonusXP()
                    onEvent(ProfileEvents.LoadProfileData)
                }
            }

            is ProfileEvents.ShowBonusXpPopup -> {
                // Once the popup has been marked as shown, this returns from onEvent and the popup
                // is never shown again.
                if (dataPreferencesManager.isBonusXpPopupShown()) return
                stateFlow.update { it.copy(showBonusXpPopup = true) }
            }

            ProfileEvents.ToggleThemeSheet -> {
                // Opening or closing the sheet resets the pending choice to the saved theme, so
                // closing without saving discards the selection.
                stateFlow.update {
                    it.copy(
                        showThemeSheet = !it.showThemeSheet,
                        pendingAppTheme = it.savedAppTheme
                    )
                }
            }

            is ProfileEvents.SelectAppTheme -> {
                // Only the pending choice changes. Nothing is persisted until
                // SaveAppThemePreference.
                stateFlow.update { it.copy(pendingAppTheme = event.theme) }
            }

            ProfileEvents.SaveAppThemePreference -> {
                // The pending theme is saved to preferences first, then copied into savedAppTheme
                // and the sheet is closed.
                val theme = stateFlow.value.pendingAppTheme
                dataPreferencesManager.setSelectedAppTheme(theme)
                stateFlow.update { it.copy(showThemeSheet = false, savedAppTheme = theme) }
            }

        }
    }

    /**
     * Property initializers run in declaration order, so stateFlow already exists here. The saved
     * and pending themes start out equal.
     */
    init {

        val savedTheme = dataPreferencesManager.getSelectedAppTheme()
        stateFlow.update { it.copy(savedAppTheme = savedTheme, pendingAppTheme = savedTheme) }

    }
}
