/*
 * Declares the app's navigation destinations as one sealed hierarchy. Each subtype is marked
 * @Serializable, so the properties it declares in its primary constructor are what gets encoded.
 * Destinations without arguments are data objects. Destinations with arguments are data classes in
 * which every property has a default, so each can be built with no arguments and callers set only
 * what they need. Some classes add secondary constructors, @JvmOverloads or @JvmField members,
 * which change how Java callers build them or read them. Because the hierarchy is sealed, an
 * exhaustive when over Screens without an else branch must be updated whenever a subtype is added.
 */
package level.game.level_core.constants

import kotlinx.serialization.Serializable

/**
 * Every navigation route of the app as a type-safe, serializable destination. Objects are routes
 * without arguments; data classes carry the arguments their destinations read.
 */
sealed class Screens {
    /**
     * A data object carries no arguments: its single instance is the route, it equals only itself,
     * and its toString is its simple name.
     */
    @Serializable
    data object AccountDeleteOptions : Screens()

    @Serializable
    data object AccountDeleteReason : Screens()

    @Serializable
    data object AccountDetails : Screens()

    @Serializable
    data object Achievements : Screens()

    @Serializable
    data class AddMantra(
        val entry: Int = 0,
        val previousScreen: String = "",
        @JvmField val mantraId: Int = 0,
        val screenName: String = "",
        @JvmField val mantraText: String = "",
    ) : Screens()

    /**
     * All eight arguments default to empty or false. PlaylistNameScreen carries a subset of these
     * same names, so values can be copied field by field between the two.
     */
    @Serializable
    data class AddPlaylistScreen(
        val activityType: String = "",
        val activityId: String = "",
        val playlistName: String = "",
        val fromWhere: String = "",
        val isFromEdit: Boolean = false,
        val activityIdToAdd: String = "",
        val actId: String = "",
        val actName: String = "",
    ) : Screens()

    @Serializable
    data object AffirmationCategoryScreen : Screens()

    @Serializable
    data object AffirmationFavorites : Screens()

    @Serializable
    data object AffirmationHistory : Screens()

    @Serializable
    data object AffirmationMainScreen : Screens()

    /**
     * fromDeeplink here is a nullable String, not a Boolean like the fromDeepLink fields of other
     * routes; null marks it as not given. affirmationId is an Int here but a String in
     * AffirmationScratchScreen.
     */
    @Serializable
    data class AffirmationParent(
        val imFrom: String = "",
        val subSection: String = "",
        val categoryId: String = "",
        val affirmationId: Int = 0,
        val from: String = "",
        val fromDeeplink: String? = null,
        val journeyId: String = "",
        val journeyName: String = "",
        val stageId: String = "",
        val activityId: String = "",
        val seriesId: String = "",
        val isNewJourney: Boolean = false,
        val isLastJourney: Boolean = false,
        val subGoal: String = "",
        val subGoalName: String = "",
        val isJourneyCompletedCall: Boolean = false,
        val playingFrom: String = "",
    ) : Screens()

    /**
     * This route lacks AffirmationParent's from, fromDeeplink, seriesId, isNewJourney and
     * playingFrom. A caller moving between the two drops those fields and turns affirmationId from
     * Int into a String.
     */
    @Serializable
    data class AffirmationScratchScreen(
        val imFrom: String = "",
        val subSection: String = "",
        val journeyId: String = "",
        val journeyName: String = "",
        val stageId: String = "",
        val activityId: String = "",
        val categoryId: String = "",
        val affirmationId: String = "",
        val isLastJourney: Boolean = false,
        val subGoal: String = "",
        val subGoalName: String = "",
        val isJourneyCompletedCall: Boolean = false,
    ) : Screens()

    @Serializable
    data object AffirmationScreen : Screens()

    @Serializable
    data object AllPlaylistScreen : Screens()

    @Serializable
    data object AllSleepScreen : Screens()

    /**
     * All three arguments are Strings that default to empty; birthDate is carried as text, not as
     * a date type.
     */
    @Serializable
    data class Astro(
        val source: String = "",
        val action: String = "",
        val birthDate: String = "",
    ) : Screens()

    @Serializable
    data object AstroBirthChart : Screens()

    /**
     * date is a String, so no date format is checked when the route is built.
     */
    @Serializable
    data class AstroBirthday(
        val date: String = "",
    ) : Screens()

    @Serializable
    data object AstroEditProfile : Screens()

    @Serializable
    data object AstroHoroscope : Screens()

    /**
     * popBeforeNavigate defaults to false; AstroMainScreen's two-argument constructor is the other
     * place this flag is set explicitly.
     */
    @Serializable
    data class AstroIntro(
        val referrer: String = "",
        val sourceScreen: String = "",
        val reportId: String = "",
        val popBeforeNavigate: Boolean = false,
    ) : Screens()

    @Serializable
    data object AstroLoading : Screens()

    /**
     * The serializer builds and reads only this primary constructor; the two secondary
     * constructors below just fill it. reportId is a String here but an Int in
     * AstroReportDetailSection and AstroReportInfo.
     */
    @Serializable
    data class AstroMainScreen(
        val reportId: String = "",
        val position: Int = 0,
        val source: String = "",
        val action: String = "",
        val popBeforeNavigate: Boolean = false,
        val sourceScreen: String = "",
        val referrer: String = "",
    ) : Screens() {
        // This constructor sets reportId and popBeforeNavigate; position becomes 0 and every other
        // field keeps its default. AstroMainScreen("r", true) gives position 0 and source "".
        constructor(reportId: String, popBeforeNavigate: Boolean) : this(reportId, 0, popBeforeNavigate = popBeforeNavigate)
        // source comes first here but is passed third. AstroMainScreen("s", "r", 2, "a") gives
        // reportId "r", position 2, source "s" and action "a", and popBeforeNavigate stays false.
        constructor(source: String, reportId: String, position: Int, action: String) : this(reportId, position, source, action)
    }

    /**
     * source is the only argument and defaults to empty.
     */
    @Serializable
    data class AstroOnboarding(
        val source: String = "",
    ) : Screens()

    @Serializable
    data object AstroProfile : Screens()

    /**
     * AstroUserProfile holds the same two fields in the opposite order, so a positional call
     * written for one route does not fit the other.
     */
    @Serializable
    data class AstroProfileStories(
        val profileId: Int = 0,
        val isOwnProfile: Boolean = false,
    ) : Screens()

    /**
     * reportId is an Int here, unlike AstroMainScreen's String reportId.
     */
    @Serializable
    data class AstroReportDetailSection(
        val reportId: Int = 0,
    ) : Screens()

