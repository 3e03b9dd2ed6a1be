package level.game.feature_post_activity.presentation

import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_post_activity.data.PostActivityRatingResponse
import level.game.feature_post_activity.data.PostActivityResponse
import level.game.level_core.data.ActivityWeeklyStats
import level.game.level_core.data.PostActivityJournal
import level.game.level_core.data.responses.PostJournalResponse
import level.game.level_core.domain.LeagueStats
import level.game.level_core.domain.PostActivityFeedbackResponse

/**
 * Immutable snapshot for the post-activity screen. Every parameter has an empty default, so the
 * view model starts from PostActivityState(), and changes are made by copy(). Two fields are var:
 * hasNavigatedToReminderWidgetReferral and isJournalSaved. Setting either one changes that
 * instance in place, and its equals and hashCode results with it. Copies taken earlier keep the
 * old value. Equality is structural, so lists and the map compare by their contents.
 */
data class PostActivityState(
    val userName: String = "",
    val userXp: String = "",
    val userCoins: Int = 0,
    val userImageUrl: String = "",
    val weeklyWorkoutData: ActivityWeeklyStats? = null,
    val canAskForNotificationPermission: Boolean = false,
    val canAskForWidgetPermission: Boolean = false,
    val canAskForReminderPermission: Boolean = false,
    val canAskForReferralPermission: Boolean = false,
    val reminderAlarms: Int = 0,
    val emojiSelected: Int = 0,
    val selectedOptions: List<String> = emptyList(),
    val feedbackText: String = "",
    val feedBackOptions: PostActivityFeedbackResponse? = null,
    val activityName: String = "",
    val userStreak: String = "",
    val backgroundImage: String? = null,
    val affirmation: String = "",
    val completedCount: Int = 0,
    val shouldFreeTrialUserNavigateToPayment: Boolean = false,
    val stageUrl: String = "",
    val stageText: String = "",
    val journeyName: String = "",
    val minsSpent: Int = 0,
    val hourSpent: Int = 0,
    val daysSpent: Int = 0,
    val newUserFirstCoin: Boolean = false,
    val isGoToLsmShopVisible: Boolean = false,
    val dailyCoinsEarned: Boolean = false,
    val wasActivitySkipped: Boolean = false,
    var hasNavigatedToReminderWidgetReferral: Boolean = false,
    val shortLink: String = "",
    val leagueStats: LeagueStats? = null,
    val isLoading: Boolean = false,
    val postActivityLoadFailed: Boolean = false,

    val canShowJournalPostActivity:Boolean = false,
    val skipJournalFact:Boolean = false,
    val postJournalActivityData: PostJournalResponse? = null,
    val journalRecommendation:PostActivityJournal? = null,
    val isRecordingProcessVisible:Boolean = false,
    val isRecordAndSaveOptionVisible:Boolean = false,
    val isSaveBtnEnabled:Boolean = false,

    val diaryDetailData: DiaryEditData? = DiaryEditData(),
    var isJournalSaved: Boolean = false,
    val isEditable: Boolean = false,
    val ongoingText: String = "",
    val diarySaved: Boolean = false,
    val isNewDiary: Boolean = false,
    val diaryImagesToDelete: List<Long> = emptyList(),
    val diaryAudiosToDelete: List<Long> = emptyList(),


    val streakDays: Int = 0,
    val lastKnownStreakDays: Int = 0,
    val completedDaysThisWeek: List<Int> = emptyList(),
    val activityCompletedDates: List<Long> = emptyList(),
    val alreadyFreezeDates: List<Long> = emptyList(),
    val startDayIndex: Int = 0,

    val streakDataLoaded: Boolean = false,

    val postActivityResponse: PostActivityResponse? = null,
    val postActivityRatingResponse: PostActivityRatingResponse? = null,


    val favouriteMap: Map<Int,Int> = emptyMap(),

    val isContinueReminderVisible: Boolean = false,
    val isJournalReminderVisible: Boolean = false,
    val completedDates: List<String> = emptyList(),
    val freezeDates: List<String> = emptyList(),
    val favoriteStatusMap: Map<Int, Boolean> = emptyMap(),
    // Read by the result screen's stat row (CombinedStats' ActivityStatList).
    val animationHandler: Boolean = false,
    val playAnimation: Boolean = false,
) {
    // Set (once the state has been handled) by MutableStateUpdater case 0; not part of equals/copy.
    @JvmField var isHandled: Boolean = false
}
