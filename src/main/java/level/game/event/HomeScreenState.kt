/*
 * Holds, in one immutable value, everything the home screen and its sheets, intros, appreciation
 * prompts, voice search, phone or email verification and journey flows read for display. Every
 * property has a default, so HomeScreenState() with no arguments is a complete starting state.
 * Changes are made with copy(), naming only the fields that change. As a data class, its equality
 * covers every property, so two states that differ in any single field compare unequal.
 */
package level.game.event

import level.game.feature_astro.domain.AstroAspectsResponse
import level.game.feature_astro.domain.Recommendation
import level.game.level_core.constants.InAppConstants
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.IapBannerState
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.UpdateType
import level.game.level_core.data.responses.BlogDetails
import level.game.level_core.domain.AppreciationResponse
import level.game.level_core.domain.GoalResponse
import level.game.level_core.domain.MyJourneyResponse
import level.game.level_core.domain.RecoveryResponse
import level.game.level_core.domain.User

/**
 * Some defaults are not zero, false or empty and define the starting state: startDayIndex is -1;
 * currentScreenNumber, verificationStep and customiseScreenNum start at 1; areOnboardingTagsSaved
 * and canAskForNotificationPermission start true; updateStatus has isFlexible and isForced both
 * false; and upsellPurchaseState starts as PRODUCT_STATE_UNPURCHASED. selectedGoal and
 * selectedSubGoal are nullable but default to an empty string. Because copy() is shallow, the old
 * and new states share the same selectionOption MutableMap, so an in-place edit shows in both and,
 * on its own, does not make them compare unequal.
 */
data class HomeScreenState(
    val recommendations: List<Recommendation> = emptyList(),
    val journeyChanged: Boolean = false,
    val currentUser: User = User(),
    val isChurnedUser: Boolean = false,
    val churnedStreak: Int = 0,
    val blogDetails: BlogDetails? = null,
    val isUserLoggedIn: Boolean = false,
    val isUserPremium: Boolean = false,
    val dfadActivity: Any? = null,
    val selectionOption :  MutableMap<String, ArrayList<MyOnBoardingTagsData?>> = mutableMapOf(),
    val currentScreenNumber: Int = 1,
    val areOnboardingTagsSaved: Boolean = true,
    val commitmentDays: List<String> = emptyList(),
    val completedCommitmentDays: Int = 0,
    val streakFreezeAvailable: Boolean = false,
    val hasActiveRewards:Boolean = false,
    val activityCompletedDates: List<String> = emptyList(),
    val freezeCount: Int = 0,
    val totalFreezeCount: Int = 0,
    val canUseFreeze: List<String> = emptyList(),
    val discountedProductData: DiscountedProductData? = null,
    val updateStatus: UpdateType = UpdateType(isFlexible = false, isForced = false),
    val canAskForNotificationPermission: Boolean = true,
    val appActivityApiFailed: Boolean = false,
    val userStreak: String = "",
    val alreadyFreezeDates: List<String> = emptyList(),
    val startDayIndex : Int = -1,
    val coinsEarnedToday : Int = 0,
    val iapsList: List<ProductV2?> = emptyList(),
    val adData: IapBannerState? = null,
    val todaysTaskList: Any? = null,
    val todayTaskSheetVisible: Boolean = false,
    val isUpsellBannerVisible: Boolean = false,
    val upsellPlanDetails: DiscountedProductData? = null,
    val upsellPurchaseState: PaymentProcessor.ProductState = PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED,
    val lastUpsellOrderId: String? = null,
    val selectedRecommendationPrefs: List<String> = emptyList(),
    val isRecommendationSheetVisible: Boolean = false,
    val isForPhone: Boolean = false,
    val verificationStep: Int = 1,
    val verificationDetail: String = "",
    val sessionId: String = "",
    val startCountDown: Boolean = false,
    val verificationOTP: String = "",
    val isInstallReferrerCalled: Boolean = false,
    val courseAdId: String = "",
    val appreciationData: AppreciationResponse? = null,
    val showAutoFreeze: Boolean = false,
    val showStreakRecovery: Boolean = false,
    val lastWeekFreezeDates: List<String> = emptyList(),
    val showAppreciation: Boolean = false,
    val showTodayV3Intro: Boolean = false,
    val showMindV2Intro: Boolean = false,
    val showFilterIntro: Boolean = false,
    val showToolBarIntro: Boolean = false,
    val showInsightsIntro: Boolean = false,
    val showDigiMalaIntro: Boolean = false,
    val showDigiMalaInsights: Boolean = false,
    val showCalorieIntro: Boolean = false,
    val showJourneyIntro: Boolean = false,
    val showProfileIntro: Boolean = false,
    val showStreakLeagueIntro: Boolean = false,
    val showAffirmationIntro: Boolean = false,
    val showAddDigiMalaIntro: Boolean = false,
    val showSleepFilterIntro: Boolean = false,
    val hallOfFameAppreciation: InAppConstants.HallOfFameAppreciation? = null, // Hall of fame appreciation response
    val showPerfectWeekShareSheet: Boolean = false,
    val recoveryResponse: RecoveryResponse = RecoveryResponse(),
    val showDesignRating: Boolean = false,
    val designRatingText: String = "",
    // Onboarding journey selection
    val selectedGoal: String? = "",
    val selectedSubGoal: String? = "",
    // Dynamic journey state
    val journeyGoals: GoalResponse? = null,
    val myJourneys: MyJourneyResponse? = null,
    // Voice search
    val voiceSearchEnabled: Boolean = false,
    val voiceSearchText: String = "",
    val voiceSearchOngoingText: String = "",
    val isVoiceSearchRecording: Boolean = false,
    val freeTrialDays: Int = 0,
    val astroAspects: AstroAspectsResponse? = null,
    val isAstroAspectsLoading: Boolean = false,
    val isAstroOnboarded: Boolean = false,
    val festivalDataRes: Any? = null,
    val completedActivities: Int = 0,
    // Voice search input as the view model writes it
    val flagState: Boolean = false,
    val inputText: String = "",
    val errorMessage: String = "",
    val isListening: Boolean = false,
    val searchQuery: String = "",
    // Journey customisation: screen number and the picked goal and sub-goal ids
    val customiseScreenNum: Int = 1,
    val selectedGoalId: String = "",
    val selectedSubGoalId: String = "",
    val logoutLoading: Boolean = false,
    val offerDays: Int = 0,
    // Appreciation prompts still to show (their appreciation id is not yet in the server's list)
    val showAppreciationTwoSelection: Boolean = false,
    val twoSelectionAppreciationText: String = "",
    val storeAppreciation: Boolean = false,
    val showThreeSelectionAppreciation: Boolean = false,
    val tableEverythingAppreciation: Boolean = false,
    val pageLoadingAppreciation: Boolean = false,
    val storyPageAppreciation: Boolean = false,
    val newSoundAppreciation: Boolean = false,
    val newVoiceAppreciation: Boolean = false,
    // The streak league is on for the user (the profile graph reads it).
    val isStreakLeagueEnabled: Boolean = false,
    // A new mentor is available (the sleep graph shows its banner while set).
    val isNewMentorAvailable: Boolean = false
)