    @Serializable
    data class AstroReportInfo(
        val reportId: Int = 0,
        val sourceScreen: String = "",
    ) : Screens()

    /**
     * type is free text; nothing in the route limits its values.
     */
    @Serializable
    data class AstroReportSeeAll(
        val type: String = "",
    ) : Screens()

    @Serializable
    data object AstroReports : Screens()

    /**
     * storyId is a String, while AstroProfileStories identifies its data with an Int profileId.
     */
    @Serializable
    data class AstroStories(
        val storyId: String = "",
    ) : Screens()

    @Serializable
    data class AstroUserProfile(
        val isOwnProfile: Boolean = false,
        val profileId: Int = 0,
    ) : Screens()

    @Serializable
    data object AudioPlayerScreen : Screens()

    @Serializable
    data object BodyMainScreen : Screens()

    @Serializable
    data object BodyParent : Screens()

    @Serializable
    data object BreathworkListScreen : Screens()

    @Serializable
    data object BreathworkParent : Screens()

    /**
     * This route has fourteen defaulted arguments. fromDeepLink is its only deep-link flag, and
     * playingFrom and navigationFrom are separate Strings.
     */
    @Serializable
    data class BreathworkPlayer(
        val id: String = "",
        val from: String = "",
        val subSection: String = "",
        val fromDeepLink: Boolean = false,
        val journeyId: String = "",
        val journeyName: String = "",
        val stageId: String = "",
        val subGoal: String = "",
        val subGoalName: String = "",
        val isNewJourney: Boolean = false,
        val isLastJourney: Boolean = false,
        val isJourneyCompletedCall: Boolean = false,
        val playingFrom: String = "",
        val navigationFrom: String = "",
    ) : Screens()

    /**
     * The routes from here to CashRewardScreen carry no data of their own; anything they show must
     * reach them by some other path than the route.
     */
    @Serializable
    data object CancelOfferScreen : Screens()

    @Serializable
    data object CancelSubscriptionFinalScreen : Screens()

    @Serializable
    data object CancelSubscriptionFlowScreen : Screens()

    @Serializable
    data object CancelSubscriptionPaymentFailedScreen : Screens()

    @Serializable
    data object CancelSubscriptionPaymentPendingScreen : Screens()

    @Serializable
    data object CancelSubscriptionPaymentSuccessfulScreen : Screens()

    @Serializable
    data object CancelSubscriptionReasonScreen : Screens()

    @Serializable
    data object CancelSubscriptionScreen : Screens()

    @Serializable
    data object CancelSubscriptionStatsScreen : Screens()

    @Serializable
    data object CancelTrailOfferFailScreen : Screens()

    @Serializable
    data object CancelTrailOfferScreen : Screens()

    @Serializable
    data object CancelTrailOfferSuccessScreen : Screens()

    @Serializable
    data object CancelTrailScreen : Screens()

    @Serializable
    data object CancellationSuccessScreen : Screens()

    @Serializable
    data object CashRewardScreen : Screens()

    /**
     * freeDays is a nullable Int that defaults to null, so "not given" stays distinct from 0.
     */
    @Serializable
    data class ChurnedPremiumScreen(
        val freeDays: Int? = null,
    ) : Screens()

    /**
     * offerId is nullable and defaults to null. activityType is an Int here but a String in
     * CoachListScreen.
     */
    @Serializable
    data class CoachDetailsScreen(
        val coachId: String = "",
        val coachName: String = "",
        val offerId: String? = null,
        val activityType: Int = 0,
        val isSpecialCoach: Boolean = false,
        val resetCoach: Boolean = false,
        val playingFrom: String = "",
    ) : Screens()

    /**
     * activityType is a String here, unlike CoachDetailsScreen's Int.
     */
    @Serializable
    data class CoachListScreen(
        val activityType: String = "",
    ) : Screens()

    @Serializable
    data class CoachOfferScreen(
        val coachImage: String = "",
    ) : Screens()

    @Serializable
    data object CoachParent : Screens()

    @Serializable
    data object CommunityAddActivityScreen : Screens()

    @Serializable
    data object CommunityBlockUsersScreen : Screens()

    @Serializable
    data object CommunityIntroParent : Screens()

    @Serializable
    data object CommunityIntroScreen : Screens()

    @Serializable
    data object CommunityNotificationsScreen : Screens()

    @Serializable
    data object CommunityParent : Screens()

    /**
     * postId is the only argument, so two routes with the same postId compare equal.
     */
    @Serializable
    data class CommunityPostDetailsScreen(
        val postId: String = "",
    ) : Screens()

    @Serializable
    data object CommunityPostsScreen : Screens()

    @Serializable
    data object CommunityProfileCreationScreen : Screens()

    @Serializable
    data object CommunityProfileScreen : Screens()

    @Serializable
    data object CompareClassSubscriptionPlanScreen : Screens()

    /**
     * This is a plain class, not a data object: it has no properties, every instance is a separate
     * object, and two instances never compare equal.
     */
    @Serializable
    class ContinueMateScreen : Screens()

    @Serializable
    data object CourseDetailsOtpVerifyScreen : Screens()

    @Serializable
    data object CoursePurchaseFailedScreen : Screens()

    @Serializable
    data object CourseUserDetailsScreen : Screens()

    /**
     * Both ids default to empty, so the route can be built without either.
     */
    @Serializable
    data class CreateMeditation(
        val meditationId: String = "",
        val playlistId: String = "",
    ) : Screens()

    /**
     * The playlist Boolean is stored apart from playlistId; setting one does not set the other.
     */
    @Serializable
    data class CreateWorkout(
        val workoutId: String = "",
        val playlistId: String = "",
        val playlist: Boolean = false,
    ) : Screens()

    @Serializable
    data object DefaultFreeTrial : Screens()

    @Serializable
    data object DeleteAccountConfirmation : Screens()

    @Serializable
    data object DeleteAccountReason : Screens()

    /**
     * userName and name are two separate Strings, and introPage is an Int that defaults to 0.
     */
    @Serializable
    data class DfadScreen(
        val userName: String = "",
        val imFrom: String = "",
        val introPage: Int = 0,
        val name: String = "",
    ) : Screens()

    @Serializable
    data object DiaryAddCategory : Screens()

    @Serializable
    data object DiaryCategoryScreen : Screens()

    @Serializable
    data object DiaryDisplayScreen : Screens()

