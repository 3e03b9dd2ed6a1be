/*
 * Keeps the app's per-user settings, flags, counters and cached strings in one on-disk Preferences
 * DataStore, exposing each as a property delegated to UserDataPreferences with the store, a key
 * from DataPreferencesKeys and the value to use while the key is absent. A few flows map the
 * store's data to a single value, the astro report list and store prices are kept as Gson JSON
 * strings, and clearUserData removes every key at once. All members share the one store, so a
 * change to any key makes every flow here emit again, even when its own key did not change.
 */
package level.game.level_core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.time.Clock
import level.game.feature_astro.domain.AstroAllReportsData
import level.game.level_core.constants.DataPreferencesKeys
import level.game.level_core.extensions.getTodaysDate

/**
 * A top-level delegate, so the process holds a single DataStore for the users_session_preference
 * file; DataStore does not allow two active instances over the same file.
 */
private val Context.preferencesDataStore:
        DataStore<Preferences> by preferencesDataStore(name = "users_session_preference")

/**
 * Hilt keeps one instance per application component, so every injected caller shares these
 * delegates and the store.
 */
@Singleton
class DataPreferencesManager @Inject constructor(@ApplicationContext appContext: Context) {
    // Built from the application context, so the store is tied to the app's lifetime rather than
    // to any screen.
    private val userPrefDataStore: DataStore<Preferences> =
        appContext.preferencesDataStore


