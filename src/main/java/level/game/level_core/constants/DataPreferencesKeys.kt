/*
 * Declares typed DataStore Preferences keys, each pairing a stored name string with a value type
 * of Int, Boolean, Long or String. The name string, not the Kotlin property, identifies the entry
 * on disk, so renaming a property is harmless but editing a string loses access to values already
 * saved. Every name string in the object is distinct, and a new key must keep it that way, since
 * two keys with equal names address the same entry. An entry never written reads back as null, so
 * callers supply their own defaults.
 */
package level.game.level_core.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * A key holds no value itself, only a name and a type, so these objects are created once and can
 * be shared by any reader or writer of the store.
 */
object DataPreferencesKeys {

    /**
     * Int keys such as beadCount are limited to the 32-bit range; a count that could exceed it
     * needs a Long key under a new name.
     */
    val beadCount = intPreferencesKey("beadCount")
    val repeatCount = intPreferencesKey("repeatCount")
    val guided = booleanPreferencesKey("guided")
    val isInsightsIntroShown = booleanPreferencesKey("isInsightsIntroShown")

    /**
     * Dates such as lastPerfectDate, userDate and todaysDate are stored as Strings, so their
     * format is whatever the writer uses and every reader must parse with that same format.
     */
    val lastPerfectDate = stringPreferencesKey("lastPerfectDate")

    /**
     * The stored name is "islogin" in lower case, unlike the property isLogin; anything reading
     * this entry by name must use that exact spelling.
     */
    val isLogin = booleanPreferencesKey("islogin")
    val isJourneyUnlocked = booleanPreferencesKey("isJourneyUnlocked")
    /**
     * Names mix camelCase and snake_case; each string is used verbatim, so a name's style must
     * never be normalised or the old entry is lost.
     */
    val affirmationDisclaimerShown = booleanPreferencesKey("affirmation_disclaimer_shown")
    val isXpBoosterActive = booleanPreferencesKey("is_xp_booster_active")
    val stepsTarget = intPreferencesKey("steps_target")
    val utmSource = stringPreferencesKey("utmSource")
    val utmContent = stringPreferencesKey("utmContent")
    val onboardingTags = stringPreferencesKey("onboarding_tags")
    val skipOnboarding = booleanPreferencesKey("skipOnboarding")
    val oldDiarySynced = booleanPreferencesKey("old_diary_synced")
    val areCommunityMessagesSeen = booleanPreferencesKey("are_community_messages_seen")
    val isLeagueIntroShown = booleanPreferencesKey("isLeagueIntroShown")
    val isJourneyUpdated = booleanPreferencesKey("isJourneyUpdated")
    /**
     * Counters like appOpenCount are read-modify-write updates; doing the read and the write
     * inside one DataStore edit block keeps concurrent increments from overwriting each other.
     */
    val appOpenCount = intPreferencesKey("appOpenCount")
    val lastWeekFreezeDialogDate = stringPreferencesKey("lastWeekFreezeDialogDate")
    val isBonusXpPopupShown = booleanPreferencesKey("isBonusXpPopupShown")
    val recoverySkippedDate = stringPreferencesKey("recoverySkippedDate")
    /**
     * lastSubscriptionType and activeSubscriptionId are separate String entries, so writing one
     * never changes the other.
     */
    val lastSubscriptionType = stringPreferencesKey("last_subscription_type")

    val journeyStarted = booleanPreferencesKey("journey_started")
    val appVersion = stringPreferencesKey("appVersion")
    val firstCoinsEarned = booleanPreferencesKey("firstCoinsEarned")
    val isInstallReferrerCalled = booleanPreferencesKey("isInstallReferrerCalled")
    val userDate = stringPreferencesKey("userDate")
    val communityPostIntro = booleanPreferencesKey("communityPostIntro")

    val navigateToNewPremiumPage = booleanPreferencesKey("navigateToNewPremiumPage")
    val thirdDayRatingShown = booleanPreferencesKey("thirdDayRatingShown")
    val isAppInForeground = booleanPreferencesKey("isAppInForeground")

    val isOldUserDataSynced = booleanPreferencesKey("is_old_user_data_synced")
    /**
     * userEngagementTime and totalTimeSpent are Long keys, so values past the Int range fit; the
     * unit is fixed by whoever writes them.
     */
    val userEngagementTime = longPreferencesKey("user_engagement_time")
    val affirmationVisited = booleanPreferencesKey("affirmationVisited")
    val streakFreezeToolTip = booleanPreferencesKey("streakFreezeToolTip")