    /**
     * This route has the same fields as DiaryMainScreen, except that diaryId and title stand where
     * DiaryMainScreen has fromOnBoard.
     */
    @Serializable
    data class DiaryEditScreen(
        val diaryId: String = "",
        val title: String = "",
        val from: String = "",
        val imFrom: String = "",
        val promptId: String = "",
        val promptName: String = "",
        val selectHistoryTab: Boolean = false,
        val journeyId: String = "",
        val journeyName: String = "",
        val stageId: String = "",
        val isNewJourney: Boolean = false,
        val isLastJourney: Boolean = false,
        val subGoal: String = "",
        val subGoalName: String = "",
        val isJourneyCompletedCall: Boolean = false,
    ) : Screens()

    @Serializable
    data object DiaryHistoryScreen : Screens()

    /**
     * Fourteen defaulted fields; every one of them except fromOnBoard also exists in
     * DiaryEditScreen under the same name.
     */
    @Serializable
    data class DiaryMainScreen(
        val fromOnBoard: Boolean = false,
        val from: String = "",
        val imFrom: String = "",
        val promptId: String = "",
        val promptName: String = "",
        val selectHistoryTab: Boolean = false,
        val journeyId: String = "",
        val journeyName: String = "",
        val stageId: String = "",
        val isNewJourney: Boolean = false,
        val isLastJourney: Boolean = false,
        val subGoal: String = "",
        val subGoalName: String = "",
        val isJourneyCompletedCall: Boolean = false,
    ) : Screens()

    @Serializable
    data object DiaryParent : Screens()

    @Serializable
    data object DiaryShareScreen : Screens()

    @Serializable
    data object DiarySyncScreen : Screens()

    @Serializable
    data object DiaryTagScreen : Screens()

    @Serializable
    data object DigiMalaIntro : Screens()

    @Serializable
    data object DowngradePlanScreen : Screens()

    /**
     * startIndex defaults to 0, the first position.
     */
    @Serializable
    data class DownloadsNavigation(
        val startIndex: Int = 0,
    ) : Screens()

    @Serializable
    data object DownloadsScreen : Screens()

    /**
     * Twelve defaulted fields. exerciseType and fromScreen are Strings here but nullable Ints in
     * PostActivityScreen, and isTrial is a plain Boolean here but nullable there.
     */
    @Serializable
    data class ExerciseStats(
        val activityId: String = "",
        val exerciseType: String = "",
        val fromScreen: String = "",
        val isTrial: Boolean = false,
        val journeyId: String = "",
        val journeyStage: String = "",
        val sessionId: String = "",
        val showPostStats: Boolean = false,
        val stackId: String = "",
        val subGoalId: String = "",
        val trialJourneyId: String = "",
        val userExercise: String = "",
    ) : Screens()

    /**
     * The primary constructor takes initialTabIndex first, so FavoritesScreen("x") resolves to the
     * secondary constructor below.
     */
    @Serializable
    data class FavoritesScreen(
        val initialTabIndex: Int = 0,
        val screenName: String = "",
    ) : Screens() {
        // This constructor sets screenName and fixes initialTabIndex at 0.
        constructor(screenName: String) : this(0, screenName)
    }

    @Serializable
    data object Festival : Screens()

    /**
     * All three Strings default to empty; playFrom is spelled differently from the playingFrom
     * field of other routes.
     */
    @Serializable
    data class FestivalMainScreen(
        val imFrom: String = "",
        val from: String = "",
        val playFrom: String = "",
    ) : Screens()

    /**
     * title is nullable and defaults to null, while screenTitle is a non-null String that defaults
     * to empty.
     */
    @Serializable
    data class FilterScreen(
        val filterType: String = "",
        val filterId: Int = 0,
        val title: String? = null,
        val screenTitle: String = "",
    ) : Screens()

    @Serializable
    data object FreeTrialFailedScreen : Screens()

    @Serializable
    data object FreeTrialParent : Screens()

    @Serializable
    data object FreeTrialPendingScreen : Screens()

    @Serializable
    data object FreeTrialSuccessfulScreen : Screens()

    /**
     * friendId is a String and userId a nullable Int; the two are independent and either can be
     * left at its default.
     */
    @Serializable
    data class FriendProfileScreen(
        val friendId: String = "",
        val userId: Int? = null,
        val fromHub: Boolean = false,
    ) : Screens()

    @Serializable
    data object GiftASubscriptionMainScreen : Screens()

    @Serializable
    data object GiftPurchaseFailedScreen : Screens()

    @Serializable
    data object GiftSubscriptionCardScreen : Screens()

    @Serializable
    data object GiftSubscriptionCoverScreen : Screens()

    @Serializable
    data object GiftSubscriptionGiftToPickerScreen : Screens()

    @Serializable
    data object GiftSubscriptionHistoryScreen : Screens()

    @Serializable
    data object GiftSubscriptionParent : Screens()

    @Serializable
    data class GiftSubscriptionPaymentSuccessfulScreen @JvmOverloads constructor(
        val isOrderDetails: Boolean = false,
        val orderId: String = "",
        val isInEditMode: Boolean = false,
    ) : Screens()

    @Serializable
    data object GiftSubscriptionRedeemScreen : Screens()

    @Serializable
    data class GiftSubscriptionTemplateScreen(
        val isInEditMode: Boolean = false,
        val orderId: String = "",
        val isOrderDetails: Boolean = false,
    ) : Screens()

    @Serializable
    data object GroupMeditationHostWaitingScreen : Screens()

    @Serializable
    data object GroupMeditationInfoScreen : Screens()

    /**
     * roomId and scheduleId are independent Strings, both empty by default.
     */
    @Serializable
    data class GroupMeditationWaitingScreen(
        val roomId: String = "",
        val scheduleId: String = "",
    ) : Screens()

    /**
     * Five fields; first, second, rangeStart and rangeEnd are Ints that all default to 0.
     */
    @Serializable
    data class HallOfFameListScreen(
        val badge: String = "",
        val first: Int = 0,
        val second: Int = 0,
        val rangeStart: Int = 0,
        val rangeEnd: Int = 0,
    ) : Screens()

    /**
     * refresh defaults to false.
     */
    @Serializable
    data class HallOfFameMainScreen(
        val refresh: Boolean = false,
    ) : Screens()

    @Serializable
    data object HallOfFameParent : Screens()

    /**
     * profileUuid is a String, with no UUID format check when the route is built.
     */
    @Serializable
    data class HallOfFameProfileScreen(
        val profileUuid: String = "",
    ) : Screens()

    @Serializable
    data object HallOfFameScreen : Screens()

    /**
     * Both fields are nullable and default to null, so an unset date or activityType stays
     * distinct from an empty or zero one.
     */
    @Serializable
    data class HistoryScreen(
        val date: String? = null,
        val activityType: Int? = null,
    ) : Screens()

