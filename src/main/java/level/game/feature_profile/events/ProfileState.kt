/*
 * Holds the profile screen's state as one value. Every field has a default, so ProfileState()
 * gives a complete starting state, and the data class copy can derive new states that change only
 * some fields.
 */
package level.game.feature_profile.events

import android.net.Uri
import java.time.YearMonth
import level.game.ccp.data.CountryData
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.domain.InsightData
import level.game.level_core.domain.LeagueResponse
import level.game.level_core.domain.LeagueStatsResponse
import level.game.level_core.domain.NavigationItem
import level.game.level_core.domain.ProfileAnalyticsResponse

/**
 * A default is evaluated whenever an instance is built without that argument. So calendarMonth
 * takes the current month at construction, and copy keeps that month later because copy passes the
 * existing value. errorMsg is the only var, so it can be reassigned on an existing instance, and
 * copies made before the change do not see it. savedAppTheme and pendingAppTheme both start as
 * "cosmic". scrollToUserRank is nullable, which gives null as a third value beside true and false.
 */
data class ProfileState(
    val userDetails: ProfileAnalyticsResponse? = null,
    val isUserAppreciatedByCurrentUser:Boolean=false,
    val usersAppreciationCount:Int=0,
    val selectedReason: String = "",
    val loggedOut:Boolean=false,
    val onContactVerified:Boolean=false,
    val verifyType: String = "",
    val selectedCountryData: CountryData = CountryData.India,
    val otp: String = "",
    val startCountDown: Boolean = false,
    val sessionId: String = "",
    val pauseDialogVisible: Boolean = false,
    val deleteDialogVisible: Boolean = false,
    val isEmailValid: Boolean = true,
    val isPhoneValid: Boolean = true,
    val isNameValid: Boolean = true,
    var errorMsg: String = "",
    val isProfilePhotoChanged: Boolean = false,
    val changedProfilePictureUri: Uri? = null,
    val isLoading: Boolean = false,
    val selectedTab: Int = 0,
    val selectedStreakLeagueTab: Int = 0,
    val favourites: List<Any> = listOf(),
    val navItems: List<NavigationItem> = listOf(),
    val leagueResponse: LeagueStatsResponse? = null,
    val showLeagueIntro: Boolean = false,
    val leagueData: LeagueResponse? = null,
    val shouldShowLeagueDialog:Boolean=false,
    val leagueChange: Int = 0,
    val lastRank: Int = 0,
    val enteredLeague: Boolean = false,
    val lastLeague:Int = 0,
    val insightsData: InsightData? = null,
    val showShareSheet: Boolean = false,
    val superSoulProduct: SuperSoulProduct? = null,
    val calendarMonth: YearMonth = YearMonth.now(),
    val calendarSelectedDates: Set<*> = emptySet<String>(),
    val hallOfFameBadgeUrl: String = "",
    val hallOfFameBadgeName: String = "",
    val hasRazorpaySubscription: Boolean = false,
    val showBonusXpPopup: Boolean = false,
    val bonusXpClaimed: Boolean = false,
    val showThemeSheet: Boolean = false,
    val savedAppTheme: String = "cosmic",
    val pendingAppTheme: String = "cosmic",
    val showShimmer: Boolean = false,
    val scrollToUserRank: Boolean? = null
)
