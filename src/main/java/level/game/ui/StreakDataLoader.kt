/*
 * Applies a streak response to the home screen state, then runs daily side effects. These reset
 * per-day counters on the first activity of the day, show the premium dialog at certain activity
 * counts or one day after sign-up, and start a streak recovery fetch when yesterday was missed.
 * Dates are compared as yyyy/MM/dd strings to match completedAt.
 */
package level.game.ui

import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.components.LevelUserType
import level.game.level_core.domain.StreakResponse
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Resource

internal suspend fun HomeViewModel.loadStreakData(streakDataResource: Resource<*>) {
    // Without a response or activity list, the function returns before touching any state.
    val streakData = streakDataResource.data as StreakResponse?
    val allActivities = streakData?.allActivities ?: return
    // The streak the home screens read (HomeStateLoadJob, Insights): split as the post-activity
    // streak loader splits the same response, dates kept as the server sends them (yyyy/MM/dd).
    screenStateFlow.update {
        it.copy(
            userStreak = streakData.streak.toString(),
            freezeCount = streakData.freezeRemaining,
            totalFreezeCount = streakData.totalFreeze,
            startDayIndex = streakData.startDayIndex,
            activityCompletedDates = allActivities.filter { activity -> !activity.isFreeze }.map { activity -> activity.completedAt },
            alreadyFreezeDates = allActivities.filter { activity -> activity.isFreeze }.map { activity -> activity.completedAt },
        )
    }
    val dataPreferences = dataPreferencesManager
    val levelContext = levelContext
    val currentDate =
        SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Calendar.getInstance().time)
    // Today is formatted as yyyy/MM/dd so it compares directly with completedAt; freeze entries
    // count as activity here too.
    val isFirstActivityToday =
        allActivities.none { activity -> activity.completedAt == currentDate }
    // `&&` binds tighter than `||`: non-FREE users see the dialog at 1, 5, 10, 15 activities, and
    // so on. For example, 6 activities show nothing.
    if ((allActivities.size == 1 || allActivities.size > 0 && allActivities.size % 5 == 0) && levelContext.userType.value != LevelUserType.FREE) {
        levelContext.premiumDialogVisible.value = true
    }
    // Only the first activity of a day resets the notification and coin counters and reports 30
    // remaining coins.
    if (isFirstActivityToday) {
        dataPreferences.todaysNotificationCount = 0
        dataPreferences.coinsEarnedToday = 0
        eventHelper.updateUserDetails(mapOf<String, Any>("RemainingCoins" to 30), false)
        val placeholderUser = userDataRepository.data.first()
        val userCreatedDate = placeholderUser.created_at
        if (userCreatedDate != null && userCreatedDate.length > 0) {
            // created_at arrives as an ISO timestamp and is reformatted to yyyy/MM/dd for the day
            // difference.
            val parsedDate = getDateAsYouWant(userCreatedDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy/MM/dd")
            val daysDifference = getDifferenceBetweenDates(
                startDate = parsedDate.orEmpty(),
                endDate = getTodaysDate("yyyy/MM/dd"),
            )
            // Free users get the dialog when the account is exactly one day old.
            if (daysDifference == 1 && levelContext.userType.value == LevelUserType.FREE) {
                levelContext.premiumDialogVisible.value = true
            }
        }
    }
    // The flag is stored on every call, so a later call on the same day sets it back to false.
    dataPreferences.isTodaysFirstActivity = isFirstActivityToday
    // Yesterday is built from LocalDate's yyyy-MM-dd string and converted to match completedAt.
    val didPlayYesterday = allActivities.any { activity ->
        activity.completedAt ==
            getDateAsYouWant(LocalDate.now().minusDays(1).toString(), "yyyy-MM-dd", "yyyy/MM/dd")
    }
    val didPlayDayBefore = allActivities.any { activity ->
        activity.completedAt ==
            getDateAsYouWant(LocalDate.now().minusDays(2).toString(), "yyyy-MM-dd", "yyyy/MM/dd")
    }
    // Missed yesterday after playing the day before, with no streak freezes left
    if (!didPlayYesterday && didPlayDayBefore && (streakData.freezeRemaining ?: 0) <= 0) {
        // Launched separately in viewModelScope, so this function returns without waiting for the
        // recovery fetch.
        viewModelScope.launch {
            fetchStreakRecoveryActivity(this@loadStreakData)
        }
    }
}