    /**
     * Five independent Boolean flags, all false by default; nothing here stops more than one of
     * them being true.
     */
    @Serializable
    data class HomeScreen(
        val goToReminders: Boolean = false,
        val goToPayments: Boolean = false,
        val goToDiary: Boolean = false,
        val isFromDfad: Boolean = false,
        val isFromPaymentSuccess: Boolean = false,
    ) : Screens()

    @Serializable
    data object HonestAdScreen : Screens()

    @Serializable
    data object HowToUse : Screens()

    /**
     * id is the only argument; PurchasedIapDetails has the same single field.
     */
    @Serializable
    data class IapDetails(
        val id: String = "",
    ) : Screens()

    @Serializable
    data object IapNavigation : Screens()

    @Serializable
    data object IapPremiumFailedScreen : Screens()

    @Serializable
    data object IapPremiumPendingScreen : Screens()

    @Serializable
    data object IapPremiumSuccessScreen : Screens()

    @Serializable
    data object IapPurchaseFailedScreen : Screens()

    @Serializable
    data class InsightsParent(
        @JvmField val fromHome: Boolean = false,
        val goToMyActivity: Boolean = false,
        val showCalendar: Boolean = false,
    ) : Screens()

    /**
     * imageUrls is encoded as a list of Strings and defaults to an empty list. createdAt is kept
     * as text.
     */
    @Serializable
    data class IssueDetailScreen(
        val id: String = "",
        val description: String = "",
        val currentStatus: String = "",
        val type: String = "",
        val imageUrls: List<String>  =  emptyList(),
        val createdAt: String = "",
        val reminderCount: Int = 0,
        val isResolved: Boolean = false,
        val ticketId: String = "",
    ) : Screens()

    @Serializable
    data object IssueSubmittedScreen : Screens()

    @Serializable
    data object JournalPostActivityDoneScreen : Screens()

    @Serializable
    data object JournalPostActivityScreen : Screens()

    @Serializable
    data object JournalPostActivitySuggestionScreen : Screens()

    /**
     * imFrom and entryScreen are both Strings that default to empty.
     */
    @Serializable
    data class JourneyEdit(
        val imFrom: String = "",
        val entryScreen: String = "",
    ) : Screens()

    @Serializable
    data class JourneyEndPostScreen(
        val journeyId: String = "",
        val subGoalId: String = "",
    ) : Screens()

    @Serializable
    data object JourneyIntroScreen : Screens()

    /**
     * Five Booleans default to false, and milestoneJourney is a String.
     */
    @Serializable
    data class JourneyMilestoneScreen(
        val journeyId: String = "",
        val isJourneyCompleted: Boolean = false,
        val isFromJourneyScreen: Boolean = false,
        val milestoneJourney: String = "",
        val showLeagueUpgrade: Boolean = false,
        val showJourneyMilestone: Boolean = false,
    ) : Screens()

    /**
     * All seven fields are Strings that default to empty.
     */
    @Serializable
    data class JourneyRatingPage(
        val seriesName: String = "",
        val imageUrl: String = "",
        val journeyId: String = "",
        val coachName: String = "",
        val seriesId: String = "",
        val activityId: String = "",
        val imFrom: String = "",
    ) : Screens()

    /**
     * Twenty defaulted fields, all Strings except shouldRefresh and back. goal is a String here,
     * unlike the Int goal of YearEndReflectionScreen.
     */
    @Serializable
    data class JourneyScreen(
        val journeyId: String = "",
        val subGoalId: String = "",
        val screenName: String = "",
        val shouldRefresh: Boolean = false,
        val redirectRoute: String = "",
        val levelId: String = "",
        val programId: String = "",
        val playingFrom: String = "",
        val id: String = "",
        val goal: String = "",
        val wantTo: String = "",
        val back: Boolean = false,
        val ATCProgramId: String = "",
        val entryScreen: String = "",
        val mainGoal: String = "",
        val subGoals: String = "",
        val source: String = "",
        val goalId: String = "",
        val fromScreen: String = "",
        val imFrom: String = "",
    ) : Screens()

    /**
     * source is the only argument.
     */
    @Serializable
    data class JourneySelectionScreen(
        val source: String = "",
    ) : Screens()

    @Serializable
    data object LHSCompareFirstClassSubscriptionPlanScreen : Screens()

    @Serializable
    data object LHSCompareSecondClassSubscriptionPlanScreen : Screens()

    @Serializable
    data object LSMShopCouponsScreen : Screens()

    @Serializable
    data object Library : Screens()

    @Serializable
    data object LoginScreen : Screens()

    @Serializable
    data object LsmShopInfoScreen : Screens()

    @Serializable
    data object MainFeaturesScreen : Screens()

    @Serializable
    data object MantraAudioPlayerScreen : Screens()

    /**
     * The three list fields are encoded as lists of Strings and each defaults to an empty list.
     */
    @Serializable
    data class MantraDetail(
        val mantraName: String = "",
        val mantraDesc: String = "",
        val hindiMantra: String = "",
        val mantraHowTo: List<String>  =  emptyList(),
        val mantraWhen: List<String>  =  emptyList(),
        val mantraBenefits: List<String>  =  emptyList(),
    ) : Screens()

    @Serializable
    data object MantraGuide : Screens()

    @Serializable
    data object MantraInsights : Screens()

    @Serializable
    data object MantraList : Screens()

    @Serializable
    data class MantraMeditation(
        val id: Int = 0,
        val fromDeepLink: Boolean = false,
        val journeyId: String = "",
        val journeyName: String = "",
        val stageId: String = "",
        val categoryName: String? = null,
        val isNewJourney: Boolean = false,
        val isLastJourney: Boolean = false,
        val imFrom: String = "",
        val subGoal: String = "",
        val subGoalName: String = "",
        val isJourneyCompletedCall: Boolean = false,
        val fromDigiMala: Boolean = false,
        @JvmField val mantraId: String = "",
        @JvmField val mantraName: String = "",
        @JvmField val mantraText: String = "",
        @JvmField val isCustom: Boolean = false,
        @JvmField val isFavourite: Boolean = false,
        @JvmField val source: String = "",
        @JvmField val audioUrl: String = "",
        @JvmField val imageUrl: String = "",
        @JvmField val autoStart: Boolean = false,
        val isFromDeeplink: Boolean = false,
    ) : Screens()

    /**
     * responseId sits next to the two mantra texts, and all three default to empty.
     */
    @Serializable
    data class MantraPlayer(
        val englishMantra: String = "",
        val hindiMantra: String = "",
        val responseId: String = "",
    ) : Screens()

