/*
 * Gathers the state of the today screen into one immutable value: loading and error flags, server
 * responses for recommendations, explore, journeys, offers, popups and specials, and screen flags
 * such as the explore shortcut edit lists and banner dismissals. Because it is a data class and
 * every field has a default, a no-argument call gives the starting state. Each change is made with
 * copy, naming only the altered fields. Two states with equal fields compare equal. No field is
 * derived from another inside this type.
 */
package level.game.feature_today.presentation.states

import level.game.feature_today.data.WhatsNewResponse
import level.game.feature_today.domain.RecentActivities
import level.game.feature_today.domain.TrendingActivities
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.ExploreDynamicItemData
import level.game.level_core.data.StrugglingWithSomethingItem
import level.game.level_core.data.responses.TodayBannerItemsAd
import level.game.level_dynamic_rendering.data.DynamicRenderedData
import level.game.level_core.data.ExploreResponse
import level.game.level_core.data.HighlightedSection
import level.game.level_core.data.NewUserWelcomeResponse
import level.game.level_core.data.RecommendationsResponse
import level.game.level_core.data.TodaySpecialsResponse
import level.game.level_core.data.XPShopOfferItem
import level.game.level_core.data.YearEndReflectionResponse
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.LeagueStats
import level.game.level_core.domain.OnboardingResponse
import level.game.level_core.domain.UpdatePopupResponse

/**
 * Nullable fields other than journeyTitle start at null and need a check before use. journeyTitle
 * is nullable yet defaults to an empty string, so null is not its unset value. Non-null responses
 * such as recommendations, exploreData and offerItem start as no-argument instances. Strings,
 * lists and maps start empty. Most Ints start at 0, but activitiesDone is -1 and minimumUserPref
 * is 3. isTodaysItemsLocked is the only Boolean that starts true. iapsToDisplay and
 * beginnersCourse are typed as Any, so readers must check the runtime type first.
 */
data class TodayScreenState(
    val loading: Boolean = false,
    val recommendations: RecommendationsResponse = RecommendationsResponse(),
    val screenData: Map<Int, List<DynamicRenderedData>> = emptyMap(),
    val journeyId: Int = 0,
    val todayData: Int = 0,
    val iapsToDisplay: List<Any> = emptyList(),
    val journeyStarted: Boolean = false,
    val journeyTitle: String? = "",
    val journeyData: ActivityResponse? = null,
    val trendingActivities: TrendingActivities = TrendingActivities(),
    val todayHighlightedSection: HighlightedSection? = null,
    val areCommunityMessagesSeen: Boolean = false,
    val lastSubscriptionType: String = "",
    val shouldPersonalCoachBoxCollapse: Boolean = false,
    val todayItems: WhatsNewResponse? = null,
    val isGracePeriod: Boolean = false,
    val isHoldPeriod: Boolean = false,
    val isGraceDialogShown: Boolean = false,
    val userDeviceType: String = "",
    val userIntent: String = "",
    val bannerTitle: String = "",
    val journeyCardIndex: Int = 0,
    val discountedProductData: DiscountedProductData? = null,
    val exploreData: ExploreResponse = ExploreResponse(),
    val todayScreenStructure: Map<String, String> = emptyMap(),
    val totalActivities: Int = 0,
    val activitiesDone: Int = -1,
    val beginnersCourse: Any? = null,
    val isJourneyUnlocked: Boolean = false,
    val selectedOnboardingTag: Int = 0,
    val websitePurchasedIapId: Int = 0,
    val courseAdParam: String = "",
    val numberOfAppOpens: Int = 0,
    val offerItem: XPShopOfferItem = XPShopOfferItem(),
    val shouldShowOfferItem: Boolean = false,
    val recoveryStart: Boolean = false,
    val showSecondOpenAppreciation: Boolean = false,
    val dfadResponse: OnboardingResponse? = null,
    val dfadReminderTime: String = "",
    val dfadTimeLeft: String = "",
    val festiveBanner: String = "",
    val festiveDeeplink: String = "",
    val recentActivities: RecentActivities = RecentActivities(),
    val todayBannerItemAd: List<TodayBannerItemsAd> = emptyList(),
    val todayDynamicAllExploreItems: List<ExploreDynamicItemData> = emptyList(),
    val todayDynamicRemainingExploreItems: List<ExploreDynamicItemData> = emptyList(),

    val todayDynamicUserPrefExploreItems: List<ExploreDynamicItemData> = emptyList(),
    val todayDynamicUserPrefExploreItemsEdit: List<ExploreDynamicItemData> = emptyList(),
    val todayExploreItemsEditUnselected: List<ExploreDynamicItemData> = emptyList(),
    val isExploreExpanded: Boolean = false,
    val showEditShortCutBottomSheet: Boolean = false,
    val minimumUserPref: Int = 3,
    val startedEditingUserPref: Boolean = false,
    val userPrefPostIds: List<Int> = emptyList(),
    val sparkleSuccess: List<ExploreDynamicItemData> = emptyList(),

    val strugglingWithSomethingList: List<StrugglingWithSomethingItem> = emptyList(),
    val strugglingWithSomethingTitle: String = "",
    val showRequestDialog: Boolean = false,
    val showOfferNavBanner: Boolean = false,
    val newUserWelcomeData: NewUserWelcomeResponse = NewUserWelcomeResponse(),
    val currentUserLeagueData: LeagueStats = LeagueStats(),
    val freeTrialDays : Int = 0,
    val freeTrialText : String = "",
    val showFreeTrial : Boolean = false,
    val freeTrialBannerDismissed: Boolean = false,
    val isNewUpdateAvailableData: UpdatePopupResponse = UpdatePopupResponse(),
    val yearEndReflectionData: YearEndReflectionResponse? = null,
    val todaySpecialsData: TodaySpecialsResponse? = null,
    val error: String? = null,
    val daysStreak: Int = 0,
    val isTodaysItemsLocked: Boolean = true
)
