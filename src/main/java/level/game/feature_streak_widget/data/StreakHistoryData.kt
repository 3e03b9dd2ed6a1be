/*
 * Streak summary bundling counts, recoveries, StreakActivities entries, an Int streaks list and
 * two flags.
 */
package level.game.feature_streak_widget.data

data class StreakHistoryData(
    val currentStreak: Int,
    val longestStreak: Int,
    val recoveries: Int,
    val stats: List<StreakActivities>,
    val streaks: List<Int>,
    val todayInStreak: Boolean,
    val withinCurrentStreak: Boolean
)