    val paymentVisited = booleanPreferencesKey("paymentVisited")
    val deferredDeeplink = stringPreferencesKey("deferredDeeplink")

    val isFromFacebook = booleanPreferencesKey("isFromFacebook")
    val totalTimeSpent = longPreferencesKey("totalTimeSpent")
    val todaysDate = stringPreferencesKey("todaysDate")

    val userSelectedGoal = intPreferencesKey("userSelectedGoal")
    val isTodaysFirstActivity = booleanPreferencesKey("isTodaysFirstActivity")
    val isChurnedScreenSeen = booleanPreferencesKey("isChurnedScreenSeen")
    val lastKnownStreakDays = intPreferencesKey("lastKnownStreakDays")

    val userWeight = intPreferencesKey("userWeight")
    val coinsEarnedToday = intPreferencesKey("coinsEarnedToday")
    val razorpay = stringPreferencesKey("razorpay")
    val todayVisitedCount = intPreferencesKey("todayVisitedCount")
    val dndPreferred = booleanPreferencesKey("dndPreferred")
    val autoPlayPreferred = booleanPreferencesKey("autoPlayPreferred")
    val isJourneyAudioEnabled = booleanPreferencesKey("isJourneyAudioEnabled")
    /**
     * The four permission denial counters (notification, widget, reminder and referral) are
     * independent Int entries, each incremented and reset on its own.
     */
    val notificationPermissionDenialCount =
        intPreferencesKey("notificationPermissionDenialCount")
    val widgetPermissionDenialCount =
        intPreferencesKey("widgetPermissionDenialCount")
    val isWidgetAdded =
        booleanPreferencesKey("isWidgetAdded")
    val reminderPermissionDenialCount =
        intPreferencesKey("reminderPermissionDenialCount")

    val quickTipDismissed = booleanPreferencesKey("quickTipDismissed")
    val notificationBannerDismissed = booleanPreferencesKey("notificationBannerDismissed")
    val streakMotivationLastDayShown = intPreferencesKey("streakMotivationLastDayShown")

    val referralPermissionDenialCount =
        intPreferencesKey("referralPermissionDenialCount")
    val sleepPlaylistIntro =
        booleanPreferencesKey("sleepPlaylistIntro")
    val communityMainIntro =
        booleanPreferencesKey("communityMainIntro")

    val userRevenueCategory = stringPreferencesKey("user_revenue_category")

    val userDeviceType = stringPreferencesKey("userDeviceType")
    val lastShownOfferId = intPreferencesKey("lastShownOfferId")
    val userOnboardingCompletedDate = stringPreferencesKey("userOnboardingCompletedDate")
    val todaysNotificationCount = intPreferencesKey("todaysNotificationCount")

    val autoDndDialogDismissedForever = booleanPreferencesKey("autoDndDialogDismissedForever")
    val twoActivitiesCompleted = booleanPreferencesKey("twoActivitiesCompleted")
    val callEventOnboarded = booleanPreferencesKey("callEventOnboarded")
    val callEventActivated = booleanPreferencesKey("callEventActivated")
    val workerScheduleDate = stringPreferencesKey("workerScheduleDate")
    val activitiesAfter28days = intPreferencesKey("activitiesAfter28days")
    val lastLeagueTier = intPreferencesKey("lastLeagueTier")
    val outOfLeague = booleanPreferencesKey("outOfLeague")
    val lastLeagueStatus = stringPreferencesKey("lastLeagueStatus")
    val lastLeagueRank = intPreferencesKey("lastLeagueRank")
    val lastShownLeagueRank = intPreferencesKey("lastShownLeagueRank")
    /**
     * upsellTimer is a Long, so it can hold millisecond-scale values that would overflow an Int.
     */
    val upsellTimer = longPreferencesKey("upsellTimer")
    val visitedTodayExplore = stringPreferencesKey("visitedTodayExplore")
    val courseAdParam = stringPreferencesKey("courseAdParam")
    val userCurrency = stringPreferencesKey("user_currency")
    val userCountryCode = stringPreferencesKey("user_country_code")
    val lastFreezeDate = stringPreferencesKey("lastFreezeDate")
    val astroOnboarding = booleanPreferencesKey("astroOnboarding")
    val musicPlaylistIntro=booleanPreferencesKey("musicPlaylistIntro")

    val todayV2VisitedCount = intPreferencesKey("todayV2VisitedCount")

    val mindV2VisitedCount = intPreferencesKey("mindV2VisitedCount")
    val isCoinsIntroDone = booleanPreferencesKey("isCoinsIntroDone")
    val isMantraIntroDone = booleanPreferencesKey("isMantraIntroDone")