    // Each property passes this store, a key and a default to UserDataPreferences; the key, not
    // the property name, picks the stored value, so renaming a property keeps its data while
    // changing its key leaves the old value unread.
    var navigateToNewPremiumPage by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.navigateToNewPremiumPage,
        false
    )
    var thirdDayRatingShown by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.thirdDayRatingShown,
        false
    )
    var communityPostCreationIntro by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.communityPostIntro,
        false
    )
    // Starts at 11 when nothing is stored, while repeatCount below starts at 1.
    var beadCount by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.beadCount,
        11
    )
    var repeatCount by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.repeatCount,
        1
    )
    // Defaults to true, unlike most flags here, so it reads true on a fresh install and after
    // clearUserData.
    var guided by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.guided,
        true
    )

    // Dates kept as Strings default to empty, meaning no date has been stored yet.
    var recoverySkippedDate by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.recoverySkippedDate,
        ""
    )
    // Language preferences, this one and userLanguagePreference below, are Int codes that default
    // to 1.
    var affirmationLanguagePreference by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.affirmationLanguagePreference,
        1
    )

    var userLanguagePreference by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.userLanguagePreference,
        1
    )

    // Kept as a single String that is empty until written, so several ids have to be encoded into
    // it by whoever writes it.
    var selectedAffirmationCategoryIds by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.selectedAffirmationCategoryIds,
        ""
    )

    var communityMainIntro by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.communityMainIntro,
        false
    )

    var dndPreferred by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.dndPreferred,
        false
    )
    var autoPlayPreferred by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.autoPlayPreferred,
        false
    )
    // Defaults to true, so it stays on until something writes false.
    var isJourneyAudioEnabled by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isJourneyAudioEnabled,
        true
    )
    var firstCoinsEarned by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.firstCoinsEarned,
        false
    )
    // Stored under the totalTimeSpent key, with a Long default of 0L.
    var timeSpentInSeconds by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.totalTimeSpent,
        0L
    )
    // The default date string is computed once, when this singleton is built, so if no value is
    // stored it keeps reading the earlier day after midnight.
    var todaysDate by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.todaysDate,
        getTodaysDate("yyyy/MM/dd")
    )
    var userWeight by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.userWeight,
        0
    )
    var lastPerfectDate by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.lastPerfectDate,
        ""
    )
    var sleepPlaylistIntro by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.sleepPlaylistIntro,
        false
    )
    var musicPlaylistIntro by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.musicPlaylistIntro,
        false
    )
    // Persisted like every other key, so the last written value is still on disk when the process
    // restarts.
    var isAppInForeground by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isAppInForeground,
        false
    )
    var appVersion by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.appVersion,
        ""
    )
    var lastWeekFreezeDialogDate by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.lastWeekFreezeDialogDate,
        ""
    )
    var deferredDeeplink by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.deferredDeeplink,
        ""
    )
    var appOpenCount by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.appOpenCount,
        0
    )
    var referralCode by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.referralCode,
        ""
    )
    // Stored under the visitedTodayExplore key, not one named after this property.
    var visitedExploreItems by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.visitedTodayExplore,
        ""
    )

    var isCoinsIntroDone by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isCoinsIntroDone,
        false
    )
    var isMantraIntroDone by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isMantraIntroDone,
        false
    )
    // Reads the selectedRecommendationPrefs key.
    var selectedRecommendationPreferences by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.selectedRecommendationPrefs,
        ""
    )

    var todayDynamicStructure by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.todayDynamicStructure,
        ""
    )
    var isFromFacebook by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isFromFacebook,
        false
    )

    // Reads the astroOnboarding key.
    var astroOnboardingDone by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.astroOnboarding,
        false
    )

    var astroAspectsSeen by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.astroAspectsSeen,
        false
    )

    var astroDeeplinkReportId by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.astroDeeplinkReportId,
        ""
    )

    var astroBannerDismissed by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.astroBannerDismissed,
        false
    )

    var quickTipDismissed by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.quickTipDismissed,
        false
    )

    var notificationBannerDismissed by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.notificationBannerDismissed,
        false
    )

    var streakMotivationLastDayShown by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.streakMotivationLastDayShown,
        0
    )

    var lastKnownStreakDays by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.lastKnownStreakDays,
        0
    )

    var utmSource by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.utmSource,
        ""
    )

    var skipOnboarding by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.skipOnboarding,
        false
    )

    var utmContent by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.utmContent,
        ""
    )

    var isJourneyUpdated by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isJourneyUpdated,
        false
    )

    var autoDndDialogDismissedForever by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.autoDndDialogDismissedForever,
        false
    )

    var callEventOnboarded by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.callEventOnboarded,
        false
    )

    var twoActivitiesCompleted by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.twoActivitiesCompleted,
        false
    )

    var callEventActivated by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.callEventActivated,
        false
    )

    // Like todaysDate, its default is fixed when the singleton is created, not on each read.
    var workerScheduleDate by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.workerScheduleDate,
        getTodaysDate("yyyy/MM/dd")
    )

    var activitiesAfter28days by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.activitiesAfter28days,
        0
    )

    var coinsEarnedToday by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.coinsEarnedToday,
        0
    )

    var visitedTodayBannerScreens by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.visitedTodayBannerScreens,
        ""
    )

    var courseAdParam by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.courseAdParam,
        ""
    )

    var lastFreezeDate by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.lastFreezeDate,
        ""
    )

    // Login state lives under the isLogin key, and clearUserData resets it to false along with
    // everything else.
    var loggedInPref by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isLogin,
        false
    )

    // This count and mindV2SeenCount below read the todayV2VisitedCount and mindV2VisitedCount
    // keys.
    var todayV2SeenCount by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.todayV2VisitedCount,
        0
    )

    var mindV2SeenCount by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.mindV2VisitedCount,
        0
    )

    // The notification, widget, reminder and referral denial counts are separate Int keys, each
    // starting at 0.
    var notificationPermissionDenialCount by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.notificationPermissionDenialCount,
        0
    )

    var widgetPermissionDenialCount by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.widgetPermissionDenialCount,
        0
    )

    var isChurnedScreenSeen by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isChurnedScreenSeen,
        false
    )

    var isWidgetAdded by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isWidgetAdded,
        false
    )

    var reminderPermissionDenialCount by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.reminderPermissionDenialCount,
        0
    )

    var referralPermissionDenialCount by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.referralPermissionDenialCount,
        0
    )
    var affirmationVisited by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.affirmationVisited,
        false
    )
    // Reads the streakFreezeToolTip key.
    var streakFreezeToolTipShown by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.streakFreezeToolTip,
        false
    )
    var paymentVisited by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.paymentVisited,
        false
    )

    // Reads the userSelectedGoal key as an Int.
    var userSubGoal by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.userSelectedGoal,
        0
    )

    // Stored under userEngagementTime with a Long default of 0L.
    var userEngagementInSeconds by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.userEngagementTime,
        0L
    )

    var isInstallReferrerCalled by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isInstallReferrerCalled,
        false
    )
    // Defaults to true, so it reads true after install or clearUserData until something writes
    // false.
    var isTodaysFirstActivity by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isTodaysFirstActivity,
        true
    )
    var isAfffirmationDisclaimerShown by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.affirmationDisclaimerShown,
        false
    )
    var isXpBoosterActive by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isXpBoosterActive,
        false
    )
    var stepsTargetCount by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.stepsTarget,
        0
    )
    // Reads the onboardingTags key, a String that is empty until written.
    var userGoals by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.onboardingTags,
        ""
    )

    // Reads the oldDiarySynced key.
    var isOldDiarySynced by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.oldDiarySynced,
        false
    )

    var areCommunityMessagesSeen by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.areCommunityMessagesSeen,
        false
    )
    var lastSubscriptionType by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.lastSubscriptionType,
        ""
    )

    var journeyStarted by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.journeyStarted,
        false
    )
    // Reads the userDate key, empty by default.
    var userData by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.userDate,
        ""
    )
    // An Int count stored under the todayVisitedCount key.
    var todayVisited by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.todayVisitedCount,
        0
    )
    var isJourneyUnlocked by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isJourneyUnlocked,
        false
    )
    var todaysNotificationCount by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.todaysNotificationCount,
        0
    )
    var userRevenueCategory by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.userRevenueCategory,
        ""
    )
    var userOnboardingCompletedDate by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.userOnboardingCompletedDate,
        ""
    )
    var userDeviceType by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.userDeviceType,
        ""
    )

    var lastShownOfferId by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.lastShownOfferId,
        0
    )
    // Reads the outOfLeague key.
    var isOutOfLeague by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.outOfLeague,
        false
    )
    var lastLeagueStatus by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.lastLeagueStatus,
        ""
    )
    var isLeagueIntroShown by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isLeagueIntroShown,
        false
    )
    var isBonusXpPopupShown by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.isBonusXpPopupShown,
        false
    )
    var journalPostActivityCountForNotNowClick by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.journalPostActivityCountForNotNowClick,
        0
    )
    var journalPostActivityCountForContinueClick by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.journalPostActivityCountForContinueClick,
        0
    )
    // The opt-in covers Clock.System; the epoch-seconds default is taken once, at construction, so
    // an unset value reads as the moment this singleton was created.
    @OptIn(kotlin.time.ExperimentalTime::class)
    var trialOfferBannerLastStartTime by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.trialOfferBannerLastStartTime,
        Clock.System.now().epochSeconds
    )

    // The theme name defaults to dark; selectedAppThemeFlow and SelectedAppThemeCollector repeat
    // the same dark fallback, so all three must change together.
    var selectedAppTheme by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.selectedAppTheme,
        "dark"
    )

    // Maps every emission of the store to the theme, so collectors can get the same theme again
    // whenever any other key changes.
    val selectedAppThemeFlow: Flow<String> = userPrefDataStore.data.map { it[DataPreferencesKeys.selectedAppTheme] ?: "dark" }
    // An Int, not a Boolean, stored under the trailPageShown key.
    var trialPageShown by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.trailPageShown,
        0
    )

    // Stored under the razorpay key; after clearUserData it reads this default string again until
    // rewritten.
    var razorpayKey by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.razorpay,
        "RAZORPAY_KEY_ID_PLACEHOLDER"
    )

    var activeSubscriptionId by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.activeSubscriptionId,
        ""
    )

    // The currency code defaults to INR, while userCountryCode below stays empty until set.
    var userCurrency by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.userCurrency,
        "INR"
    )

    var userCountryCode by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.userCountryCode,
        ""
    )
    var alternateBillingInfoShown by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.alternateBillingInfoShown,
        false
    )
    var workoutPlannerOnboardingDone by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.workoutPlannerOnboardingDone,
        false
    )
    var workoutPlannerWeightDescPageShown by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.workoutPlannerWeightDescPageShown,
        false
    )
    // The planner's banner and trial times are Longs defaulting to 0L, while its feedback and
    // completion dates below are Strings defaulting to empty.
    var workoutPlannerBannerFirstShown by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.workoutPlannerBannerFirstShown,
        0L
    )
    var workoutPlannerTrialStartDate by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.workoutPlannerTrialStartDate,
        0L
    )
    var workoutPlannerTrialEndDate by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.workoutPlannerTrialEndDate,
        0L
    )
    var workoutPlannerLastFeedbackDate by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.workoutPlannerLastFeedbackDate,
        ""
    )
    var workoutPlannerLastSeenWeekIdx by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.workoutPlannerLastSeenWeekIdx,
        0
    )
    var workoutPlannerFeedbackShown by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.workoutPlannerFeedbackShown,
        false
    )
    var workoutPlannerLastCompletionShownDate by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.workoutPlannerLastCompletionShownDate,
        ""
    )
    var workoutPlannerCardViewedEventSent by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.workoutPlannerCardViewedEventSent,
        false
    )
    var yearEndReflectionViewedGoals by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.yearEndReflectionViewedGoals,
        ""
    )

    var lightThemeVideoShown by UserDataPreferences(
        userPrefDataStore,
        DataPreferencesKeys.lightThemeVideoShown,
        false
    )

    /**
     * Reads the astroAspectsSeen key directly; its false must stay equal to the property's default.
     */
    val astroAspectsSeenFlow: Flow<Boolean> =
        userPrefDataStore.data.map { it[DataPreferencesKeys.astroAspectsSeen] ?: false }

    /**
     * The last astro report list, kept as JSON; the flow gives null while nothing (or nothing
     * readable) is stored.
     */
    fun getReportListData(): Flow<AstroAllReportsData?> =
        userPrefDataStore.data.map { prefs ->
            prefs[DataPreferencesKeys.astroReportList]?.let {
                // Parsing sits in a try so that a malformed stored string yields null for that
                // emission, rather than throwing inside map and ending the collector's flow.
                try {
                    // A new Gson is made for each emission, and a stored JSON null also comes back
                    // as null here.
                    Gson().fromJson(it, AstroAllReportsData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
    // Replaces the whole stored list with the new JSON; once the edit commits, getReportListData
    // emits the new list.
    suspend fun saveReportListData(data: AstroAllReportsData) {
        userPrefDataStore.edit { it[DataPreferencesKeys.astroReportList] = Gson().toJson(data) }
    }

    /**
     * Keeps product id to formatted one-time price of the given store products, as JSON.
     */
    suspend fun saveProductDetails(products: List<ProductDetails>) {
        // associate keeps the last entry for a repeated productId, and products with no one-time
        // offer, such as subscriptions, map to empty; e.g. product a priced 99.00 and subscription
        // b give {"a":"99.00","b":""}.
        val prices = products.associate { it.productId to (it.oneTimePurchaseOfferDetails?.formattedPrice ?: "") }
        // Overwrites any earlier map, so products left out of this call lose their stored price,
        // and an empty list stores {}.
        userPrefDataStore.edit { it[DataPreferencesKeys.astroProductPrices] = Gson().toJson(prices) }
    }

    // Removes every key in this store, not only user fields, so each property returns to its
    // default: the theme to dark, loggedInPref to false and the dates to the values computed when
    // the singleton was built.
    suspend fun clearUserData() {
        // The clear runs in one edit transaction, so collectors see a single emission of empty
        // preferences.
        userPrefDataStore.edit { it.clear() }
    }
}