    /**
     * navigatedFrom and fromQuickSection are nullable Strings that default to null; every other
     * field is non-null.
     */
    @Serializable
    data class MediationPlayer(
        val id: String = "",
        val imFrom: String = "",
        val subSection: String = "",
        val fromDeepLink: Boolean = false,
        val journeyId: String = "",
        val journeyName: String = "",
        val stageId: String = "",
        val subGoal: String = "",
        val subGoalName: String = "",
        val isNewJourney: Boolean = false,
        val isLastJourney: Boolean = false,
        val isJourneyCompletedCall: Boolean = false,
        val audioId: String = "",
        val type: String = "",
        val playingFrom: String = "",
        val navigatedFrom: String? = null,
        val fromQuickSection: String? = null,
        val isInitial: Boolean = false,
    ) : Screens()

    @Serializable
    data class MindMainScreen(
        @JvmField val initialTag: String = "",
    ) : Screens()

    @Serializable
    data object MusicListScreen : Screens()

    @Serializable
    data object MusicParent : Screens()

    /**
     * seriesId is nullable, unlike the other String ids. fromDeepLink and isFromDeeplink are
     * separate flags.
     */
    @Serializable
    data class MusicPlayerScreen(
        val id: String = "",
        val seriesId: String? = null,
        val from: String = "",
        val subSection: String = "",
        val fromDeepLink: Boolean = false,
        val journeyId: String = "",
        val journeyName: String = "",
        val stageId: String = "",
        val subGoal: String = "",
        val subGoalName: String = "",
        val isJourneyCompletedCall: Boolean = false,
        val isNewJourney: Boolean = false,
        val isLastJourney: Boolean = false,
        val musicId: String = "",
        val playingFrom: String = "",
        val type: String = "",
        val imFrom: String = "",
        val activityId: String = "",
        val encodedActivity: String = "",
        val musicCategory: String = "",
        val isFromDeeplink: Boolean = false,
    ) : Screens()

    /**
     * playlistId and activityId are independent Strings.
     */
    @Serializable
    data class MusicPlaylistDetails(
        val playlistId: String = "",
        val activityId: String = "",
    ) : Screens()

    /**
     * category and imFrom both default to empty.
     */
    @Serializable
    data class MusicSmallPlayer(
        val category: String = "",
        val imFrom: String = "",
    ) : Screens()

    @Serializable
    data object MyAccount : Screens()

    @Serializable
    data object MyCancellationSubscriptionScreen : Screens()

    @Serializable
    data object MyJourneyScreen : Screens()

    @Serializable
    data object MySubscriptionMainScreen : Screens()

    @Serializable
    data object MySubscriptionParent : Screens()

    @Serializable
    data object MySubscriptionScreen : Screens()

    /**
     * getScreenTitle is a String property, so Kotlin exposes it to Java through a getter named
     * getGetScreenTitle.
     */
    @Serializable
    data class NewlyAddedScreen(
        val title: String = "",
        val getScreenTitle: String = "",
    ) : Screens()

    @Serializable
    data object NotificationPreferences : Screens()

    @Serializable
    data object OfflineAudioMeditationPlayer : Screens()

    @Serializable
    data object OfflineMusicPlayer : Screens()

    @Serializable
    data object OfflineSleepPlayer : Screens()

    @Serializable
    data object OfflineWorkoutDetailsScreen : Screens()

    @Serializable
    data class OfflineWorkoutParent(
        val language: Int = 0,
        val workoutId: String = "",
        val workoutXpId: String = "",
        val videoTitle: String = "",
        val xp: Int = 0,
        val videoUrl: String = "",
        val category: String = "",
        @JvmField val techniqueName: String = "",
        val videoFile: String = "",
        val imageFile: String = "",
        val thumbnailUrl: String = "",
        val subtitleUrl: String = "",
        val description: String = "",
        val coachName: String = "",
        @JvmField val techniqueId: Int = 0,
        val subSection: String = "",
        @JvmField val journeyId: String = "",
        @JvmField val stageId: String = "",
        @JvmField val seriesId: String = "",
        val videoIndex: Int = 0,
        val isDownload: Boolean = false,
    ) : Screens()

    @Serializable
    data class OfflineWorkoutPlayer @JvmOverloads constructor(
        val workoutId: String = "",
        val workoutXpId: String = "",
        val videoTitle: String = "",
        val videoUrl: String = "",
        val videoFile: String = "",
        val imageFile: String = "",
        val thumbnailUrl: String = "",
        val description: String = "",
        val videoIndex: Int = 0,
        val language: Int = 0,
        val category: String = "",
        val coachName: String = "",
        val subtitleUrl: String = "",
        val subSection: String = "",
        val isDownload: Boolean = false,
    ) : Screens()

    @Serializable
    data object OfflineWorkoutVideoEndScreen : Screens()

    @Serializable
    data object OfflineWorkoutVideoStartScreen : Screens()

    @Serializable
    data object OnbFirstInfoScreen : Screens()

    @Serializable
    data object OnbGoogleSignIn : Screens()

    /**
     * introPage and length are Ints that default to 0; userName and imFrom are Strings.
     */
    @Serializable
    data class OnbLoginOptions(
        val introPage: Int = 0,
        val userName: String = "",
        val imFrom: String = "",
        val length: Int = 0,
    ) : Screens()

    @Serializable
    data object OnbUserDetailsScreen : Screens()

    @Serializable
    data object OnbUserNameScreen : Screens()

    @Serializable
    data object OnbVerifyOtpScreen : Screens()

    @Serializable
    data object OnboardingGiftScreen : Screens()

    @Serializable
    data object OnboardingGiftSuccessScreen : Screens()

    @Serializable
    data object OnboardingParent : Screens()

    @Serializable
    data object OnboardingScreen : Screens()

    /**
     * currentLimit, currentOffset, currentPage and totalPages are independent Ints; nothing here
     * checks that they agree with each other.
     */
    @Serializable
    data class PaginatedSeeAllScreen(
        val title: String = "",
        val currentLimit: Int = 0,
        val currentOffset: Int = 0,
        val sleep: String = "",
        val currentPage: Int = 0,
        val totalPages: Int = 0,
    ) : Screens()

    @Serializable
    data object PauseAccount : Screens()

    @Serializable
    data object PaymentFailureScreen : Screens()

    /**
     * eventOfferId and activityId are nullable and default to null. entryPoint is an Int that
     * defaults to 0.
     */
    @Serializable
    data class PaymentParent(
        val imFrom: String = "",
        val eventOfferId: String? = null,
        val subsectionRedirectTo: String = "",
        val missionType: String = "",
        val source: String = "",
        val screen: String = "",
        val activityId: String? = null,
        val entryPoint: Int = 0,
    ) : Screens()

