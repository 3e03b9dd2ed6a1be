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
 * Immutable snapshot for the post-activity screen. No parameter has a default, so every
 * construction site must pass all fields, and changes are made by copy(). Two fields are var:
 * hasNavigatedToReminderWidgetReferral and isJournalSaved. Setting either one changes that
 * instance in place, and its equals and hashCode results with it. Copies taken earlier keep the
 * old value. Equality is structural, so lists and the map compare by their contents.
 */
data class PostActivityState(
    val userName: String,
    val userXp: String,
    val userCoins: Int,
    val userImageUrl: String,
    val weeklyWorkoutData: ActivityWeeklyStats?,
    val canAskForNotificationPermission: Boolean,
    val canAskForWidgetPermission: Boolean,
    val canAskForReminderPermission: Boolean,
    val canAskForReferralPermission: Boolean,
    val reminderAlarms: Int,
    val emojiSelected: Int,
    val selectedOptions: List<String>,
    val feedbackText: String,
    val feedBackOptions: PostActivityFeedbackResponse?,
    val activityName: String,
    val userStreak: String,
    val backgroundImage: String?,
    val affirmation: String,
    val completedCount: Int,
    val shouldFreeTrialUserNavigateToPayment: Boolean,
    val stageUrl: String,
    val stageText: String,
    val journeyName: String,
    val minsSpent: Int,
    val hourSpent: Int,
    val daysSpent: Int,
    val newUserFirstCoin: Boolean,
    val isGoToLsmShopVisible: Boolean,
    val dailyCoinsEarned: Boolean,
    val wasActivitySkipped: Boolean,
    var hasNavigatedToReminderWidgetReferral: Boolean,
    val shortLink: String,
    val leagueStats: LeagueStats?,
    val isLoading: Boolean,
    val postActivityLoadFailed: Boolean,

    val canShowJournalPostActivity:Boolean,
    val skipJournalFact:Boolean,
    val postJournalActivityData: PostJournalResponse?,
    val journalRecommendation:PostActivityJournal?,
    val isRecordingProcessVisible:Boolean,
    val isRecordAndSaveOptionVisible:Boolean,
    val isSaveBtnEnabled:Boolean,

    val diaryDetailData: DiaryEditData?,
    var isJournalSaved: Boolean,
    val isEditable: Boolean,
    val ongoingText: String,
    val diarySaved: Boolean,
    val isNewDiary: Boolean,
    val diaryImagesToDelete: List<Long>,
    val diaryAudiosToDelete: List<Long>,


    val streakDays: Int,
    val lastKnownStreakDays: Int,
    val completedDaysThisWeek: List<Int>,
    val activityCompletedDates: List<Long>,
    val alreadyFreezeDates: List<Long>,
    val startDayIndex: Int,

    val streakDataLoaded: Boolean,

    val postActivityResponse: PostActivityResponse?,
    val postActivityRatingResponse: PostActivityRatingResponse?,


    val favouriteMap: Map<Int,Int>
)
