/*
 * Holds everything the performance screen shows in one value: a loading flag, the user's profile
 * and streak figures, XP and streak leaderboards, calendar month and selected dates, league
 * status, insights and share-sheet visibility. Every field has a default, so a bare constructor
 * gives a valid starting state. Most fields are read-only, so changes go through copy(). The
 * leaderboard lists are typed as Any, so their element types are not checked here.
 */
package level.game.feature_performance.events

import level.game.feature_performance.data.InsightData
import level.game.level_core.domain.LeagueResponse
import level.game.level_core.domain.ProfileAnalyticsResponse
import java.time.LocalDate
import java.time.YearMonth

/**
 * copy() keeps each field it is not given, so calendarMonth is read from YearMonth.now() only when
 * an instance is built without one, not on every copy. The two var fields can also be reassigned
 * on an existing instance, and that changes its equals and hashCode results.
 */
data class PerformanceState(
    val loading: Boolean = false,
    var streakFreezeToolTipShown: Boolean = true,
    var selectedTab: Int = 0,
    val leaderboardTab: Int = 0,
    val userName: String = "",
    val userImageUrl: String = "",
    val userLevel: String = "",
    val userStreak: Int = 0,
    val userXP: String = "0",
    val userHighestStreak: Int = -1,
    val txtStreakTitle: String = "My Current Streak",
    val streakLeaderboard: Pair<List<Any>, List<Any>> = Pair(
        emptyList(),
        emptyList()
    ),
    val xpLeaderBoard: Pair<List<Any?>, List<Any?>> = Pair(
        emptyList(),
        emptyList()
    ),
    val userRank: Int = 0,
    val userHighestRank: Int = 0,
    val allTimeStreakLeaderboard: List<Any> = emptyList(),
    val calendarMonth: YearMonth = YearMonth.now(),
    val profileAnalytics: ProfileAnalyticsResponse? = null,
    val offerList: List<Any> = emptyList(),
    val showLeaderboardOption: Boolean = false,
    val leaderboardType: String = "XP",
    val calendarSelectedDates: Set<LocalDate> = emptySet(),
    val currentVisibleLeaderboard: List<Any> = emptyList(),
    val userId: String = "",
    val showLeagueIntro: Boolean = true,
    val leagueData: LeagueResponse? = null,
    val shouldShowLeagueDialog: Boolean = false,
    val leagueChange: Int = 0,
    val lastRank: Int = 30,
    val enteredLeague: Boolean = false,
    val isOutOfLeague: Boolean = false,
    val lastLeague: Int = 0,
    val showShareSheet: Boolean = false,
    val insightsData: InsightData = InsightData(),
    val timeSpentInSeconds: Long? = null,
    val createdAt: String = "",
)