    @Serializable
    data object PaymentPendingScreen : Screens()

    /**
     * premiumTill is carried as text, not as a date type.
     */
    @Serializable
    data class PaymentSuccessScreen(
        val premiumTill: String = "",
    ) : Screens()

    @Serializable
    data object PaymentUnsuccessfulScreen : Screens()

    /**
     * fromHome defaults to false, as it does in ProfileScreen.
     */
    @Serializable
    data class PaymentsScreen(
        val fromHome: Boolean = false,
    ) : Screens()

    @Serializable
    data object PersonalCoachHistoryScreen : Screens()

    @Serializable
    data object PersonalCoachScreen : Screens()

    @Serializable
    data object PlaylistEditScreen : Screens()

    @Serializable
    data class PlaylistNameScreen @JvmOverloads constructor(
        val activityType: String = "",
        val activityIdToAdd: String = "",
        val playlistName: String = "",
        val activityId: String = "",
        val isFromEdit: Boolean = false,
    ) : Screens()

    @Serializable
    data object PlaylistParent : Screens()

    /**
     * index is an Int that defaults to 0; activityType is a String.
     */
    @Serializable
    data class PlaylistPlayer(
        val playlistId: String = "",
        val activityType: String = "",
        val index: Int = 0,
        val imFrom: String = "",
    ) : Screens()

    /**
     * All three fields are Strings that default to empty.
     */
    @Serializable
    data class PlaylistSeeAllScreen(
        val activityType: String = "",
        val playlistId: String = "",
        val playlistName: String = "",
    ) : Screens()

    /**
     * activityId is a String here but an Int in PostActivityScreen, so moving a value between the
     * two routes needs a conversion.
     */
    @Serializable
    data class PostActivity(
        val activityId: String = "",
        val activityName: String = "",
        val activityImage: String = "",
        val activityType: Int = 0,
        val categoryId: String = "",
        val coinEarned: Int = 0,
        val xpEarned: Int = 0,
        val isFromDfad: Boolean = false,
        val isFromJournal: Boolean = false,
        val isFromMantra: Boolean = false,
        val isLastJourney: Boolean = false,
        val journeyId: String = "",
    ) : Screens()

    @Serializable
    data object PostActivityAffirmation : Screens()

    @Serializable
    data object PostActivityJournalSuggestionScreen : Screens()

    /**
     * subGoalId defaults to 1, the only non-zero numeric default in these routes. isTrial,
     * exerciseType and fromScreen are nullable. isLastJourney and isLastInJourney are separate
     * flags.
     */
    @Serializable
    data class PostActivityScreen(
        val imFrom: String = "",
        val activityId: Int = 0,
        val seriesId: Int = 0,
        val journeyId: String = "",
        val activityType: Int = 0,
        val subGoalId: Int = 1,
        val isLastJourney: Boolean = false,
        val isNewJourney: Boolean = false,
        val coinEarned: Int = 0,
        val xpEarned: Int = 0,
        val journeyStage: String = "",
        val sessionId: String = "",
        val stackId: String = "",
        val isTrial: Boolean? = null,
        val exerciseType: Int? = null,
        val fromScreen: Int? = null,
        val subGoal: String = "",
        val journey: String = "",
        val isLastInJourney: Boolean = false,
    ) : Screens()

    /**
     * coinEarned and xpEarned both default to 0.
     */
    @Serializable
    data class PostActivityWorkout(
        val coinEarned: Int = 0,
        val xpEarned: Int = 0,
    ) : Screens()

    /**
     * ticketType is an Int, as in SupportNavigation; the other four fields are display texts.
     */
    @Serializable
    data class PostSupportIssueScreen(
        val title: String = "",
        val ticketType: Int = 0,
        val description: String = "",
        val textFieldTitle: String = "",
        val textFieldHint: String = "",
    ) : Screens()

    @Serializable
    data object ProfileDeleteScreen : Screens()

    @Serializable
    data object ProfileEditScreen : Screens()

    @Serializable
    data object ProfileMainScreen : Screens()

    @Serializable
    data object ProfileParent : Screens()

    @Serializable
    data class ProfileScreen(
        val fromHome: Boolean = false,
    ) : Screens()

    @Serializable
    data object ProfileVerifyScreen : Screens()

    @Serializable
    data class PurchasedIapDetails(
        val id: String = "",
    ) : Screens()

    /**
     * reportId is an Int here, and paymentUrl and paymentLinkId are Strings.
     */
    @Serializable
    data class RazorpayPaymentScreen(
        val paymentUrl: String = "",
        val reportId: Int = 0,
        val paymentLinkId: String = "",
    ) : Screens()

    @Serializable
    data object RecentScreen : Screens()

    @Serializable
    data object ReferralPaymentHistory : Screens()

    /**
     * fromDeepLink defaults to false.
     */
    @Serializable
    data class ReferralScreen(
        val fromDeepLink: Boolean = false,
    ) : Screens()

    @Serializable
    data object ReminderListScreen : Screens()

    @Serializable
    data object ReminderNavigation : Screens()

    @Serializable
    data object RemindersScreen : Screens()

    /**
     * categoryId comes first, so SearchScreen("text") resolves to the secondary constructor below.
     */
    @Serializable
    data class SearchScreen(
        val categoryId: Int = 0,
        val query: String = "",
        val source: String = "",
        val isSleepSearch: Boolean = false,
        val imFrom: String = "",
    ) : Screens() {
        // This constructor sets query and fixes categoryId at 0; source, isSleepSearch and imFrom
        // keep their defaults.
        constructor(query: String) : this(0, query)
    }

    @Serializable
    data class SeeAllScreen(
        val title: String = "",
    ) : Screens()

    /**
     * These are the same thirteen names as the leading fields of MantraMeditation, but
     * categoryName is third here and sixth there, so positional calls do not carry over.
     */
    @Serializable
    data class SelfMeditation(
        val id: Int = 0,
        val fromDeepLink: Boolean = false,
        val categoryName: String? = null,
        val journeyId: String = "",
        val journeyName: String = "",
        val stageId: String = "",
        val isNewJourney: Boolean = false,
        val isLastJourney: Boolean = false,
        val imFrom: String = "",
        val subGoal: String = "",
        val subGoalName: String = "",
        val isJourneyCompletedCall: Boolean = false,
        val fromDigiMala: Boolean = false,
    ) : Screens()

