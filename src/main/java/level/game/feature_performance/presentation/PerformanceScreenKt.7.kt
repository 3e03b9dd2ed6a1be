/*
 * Builds the body of the performance screen from a PerformanceState plus values and callbacks
 * passed in by the caller. User actions go back out through onEvent or the given callbacks. No
 * state is kept here. StreakCalendarSection turns date strings into a set and reports month
 * changes as PerformanceEvent.OnMonthChange. PerformanceContent stacks the streak, history, XP,
 * insight, league and statistics sections in a fixed vertical order. It picks between variants
 * only from percentChange, isLeagueLocked and whether profileAnalytics is null.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import common.LocalLevelContext
import level.game.feature_performance.events.PerformanceEvent
import level.game.feature_performance.events.PerformanceState
import level.game.level_core.components.BottomSpacer
import level.game.level_core.components.MonthCalendar
import level.game.level_core.components.GroupSpacer
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.LeagueProgress
import level.game.level_core.components.LevelButton
import level.game.level_core.components.SectionSpacer
import level.game.level_core.extensions.getSetOfDatesFromString
import level.game.level_core.ui.DividerColor
import level.game.level_core.ui.PrimaryButtonColor
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.SectionHeadingStyle
import level.game.level_resources.theme.SectionTitleStyle

/**
 * The calendar shows state.currentMonth, so paging to another month only shows up after the
 * OnMonthChange event has updated the state and this composable recomposes.
 */
@Composable
fun StreakCalendarSection(
    freezeDates: List<String>,
    onEvent: (PerformanceEvent) -> Unit,
    typography: Typography,
    state: PerformanceState,
    selectedDates: List<String>,
    onDateSelected: ((LocalDate) -> Unit)?
) {
    // The calendar is drawn 45.dp narrower than the screen width from LocalLevelContext; on a
    // 360.dp screen it gets 315.dp.
    val screenWidth = LocalLevelContext.current.screenWidth()
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        val month = state.currentMonth
        // Selected dates arrive as strings and are turned into a set before the calendar gets
        // them, so a date listed twice is highlighted only once.
        val setOfDatesFromString = getSetOfDatesFromString(selectedDates)
        // Only month changes reach onEvent; the extra month-change argument is dropped.
        MonthCalendar(
            freezeDates,
            Modifier.clip(RoundedCornerShape(20)),
            screenWidth - 45.dp,
            month,
            setOfDatesFromString,
            { yearMonth, _ -> onEvent(PerformanceEvent.OnMonthChange(yearMonth)) },
            onDateSelected
        )
    }
}

/**
 * A plain Column with no scrolling of its own; scrollToTop is only passed on to LeagueRankCard.
 */
@Composable
fun PerformanceContent(
    onEvent: (PerformanceEvent) -> Unit,
    typography: Typography,
    state: PerformanceState,
    onActivitySelected: ((String) -> Unit)?,
    onStreakAction: (() -> Unit)?,
    canUseFreeze: List<String>,
    activityCompletedDates: List<String>,
    streakFreezes: Int,
    totalFreezes: Int,
    alreadyFrozen: List<String>,
    scrollToTop: () -> Unit,
    currentStreak: String,
    showActivityHistory: () -> Unit,
    showShareImage: () -> Unit,
    joinedAt: Long?,
    createdAt: String,
    shareText: (String) -> Unit
) {
    Column {
        // The nullable onStreakAction is wrapped in a lambda, so StreakCalendar always gets a
        // callback; when onStreakAction is null, the action does nothing.
        StreakCalendar(
            activityCompletedDates,
            alreadyFrozen,
            onEvent,
            typography,
            { onStreakAction?.invoke() },
            canUseFreeze,
            streakFreezes,
            totalFreezes,
            createdAt = createdAt
        )
        StreakSummary(state, currentStreak, activityCompletedDates, shareText)
        // These three values are read from state once, and the sections below use these locals.
        val leagueResponse = state.leagueResponse
        val profileAnalytics = state.profileAnalytics
        val insightData = state.insightData
        SectionSpacer()
        ActivityHistoryHeader(showActivityHistory, onActivitySelected)
        // The padding applies on all four sides, so the divider stops 20.dp short of each edge and
        // has 20.dp of space above and below it.
        Divider(
            color = DividerColor,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(20.dp)
        )
        SectionSpacer()
        PerformanceSummary(state)
        ItemSpacer()
        // The share button is only offered when XP grew compared to last week
        if (insightData.percentChange > 0f) {
            LevelButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(1f),
                shape = RoundedCornerShape(20.dp),
                onClick = { showShareImage() },
                color = PrimaryButtonColor,
                text = "Share your progress",
                textStyle = ButtonTextStyle,
                border = BorderStroke(0.dp, Color.Transparent)
            )
            SectionSpacer()
        }
        // The weekly comparison is always shown, even when percentChange is zero or negative and
        // the share button above is hidden.
        WeeklyXpComparison(insightData.xpLastWeek, insightData.xpThisWeek, insightData.percentChange)
        ItemSpacer()
        InsightSection(state)
        GroupSpacer()
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Text(
                text = "Your league ranking",
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Color.White,
                style = SectionTitleStyle
            )
            // A locked league shows progress toward unlocking it; if leagueResponse is null, both
            // counts fall back to 0.
            if (state.isLeagueLocked) {
                LeagueProgress(
                    leagueResponse?.remainingActivities ?: 0,
                    leagueResponse?.totalActivities ?: 0
                )
            } else {
                // Takes the first stats entry marked current. It is null when no entry is marked
                // or leagueResponse is null, and LeagueRankCard gets that null along with a rank
                // of 0 in the null case.
                val currentStats = leagueResponse?.stats?.firstOrNull { it.current }
                LeagueRankCard(
                    currentStats,
                    leagueResponse?.currentRank ?: 0,
                    onEvent,
                    scrollToTop
                )
            }
            SectionSpacer()
            Text(
                text = "My statistics",
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Color.White,
                style = SectionHeadingStyle
            )
            // The "My statistics" heading is drawn in every case, but the statistics under it
            // appear only once profileAnalytics is non-null.
            if (profileAnalytics != null) {
                ProfileStatistics(profileAnalytics, typography, onEvent)
            }
            SectionSpacer()
            BottomSpacer()
        }
    }
}
