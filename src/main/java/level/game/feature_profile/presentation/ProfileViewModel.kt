/*
 * Keeps the profile screen's state in one MutableStateFlow and routes every UI event through
 * onEvent. Edits to form fields, tabs, dialogs, calendar and theme selection are applied at once
 * with copy. Network or storage work is launched in viewModelScope and handed to helpers such as
 * handleUpdateProfileEvent, which receive this view model or the event. A few events also write
 * flags to dataPreferencesManager, and init reads the saved theme back into state when the view
 * model is created.
 */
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
import level.game.feature_profile.R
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
 * The dependencies are internal, not private, so the rest of the module can reach them, including
 * the helpers that onEvent hands this view model to.
 */
class ProfileViewModel(
    internal val eventHelper: EventHelper,
    internal val jwtBuilder: JwtBuilder,
    internal val profileRepository: ProfileRepository,
    internal val userProfileRepository: UserProfileRepo,
    internal val userDataRepository: UserDataRepository,
    internal val dataPreferencesManager: DataPreferencesManager,
    internal val commonOfflineRepository: CommonOfflineRepo,
    internal val urlShareHelper: UrlShareHelper,
    internal val activityFavoriteUseCase: ActivityFavoriteUseCase
) : ViewModel() {
    /**
     * The initial state picks India as the default country and the current month for the calendar.
     * It also lists five navigation items in a fixed order, with hard-coded titles and icons from
     * this module's resources.
     */
    internal val stateFlow = MutableStateFlow(
        ProfileState(
            selectedCountryData = CountryData.India,
            navItems = listOf(
                NavigationItem(
                    title = "Favorites",
                    iconId = R.drawable.favorite_smalled,
                ),
                NavigationItem(
                    title = "History",
                    iconId = R.drawable.history_icon,
                ),
                NavigationItem(
                    title = "Downloads",
                    iconId = R.drawable.download,
                ),
                NavigationItem(
                    title = "My Playlist",
                    iconId = R.drawable.playlist_icon,
                ),
                NavigationItem(
                    title = "My Journal Entries",
                    iconId = R.drawable.doc_icon,
                ),
            ),
            calendarMonth = YearMonth.now()
        )
    )
    /**
     * The UI collects this read-only view. Writes go only through stateFlow, which is internal, so
     * helpers in the module can update it.
     */
    val readOnlyState: StateFlow<ProfileState> = stateFlow.asStateFlow()
    /**
     * This one Validator instance checks names in OnNameChanged and phone numbers in
     * OnPhoneChanged and SelectedCountryChanged.
     */
    val validator = Validator()
    /**
     * Synchronous branches finish before this returns, while launched branches run later on
     * viewModelScope. Two events sent back to back can therefore see their coroutines finish in
     * either order.
     */
    fun onEvent(event: ProfileEvents) {
        when (event) {
            is ProfileEvents.RemoveFromFavourites -> {

                // The item is removed from local state before the server call, so the list updates
                // at once. filter drops every entry equal to event.activity, so duplicates all go
                // together.
                stateFlow.update {
                    it.copy(
                        favourites = it.favourites.filter { activity -> activity != event.activity }
                    )

                }


                // The server-side removal runs afterwards in its own coroutine. Nothing here puts
                // the item back if that call fails.
                viewModelScope.launch {
                    handleRemoveFromFavourites(event.activity)
                }
            }

            ProfileEvents.AppreciateUser -> {
                viewModelScope.launch {
                    OnEventApplaudUser(this@ProfileViewModel)
                }

            }

            is ProfileEvents.OnResendOTPClicked -> {
                // The countdown flag is set before the resend request starts, so the timer shows
                // without waiting for the network.
                stateFlow.update {
                    it.copy(startCountDown = true)
                }
                viewModelScope.launch {
                    // This builds the handler object from the view model and event and then
                    // invokes it straight away inside the coroutine.
                    ProfileViewModelOnEvent5(this@ProfileViewModel, event)()
                }
            }

            ProfileEvents.LoadProfileData -> {
                // Unlike most branches, this one does not launch here. It calls
                // handleLoadProfileData as an extension on viewModelScope with the view model.
                viewModelScope.handleLoadProfileData(this)
            }

            ProfileEvents.UnAppreciateUser -> {
                viewModelScope.launch {
                    handleUnAppreciateUser(this@ProfileViewModel)
                    // The analytics event runs in the same coroutine, after handleUnAppreciateUser
                    // returns.
                    eventHelper.pageVisitEvent("Remove Appreciation", "Appreciating someone")

                }
            }

            is ProfileEvents.ImagePicked -> {
                event.uri.toString()
                viewModelScope.launch {
                    handleImagePicked(event, this@ProfileViewModel)
                }
            }

            is ProfileEvents.OnEmailChanged -> {
                // Changing the email clears onContactVerified, so the new address must be verified
                // again. If userDetails is null the edit does nothing; if userData is null it
                // stays null.
                stateFlow.update {
                    // If userDetails is null, the whole edit is a no-op except that
                    // onContactVerified still becomes false.
                    it.copy(
                        userDetails = it.userDetails?.copy(
                            userData = it.userDetails.userData?.copy(
                                email = event.email
                            )
                        ),
                        onContactVerified = false
                    )
                }
            }

            is ProfileEvents.OnGenderChanged -> {
                // The UI label becomes a code string. For example, "Woman" is stored as "2". Any
                // other text, including an empty or misspelled label, falls into the else branch
                // and is stored as "4".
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
                stateFlow.update {
                    // isNameValid is recomputed on each keystroke from the raw input, even when
                    // userDetails is null and the name itself is not stored.
                    it.copy(
                        userDetails = it.userDetails?.copy(
                            userData = it.userDetails.userData?.copy(
                                name = event.name
                            )
                        ),
                        isNameValid = validator.isValidName(event.name)
                    )
                }
            }

            is ProfileEvents.OnPhoneChanged -> {
                // Each phone edit stamps the currently selected country's phone code onto
                // userData, or "" if no country is selected. isPhoneValid is recomputed here and
                // on SelectedCountryChanged.
                stateFlow.update {
                    // Validation joins the code and the number as plain strings. With code C and
                    // input P, the checked value is C followed by P, so a missing country checks P
                    // alone.
                    it.copy(
                        userDetails = it.userDetails?.copy(
                            userData = it.userDetails.userData?.copy(
                                contact_number = event.phone,
                                country_code = it.selectedCountryData?.countryPhoneCode ?: ""
                            )
                        ),
                        isPhoneValid = validator.checkPhoneNumber(
                            (it.selectedCountryData?.countryPhoneCode ?: "") + event.phone
                        ).isValid
                    )
                }
            }

            is ProfileEvents.UpdateProfile -> {
                viewModelScope.launch {
                    // loggedOut, onContactVerified and verifyType are read from stateFlow.value
                    // when the coroutine starts. The handler gets that snapshot, not later
                    // changes.
                    handleUpdateProfileEvent(
                        this@ProfileViewModel,
                        event,
                        stateFlow.value.loggedOut,
                        stateFlow.value.onContactVerified,
                        stateFlow.value.verifyType
                    )
                }
            }

            is ProfileEvents.PauseAccountClicked -> {
                viewModelScope.launch {

                    // The analytics event is sent before the pause request is made.
                    eventHelper.pageVisitEvent("Pause Account Final", "Pause Account Reason")

                    // The result of the pause request is not checked. The dialogs are closed, the
                    // reason cleared and loggedOut set in every case.
                    handlePauseAccountClicked(event)
                    // This update waits until handlePauseAccountClicked returns, because both run
                    // in the same coroutine.
                    stateFlow.update {
                        it.copy(
                            selectedReason = "",
                            pauseDialogVisible = false,
                            deleteDialogVisible = false,
                            loggedOut = true,
                        )
                    }
                }
            }

            is ProfileEvents.OnReasonSelected -> stateFlow.update {


                // Selecting a reason toggles it. Picking reason A sets it, and picking A again
                // clears it to "". Picking B while A is set replaces A with B.
                it.copy(selectedReason = if (it.selectedReason == event.reason) "" else event.reason)

            }

            is ProfileEvents.DeleteAccount -> {

                // The analytics event fires on every DeleteAccount, even when no reason is
                // selected and nothing else happens.
                eventHelper.pageVisitEvent("Delete Account Final", "Delete Account Reason")
                if (stateFlow.value.selectedReason.isNotEmpty()) {
                    // If the profile has not loaded, the request carries "" as the uuid.
                    val request = ReasonRequest(
                        stateFlow.value.userDetails?.userData?.uuid ?: "",
                        stateFlow.value.selectedReason
                    )
                    // Saving the reason and deleting the account run in two separate coroutines.
                    // They proceed concurrently, with no guarantee the reason is saved before the
                    // deletion.
                    viewModelScope.launch {
                        // The token is built from an empty claims map.
                        profileRepository.saveDeleteReason(jwtBuilder.createJwt(mapOf()), request)
                    }
                    viewModelScope.launch {
                        handleDeleteAccount(event)
                    }
                } else {
                    // With no reason selected, the only effect is clearing errorMsg.
                    stateFlow.update {
                        it.copy(
                            errorMsg = ""
                        )
                    }
                }
            }

            is ProfileEvents.OnVerifyOTPClicked -> {
                viewModelScope.launch {
                    // The OTP check runs entirely in handleVerifyOtpClicked. Nothing in this
                    // branch changes state before it.
                    handleVerifyOtpClicked(event)
                }
            }

            is ProfileEvents.OnCountDownStatusChange -> {
                stateFlow.update {
                    // Stopping the countdown here lets a later OnResendOTPClicked set it to true
                    // again and restart the timer.
                    it.copy(startCountDown = false)
                }
            }

            is ProfileEvents.OnOTPChange -> {
                stateFlow.update {
                    // The OTP is stored as typed, without validation. Checking happens only in
                    // OnVerifyOTPClicked.
                    it.copy(otp = event.otp)
                }
            }

            is ProfileEvents.OnVerificationClicked -> {
                // Starting a verification clears any earlier OTP and stops a running countdown.
                // verifyType is what UpdateProfile later passes to its handler.
                stateFlow.update {
                    it.copy(
                        startCountDown = false,
                        verifyType = event.type,
                        otp = "",
                    )
                }

            }

            is ProfileEvents.ToggleDialogVisibility -> {
                // The two dialogs are mutually exclusive, so toggling one always closes the other.
                // Any dialogBox value other than "pause" or "delete" leaves state unchanged.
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

                // The country is stored first in its own update.
                stateFlow.update {
                    it.copy(
                        selectedCountryData = event.countryData,
                    )
                }

                // This second update reads the newly stored selectedCountryData. It copies that
                // country's code into userData and revalidates the existing contact number against
                // it. Doing this before the first update would apply the previous country's code.
                stateFlow.update {
                    it.copy(
                        userDetails = it.userDetails?.copy(
                            userData = it.userDetails.userData?.copy(
                                country_code = it.selectedCountryData?.countryPhoneCode ?: ""
                            )
                        ),
                        isPhoneValid = validator.checkPhoneNumber(
                            (it.selectedCountryData?.countryPhoneCode ?: "") + (it.userDetails?.userData?.contact_number
                                ?: "")
                        )
                            .isValid
                    )
                }


            }

            is ProfileEvents.ProfileTabChange -> {
                // Only the selected tab index changes. Loading data for a tab is left to other
                // events.
                stateFlow.update {
                    it.copy(
                        selectedTab = event.selectedTab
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
                    handleShareStreak(event)
                }
            }

            is ProfileEvents.CalendarMonthChanged -> {
                // The month and its selected dates are replaced together, so they always belong to
                // the same month.
                stateFlow.update {
                    it.copy(
                        calendarMonth = event.month,
                        calendarSelectedDates = event.selectedDates
                    )
                }
            }

            ProfileEvents.LoadSubscription -> {
                viewModelScope.launch {
                    // Subscription data is loaded by the helper, which receives the whole view
                    // model.
                    OnEventRazorpaySubscription(this@ProfileViewModel)
                }
            }

            ProfileEvents.LoadLeagueData -> {
                viewModelScope.launch {
                    // League data loading follows the same pattern, delegating to a helper with
                    // this view model.
                    OnEventLeagueData(this@ProfileViewModel)
                }
            }
            is ProfileEvents.AppraiseClicked -> {
                viewModelScope.launch {
                    // The appreciation click is handled by a helper that gets both the view model
                    // and the event.
                    OnEventAppreciateClick(this@ProfileViewModel, event)
                }
            }

            is ProfileEvents.ShowLeagueDialog -> {
                // This event only ever sets shouldShowLeagueDialog to false.
                stateFlow.update {
                    it.copy(shouldShowLeagueDialog = false)
                }
            }

            is ProfileEvents.ShareImage -> {
                viewModelScope.launch {
                    // Sharing the referral code runs in a coroutine, so it can suspend without
                    // blocking the UI thread.
                    shareReferralCode(event)
                }
            }
            ProfileEvents.ToggleShareSheet -> {
                // This flips visibility on each call, so two ToggleShareSheet events in a row
                // leave the sheet as it was.
                stateFlow.update {
                    it.copy(showShareSheet = !it.showShareSheet)
                }
            }

            ProfileEvents.LoadHallOfFame -> {
                viewModelScope.launch {
                    // Refreshing the hall of fame is left entirely to refreshHallOfFame in a new
                    // coroutine.
                    refreshHallOfFame()
                }
            }

            ProfileEvents.MarkLeagueIntroShown -> {
                // Only the stored preference changes here. No state field is updated, so the
                // screen reads the flag elsewhere.
                dataPreferencesManager.isLeagueIntroShown = true
            }

            ProfileEvents.ClaimBonusXp -> {
                // The flag is saved before the claim call, so the popup stays suppressed even if
                // the claim fails.
                dataPreferencesManager.isBonusXpPopupShown = true
                viewModelScope.launch {
                    // Inside launch, this refers to the coroutine's own CoroutineScope, not the
                    // view model, so loadAdditionalXp receives that scope.
                    loadAdditionalXp(this)
                }
            }

            is ProfileEvents.ShowBonusXpPopup -> {
                // ShowBonusXpPopup(false) closes the popup (its "Not now").
                if (!event.show) {
                    stateFlow.update { it.copy(showBonusXpPopup = false) }
                    return
                }
                // Once ClaimBonusXp has saved the flag, ShowBonusXpPopup(true) is ignored from
                // then on.
                if (dataPreferencesManager.isBonusXpPopupShown) return
                stateFlow.update { it.copy(showBonusXpPopup = true) }
            }

            ProfileEvents.ToggleThemeSheet -> {
                // Opening or closing the sheet resets pendingAppTheme to the saved theme, so a
                // choice left unsaved is discarded.
                stateFlow.update {
                    it.copy(
                        showThemeSheet = !it.showThemeSheet,
                        pendingAppTheme = it.savedAppTheme
                    )
                }
            }

            is ProfileEvents.SelectAppTheme -> {
                // Choosing a theme only changes the pending value. Nothing is persisted until
                // SaveAppThemePreference.
                stateFlow.update { it.copy(pendingAppTheme = event.theme) }
            }

            ProfileEvents.SaveAppThemePreference -> {
                // The pending theme is read once, written to preferences, and then copied into
                // savedAppTheme, so the stored and displayed values match.
                val theme = stateFlow.value.pendingAppTheme
                dataPreferencesManager.selectedAppTheme = theme
                stateFlow.update { it.copy(showThemeSheet = false, savedAppTheme = theme) }
            }
        }
    }

    /**
     * This runs after stateFlow is initialised, because Kotlin runs property initialisers and init
     * blocks in declaration order.
     */
    init {

        val savedTheme = dataPreferencesManager.selectedAppTheme
        // Setting both fields to the stored theme makes the sheet open with the saved choice
        // already selected.
        stateFlow.update { it.copy(savedAppTheme = savedTheme, pendingAppTheme = savedTheme) }

    }
}
