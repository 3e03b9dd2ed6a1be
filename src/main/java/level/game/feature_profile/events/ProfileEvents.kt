/*
 * Defines every input the profile feature reacts to as one closed set of event types. Events that
 * carry user input or need Android services are data classes holding the value, a Context or
 * callbacks. Parameterless signals are data objects, which are singletons with a readable
 * toString. Callback parameters let whoever handles an event report success, failure messages or
 * invalid OTP input back to the sender.
 */
package level.game.feature_profile.events

import android.content.Context
import android.graphics.Picture
import android.net.Uri
import java.time.YearMonth
import level.game.ccp.data.CountryData
import level.game.level_core.domain.ActivityResponse

/**
 * Being sealed, all implementations must live in this module and package, so a when over
 * ProfileEvents can be exhaustive without an else branch.
 */
sealed interface ProfileEvents {

    /**
     * Variable Events
     */
    data class RemoveFromFavourites(val activity: ActivityResponse) : ProfileEvents
    data class OnOTPChange(val otp: String) : ProfileEvents
    data class OnEmailChanged(val email: String) : ProfileEvents
    data class OnPhoneChanged(val phone: String) : ProfileEvents
    data class OnNameChanged(val name: String) : ProfileEvents
    data class OnGenderChanged(val gender: String) : ProfileEvents
    data class OnReasonSelected(val reason: String) : ProfileEvents
    data class DeleteAccount(val context: Context) : ProfileEvents
    data class SelectedCountryChanged(val countryData: CountryData) : ProfileEvents
    data class CalendarMonthChanged(val month: YearMonth, val selectedDates: Set<Any>) :
        ProfileEvents

    /**
     * The uri is nullable, so handling must cope with having no image, and onFailure accepts an
     * optional message.
     */
    data class ImagePicked(val uri: Uri?,
                           val context: Context,
                           val onFailure: (String?) -> Unit) : ProfileEvents

    data class OnResendOTPClicked(val resendOtpType: Int,
                                  val onFailure: (String?) -> Unit) : ProfileEvents
    /**
     * Single Events
     */
    data object LoadLeagueData : ProfileEvents
    /**
     * Defaults differ: ShowLeagueDialog() means false, while ShowBonusXpPopup() below means true.
     */
    data class ShowLeagueDialog(val show: Boolean = false) : ProfileEvents
    data class OnCountDownStatusChange(val startCountDown: Boolean = false) : ProfileEvents
    data object SaveAppThemePreference : ProfileEvents
    data object ToggleThemeSheet : ProfileEvents
    data object UnAppreciateUser : ProfileEvents
    data object AppreciateUser : ProfileEvents
    data class ShowBonusXpPopup(val show: Boolean = true) : ProfileEvents
    data object ClaimBonusXp : ProfileEvents
    data object ToggleShareSheet : ProfileEvents
    data object LoadSubscription : ProfileEvents
    data object LoadProfileData : ProfileEvents
    data object MarkLeagueIntroShown : ProfileEvents
    data object LoadHallOfFame : ProfileEvents
    data class PauseAccountClicked(val context: Context) : ProfileEvents
    data class StreakLeagueTabChange(val selectedTab: Int) : ProfileEvents
    data class ProfileTabChange(val selectedTab: Int) : ProfileEvents
    /**
     * Picture holds recorded drawing commands rather than pixels.
     */
    data class ShareImage(val context: Context, val picture: Picture) : ProfileEvents
    data class ShareStreak(val context: Context, val text: String) : ProfileEvents
    data class SelectAppTheme(val theme: String) : ProfileEvents
    data class OnVerificationClicked(val type: String) : ProfileEvents
    data class OnVerifyOTPClicked(val otp: String, val otpInvalid: (String) -> Unit) : ProfileEvents
    data class AppraiseClicked(val userId: String, val success: (Boolean) -> Unit) : ProfileEvents
    data class ToggleDialogVisibility(val dialogBox: String) : ProfileEvents

    /**
     * Data class equality compares lambdas by reference, so two UpdateProfile events built with
     * fresh callbacks are never equal, even with the same Context.
     */
    data class UpdateProfile(
        val context: Context,
        val onFailure: (String?) -> Unit,
        val onSuccess: () -> Unit
    ) : ProfileEvents
}