    @Serializable
    data object SelfMeditationGuide : Screens()

    /**
     * selectedTime is an Int that defaults to 0; the four Booleans default to false.
     */
    @Serializable
    data class SelfMeditationPlayer(
        val selectedTime: Int = 0,
        val name: String = "",
        val id: String = "",
        val flowType: String = "",
        val sourceId: String = "",
        val extraLabel: String = "",
        val isRepeat: Boolean = false,
        val isPlayable: Boolean = false,
        val tagOne: String = "",
        val tagTwo: String = "",
        val isStarted: Boolean = false,
    ) : Screens()

    @Serializable
    data object SeriesAudioPlayer : Screens()

    /**
     * Nineteen defaulted fields. SeriesSleepPlayer repeats all of them, but stageId comes after
     * journeyName there and before journeyId here.
     */
    @Serializable
    data class SeriesMeditationPlayer(
        val index: Int = 0,
        val seriesId: String = "",
        val id: String = "",
        val subSection: String = "",
        val fromWhere: String = "",
        val stageId: String = "",
        val journeyId: String = "",
        val journeyName: String = "",
        val subGoal: String = "",
        val subGoalName: String = "",
        val shuffle: Boolean = false,
        val fromDeepLink: Boolean = false,
        val isNewJourney: Boolean = false,
        val isJourneyCompletedCall: Boolean = false,
        val isLastJourney: Boolean = false,
        val toLoop: Boolean = false,
        val audioId: String? = null,
        val type: String = "",
        val playingFrom: String = "",
    ) : Screens()

    /**
     * This route has SeriesMeditationPlayer's nineteen fields plus six more: indexOfItemToStart,
     * shouldScroll, isFromDeeplink, activityToPlayId, imFrom and isFromNotification. fromDeepLink
     * and isFromDeeplink are separate flags.
     */
    @Serializable
    data class SeriesSleepPlayer(
        val index: Int = 0,
        val seriesId: String = "",
        val id: String = "",
        val subSection: String = "",
        val fromWhere: String = "",
        val journeyId: String = "",
        val journeyName: String = "",
        val stageId: String = "",
        val subGoal: String = "",
        val subGoalName: String = "",
        val shuffle: Boolean = false,
        val fromDeepLink: Boolean = false,
        val isNewJourney: Boolean = false,
        val isJourneyCompletedCall: Boolean = false,
        val isLastJourney: Boolean = false,
        val toLoop: Boolean = false,
        val audioId: String? = null,
        val type: String = "",
        val playingFrom: String = "",
        val indexOfItemToStart: Int = 0,
        val shouldScroll: Boolean = false,
        val isFromDeeplink: Boolean = false,
        val activityToPlayId: String = "",
        val imFrom: String = "",
        val isFromNotification: Boolean = false,
    ) : Screens()

    @Serializable
    data object ServerFailureScreen : Screens()

    @Serializable
    data class SetAReminderScreen(
        @JvmField val screenFlag: Boolean = false,
        @JvmField val callbackFlag: Boolean = false,
    ) : Screens()

    @Serializable
    data object SettingsScreen : Screens()

    @Serializable
    data object SevenDayFreeTrialScreen : Screens()

    @Serializable
    data object SleepParent : Screens()

    /**
     * Fifteen defaulted fields; seriesId here is a non-null String, unlike MusicPlayerScreen's
     * nullable seriesId.
     */
    @Serializable
    data class SleepPlayerScreen(
        val id: String = "",
        val playingFrom: String = "",
        val from: String = "",
        val subSection: String = "",
        val fromDeepLink: Boolean = false,
        val journeyId: String = "",
        val journeyName: String = "",
        val stageId: String = "",
        val seriesId: String = "",
        val isNewJourney: Boolean = false,
        val isLastJourney: Boolean = false,
        val subGoal: String = "",
        val subGoalName: String = "",
        val isJourneyCompletedCall: Boolean = false,
        val imFrom: String = "",
    ) : Screens()

    @Serializable
    data object SplashScreen : Screens()

    /**
     * levelName and playingFrom are both Strings that default to empty.
     */
    @Serializable
    data class StarterKitsScreen(
        val levelName: String = "",
        val playingFrom: String = "",
    ) : Screens()

    /**
     * Three independent Boolean flags, all false by default.
     */
    @Serializable
    data class StreakAndLeagueScreen(
        val isStreakScreen: Boolean = false,
        val showBonusXpPopup: Boolean = false,
        val goToMyActivity: Boolean = false,
    ) : Screens()

    @Serializable
    data object StreakLeaderboardScreen : Screens()

    /**
     * imFrom is the only argument.
     */
    @Serializable
    data class StreakRecoveryScreen(
        val imFrom: String = "",
    ) : Screens()

    @Serializable
    data object SubscriptionScreen : Screens()

    @Serializable
    data object SupportMainScreen : Screens()

    /**
     * ticketType defaults to 0.
     */
    @Serializable
    data class SupportNavigation(
        val ticketType: Int = 0,
    ) : Screens()

    /**
     * title is the only argument.
     */
    @Serializable
    data class TechniqueFilter(
        val title: String = "",
    ) : Screens()

    @Serializable
    data object TechniqueListScreen : Screens()

    @Serializable
    data object TurnOnNotifScreen : Screens()

    @Serializable
    data object UpsellPremiumScreen : Screens()

    /**
     * isEdit defaults to false; playlistId and activityType are Strings.
     */
    @Serializable
    data class UserPlaylistScreen(
        val playlistId: String = "",
        val activityType: String = "",
        val isEdit: Boolean = false,
    ) : Screens()

    /**
     * webLink, title and redirectTo are plain Strings; nothing checks webLink's format when the
     * route is built.
     */
    @Serializable
    data class WebViewScreen(
        val webLink: String = "",
        val title: String = "",
        val redirectTo: String = "",
    ) : Screens()

    @Serializable
    data object WhatsNew : Screens()

    @Serializable
    data object WhatsappCommunityScreen : Screens()

    @Serializable
    data object WidgetInfoScreen : Screens()

    @Serializable
    data object WorkoutAffirmationScreen : Screens()

    /**
     * category is the only argument.
     */
    @Serializable
    data class WorkoutCategoryDetails(
        val category: String = "",
    ) : Screens()