    /**
     * Two separate Int counters are kept for the not-now and continue choices, so each click path
     * counts without touching the other.
     */
    val journalPostActivityCountForNotNowClick = intPreferencesKey("journalPostActivityCountForNotNowClick")
    val journalPostActivityCountForContinueClick = intPreferencesKey("journalPostActivityCountForContinueClick")

    val trialOfferBannerLastStartTime = longPreferencesKey("trialOfferBannerLastStartTime")
    /**
     * trailPageShown is an Int key despite its Shown suffix, so it holds a number rather than a
     * true or false flag.
     */
    val trailPageShown = intPreferencesKey("trailPageShown")
    val alternateBillingInfoShown =
        booleanPreferencesKey("alternateBillingInfoShown")

    val astroBannerDismissed = booleanPreferencesKey("astroBannerDismissed")
    val astroAspectsSeen = booleanPreferencesKey("astroAspectsSeen")
    val astroDeeplinkReportId = stringPreferencesKey("astroDeeplinkReportId")
    /**
     * astroReportList and astroProductPrices are single String entries, so any list or price table
     * they carry must be serialised to text by the writer and parsed back by readers.
     */
    val astroReportList = stringPreferencesKey("astroReportList")
    val astroProductPrices = stringPreferencesKey("astroProductPrices")

    // XP Workout planner prefs
    val workoutPlannerOnboardingDone = booleanPreferencesKey("workoutPlannerOnboardingDone")
    val workoutPlannerWeightDescPageShown = booleanPreferencesKey("workoutPlannerWeightDescPageShown")
    /**
     * In the workout planner group the banner and trial dates are Long keys while lastFeedbackDate
     * and lastCompletionShownDate are Strings; each must be read with its own type.
     */
    val workoutPlannerBannerFirstShown = longPreferencesKey("workoutPlannerBannerFirstShown")
    val workoutPlannerTrialStartDate = longPreferencesKey("workoutPlannerTrialStartDate")
    val workoutPlannerTrialEndDate = longPreferencesKey("workoutPlannerTrialEndDate")
    val workoutPlannerLastFeedbackDate = stringPreferencesKey("workoutPlannerLastFeedbackDate")
    /**
     * An Int index of the last week seen, so week positions are stored as numbers rather than
     * dates.
     */
    val workoutPlannerLastSeenWeekIdx = intPreferencesKey("workoutPlannerLastSeenWeekIdx")

    val workoutPlannerFeedbackShown = booleanPreferencesKey("workoutPlannerFeedbackShown")
    val workoutPlannerLastCompletionShownDate = stringPreferencesKey("workoutPlannerLastCompletionShownDate")
    val workoutPlannerCardViewedEventSent = booleanPreferencesKey("workoutPlannerCardViewedEventSent")


    /**
     * yearEndReflectionViewedGoals holds its collection as one String, so adding an item means
     * reading, changing and rewriting the whole text.
     */
    val yearEndReflectionViewedGoals = stringPreferencesKey("yearEndReflectionViewedGoals")

    /**
     * Both language preferences are stored as Int values, not language tags, and are kept apart so
     * app and affirmation language can differ.
     */
    val userLanguagePreference = intPreferencesKey("userLanguagePreference")
    val affirmationLanguagePreference = intPreferencesKey("affirmationLanguagePreference")

    /**
     * These three entries hold their selections as one String each, with the same read, change and
     * rewrite rule as other text-encoded collections here.
     */
    val selectedRecommendationPrefs = stringPreferencesKey("selectedRecommendationPrefs")
    val todayDynamicStructure = stringPreferencesKey("todayDynamicStructure")
    val selectedAffirmationCategoryIds = stringPreferencesKey("selectedAffirmationCategoryIds")

    val referralCode = stringPreferencesKey("referralCode")

    /**
     * visitedTodayBannerScreens is a single String too, so each new visit rewrites the full
     * recorded set.
     */
    val visitedTodayBannerScreens = stringPreferencesKey("visitedTodayBannerScreens")

    val xpShopVisitedOnce = booleanPreferencesKey("xpShopVisitedOnce")

    /** The active subscription ID. */
    val activeSubscriptionId = stringPreferencesKey("active_subscription_id")
    /**
     * The theme is kept as a plain String, so any text written is accepted and readers must handle
     * values they do not recognise.
     */
    val selectedAppTheme = stringPreferencesKey("selectedAppTheme")
    val lightThemeVideoShown = booleanPreferencesKey("lightThemeVideoShown")
}