    /**
     * isFromDeeplink, isFromDownloads, isFromJourneysList and isFromPlanner are independent
     * Booleans, separate from fromDeepLink.
     */
    @Serializable
    data class WorkoutDetailsScreen(
        val id: String = "",
        val from: String = "",
        val subSection: String = "",
        val journeyId: String = "",
        val fromDeepLink: Boolean = false,
        val journeyName: String = "",
        val stageId: String = "",
        val seriesId: String = "",
        val subGoal: String = "",
        val subGoalName: String = "",
        val isJourneyCompletedCall: Boolean = false,
        val isNewJourney: Boolean = false,
        val isLastJourney: Boolean = false,
        val playingFrom: String = "",
        val type: String = "",
        val activityId: String = "",
        val imFrom: String = "",
        val isFromDeeplink: Boolean = false,
        val isFromDownloads: Boolean = false,
        val isFromJourneysList: Boolean = false,
        val isFromPlanner: Boolean = false,
    ) : Screens()

    /**
     * All four fields are Strings that default to empty.
     */
    @Serializable
    data class WorkoutPlannerAllSetupDone(
        val prefCuisine: String = "",
        val dietType: String = "",
        val title: String = "",
        val subtitle: String = "",
    ) : Screens()

    @Serializable
    data class WorkoutPlannerCalories(
        val imFrom: String = "",
    ) : Screens()

    /**
     * weekNumber is an Int that defaults to 0.
     */
    @Serializable
    data class WorkoutPlannerCompletion(
        val weekNumber: Int = 0,
        val imFrom: String = "",
    ) : Screens()

    @Serializable
    data object WorkoutPlannerFinal : Screens()

    @Serializable
    data object WorkoutPlannerLoading : Screens()

    @Serializable
    data class WorkoutPlannerMain @JvmOverloads constructor(
        val imFrom: String = "",
        val playingFrom: String = "",
    ) : Screens()

    @Serializable
    data object WorkoutPlannerOverview : Screens()

    @Serializable
    data class WorkoutPlannerProfile(
        val imFrom: String = "",
    ) : Screens()

    @Serializable
    data class WorkoutPlannerProfileUpdateDone(
        val imFrom: String = "",
    ) : Screens()

    @Serializable
    data object WorkoutPlannerSetWeight : Screens()

    @Serializable
    data object WorkoutPlannerSetupQuestion : Screens()

    /**
     * pageId is an Int that defaults to 0; isEditMode and isGoalEditMode are separate flags.
     */
    @Serializable
    data class WorkoutPlannerSetupQuestionWithPage(
        val pageId: Int = 0,
        val isEditMode: Boolean = false,
        val isGoalEditMode: Boolean = false,
    ) : Screens()

    @Serializable
    data class WorkoutPlannerWeight(
        val imFrom: String = "",
    ) : Screens()

    /**
     * sessionId and the deep-link flags fromDeepLink and isFromDeeplink are all independent
     * fields.
     */
    @Serializable
    data class WorkoutSeriesDetailsScreen(
        val seriesId: String = "",
        val from: String = "",
        val subSection: String = "",
        val fromDeepLink: Boolean = false,
        val journeyId: String = "",
        val journeyName: String = "",
        val stageId: String = "",
        val subGoal: String = "",
        val subGoalName: String = "",
        val isJourneyCompletedCall: Boolean = false,
        val isNewJourney: Boolean = false,
        val isLastJourney: Boolean = false,
        val sessionId: String = "",
        val playingFrom: String = "",
        val type: String = "",
        val imFrom: String = "",
        val isFromDeeplink: Boolean = false,
        val isFromJourneysList: Boolean = false,
    ) : Screens()

    /**
     * Here the field is coinsEarned, while PostActivity, PostActivityScreen and
     * PostActivityWorkout spell it coinEarned.
     */
    @Serializable
    data class WorkoutVideoEndScreen(
        val workoutId: String = "",
        val xpEarned: Int = 0,
        val coinsEarned: Int = 0,
        val isLastJourney: Boolean = false,
        val isJourneyCompletedCall: Boolean = false,
        val subGoal: String = "",
    ) : Screens()

    @Serializable
    data class WorkoutVideoParent(
        val activityId: String = "",
        val activityXp: String = "",
        val videoTitle: String = "",
        val videoUrl: String? = null,
        val isFromDownloads: Boolean = false,
        val imFrom: String = "",
        val subSection: String = "",
        val category: String = "",
        val language: Int = 0,
        @JvmField val techniqueId: Int = 0,
        @JvmField val techniqueName: String = "",
        val trainerName: String = "",
        @JvmField val seriesId: String = "",
        val journeyId: String = "",
        val journeyName: String = "",
        val isLastJourney: Boolean = false,
        val isJourneyCompletedCall: Boolean = false,
        val subGoal: String = "",
        val subGoalName: String = "",
        val isCompleted: Boolean = false,
        @JvmField val stageId: String = "",
    ) : Screens()

    @Serializable
    data class WorkoutVideoPlayer @JvmOverloads constructor(
        val videoUrl: String = "",
        val activityXp: String = "",
        val category: String = "",
        val activityId: String = "",
        val subSection: String = "",
        val videoTitle: String = "",
        val trainerName: String = "",
        val isFromDownloads: Boolean = false,
        val videoLanguage: Int = 0,
        val techniqueId: Int = 0,
        val techniqueName: String = "",
        val imFrom: String = "",
        val journeyId: String = "",
        val stageId: String = "",
        val seriesId: String = "",
        val isLastJourney: Boolean = false,
        val subGoal: String = "",
        val subGoalName: String = "",
        val isJourneyCompletedCall: Boolean = false,
        val journeyName: String = "",
    ) : Screens()

    @Serializable
    data object WorkoutVideoStartScreen : Screens()

    /**
     * bonusXp and xp are separate Ints, both 0 by default.
     */
    @Serializable
    data class XpRewardScreen(
        val bonusXp: Int = 0,
        val xp: Int = 0,
    ) : Screens()

    /**
     * source, coach and code are Strings that default to empty.
     */
    @Serializable
    data class XpShop(
        val source: String = "",
        val coach: String = "",
        val code: String = "",
    ) : Screens()

    @Serializable
    data object XpShopInfoScreen : Screens()

    @Serializable
    data object XpShopMainScreen : Screens()

    @Serializable
    data object XpShopRedeemScreen : Screens()

    /**
     * goal, subGoal and goalId are Ints here, unlike the String goal and subGoal fields of other
     * routes.
     */
    @Serializable
    data class YearEndReflectionScreen(
        val imFrom: String = "",
        val goal: Int = 0,
        val subGoal: Int = 0,
        val fromScreen: String = "",
        val goalId: Int = 0,
    ) : Screens()

    @Serializable
    data object YearlyWrapScreen : Screens()

    /**
     * The last route, like the one before it, takes no arguments.
     */
    @Serializable
    data object YourReportedIssuesScreen : Screens()

}
