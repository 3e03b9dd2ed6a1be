/*
 * Builds the insights screen as one Compose tree: a scaffolded lazy list whose content switches
 * between an activity tab and a league tab, two bottom sheets, and a loading overlay on top. Data
 * comes from two places. The caller passes streak, freeze and league values directly, and the view
 * model's state flow supplies insights, calendar, tab, loading and league state. Where both give
 * league data, the caller's response wins. User actions go back as PerformanceEvents to the view
 * model, and some also go to caller callbacks. League rows are drawn by LeagueUserRow, and date
 * strings from the caller are parsed by toLocalDateOrNull.
 */
@file:JvmMultifileClass
@file:JvmName("PerformanceScreenKt")

package level.game.feature_performance.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import level.game.feature_performance.events.PerformanceEvents
import level.game.level_core.components.LevelLoadingIndicator
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.MonthCalendar
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.LeagueResponse
import level.game.level_core.domain.UserData
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBackground
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext

/**
 * Reads view model state through collectAsState, so every new emission recomposes the screen. The
 * selected tab, the calendar, the loading flag and the fallback league data all come from that
 * state, not from local variables.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PerformanceScreen(
    userId : String,
    onBack: (() -> Unit)?,
    onSelect: ((String) -> Unit)?,
    viewModel: PerformanceViewModel,
    headerHeight : Float,
    alreadyFrozen : List<String>,
    activityCompletedDates : List<String>,
    streakDays : Int,
    frozenCount : Int,
    canUseFreeze : List<String>,
    reloadStreakData : () -> Unit,
    navigateToProfileScreen : (String) -> Unit,
    eventHelper: EventHelper,
    response: LeagueResponse?,
    isLeagueOpen: Boolean,
    rankIndex: Int,
    rankCount: Int,
    onAppraiseClicked : (postId: Int, score: Int) -> Unit,
    ShouldShowLeagueDialog : (Boolean) -> Unit,
    currentStreak: String,
    closeShareSheet :() -> Unit,
    shouldShowInsights : Boolean,
    insightsIntroSeen : () -> Unit,
    createdAt : String,
    showLeagueDialog : Boolean,
    tabs : List<String>?,
    onTabChange : ((Int) -> Unit)?,
) {
    val context = LocalLevelContext.current
    val localContext = LocalContext.current

    val typography = MaterialTheme.typography
    val state = viewModel.stateFlow.collectAsState()
    // Kept only in composition, not in the view model, so the how-it-works sheet closes again when
    // the screen leaves composition.
    val isHowItWorksShown = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Loads the insights and the league once per entry into composition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(PerformanceEvents.LoadInsights)
        viewModel.onEvent(PerformanceEvents.LoadLeagueData)
    }
    // The caller's isLeagueOpen or the view model's flag opens the league sheet.
    val isBigLeagueBoxShown = isLeagueOpen || state.value.shouldShowLeagueDialog
    // skipPartiallyExpanded makes the league sheet open straight to full height. The how-it-works
    // sheet below uses the default sheet state instead.
    val headerIntroSkipper = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Without caller titles there are two tabs. Index 0 is the activity content, and any other
    // index renders the league branch.
    val tabTitles = tabs ?: listOf("My Activity", "Leagues")
    // Clamps the view model's index into the title list: with two titles, 5 becomes 1 and -1
    // becomes 0.
    val selectedTab = state.value.selectedTab.coerceIn(0, tabTitles.size - 1)
    // One share text of three, picked at random by PerformanceActionHandler, sent as the streak share.
    val shareStreak = ShareTextHandler(eventHelper, viewModel, localContext, 0)

    Box {
        LevelScaffold(
            title = { Text(text = "Insights", color = Color.White) },
            onBack = onBack,
            backgroundColor = LevelBackground
        ) { padding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(top = padding.calculateTopPadding(), bottom = 40.dp)
            ) {
                // Each streak share builds a new PerformanceActionHandler from 1, the streak and
                // shareStreak, and invokes it at once. No handler is kept between clicks.
                item {
                    StreakCard(
                        state.value,
                        currentStreak,
                        activityCompletedDates,
                        { streak -> PerformanceActionHandler(1, streak, shareStreak)() }
                    )
                }
                item {
                    TabRow(selectedTabIndex = selectedTab, containerColor = LevelBackground, contentColor = Color.White) {
                        // A click goes to the view model first and then to the caller. The
                        // highlighted tab follows state.value.selectedTab, so it moves only once
                        // the view model updates its state.
                        tabTitles.forEachIndexed { index, title ->
                            Tab(
                                selected = index == selectedTab,
                                onClick = {
                                    viewModel.onEvent(PerformanceEvents.TabSelected(index, true))
                                    onTabChange?.invoke(index)
                                },
                                text = { Text(text = title) }
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // Activity branch: the week cards, the comparison chart, the streak calendar,
                // links, and the freeze explanation, in that order.
                if (selectedTab == 0) {
                    item { WeeklyMindfulDaysCard(state.value) }
                    // Overload of PerformanceScreen in this multifile class that takes only the
                    // state.
                    item { PerformanceScreen(state.value) }
                    item {
                        WeeklyComparisonChart(
                            state.value.insightsData.xpThisWeek,
                            state.value.insightsData.xpLastWeek,
                            state.value.insightsData.percentChange
                        )
                    }
                    // Cell height scales with headerHeight: 40 gives 48.dp cells. While the view
                    // model holds no selected dates, the caller's completed dates are parsed
                    // instead, and any string not in yyyy/MM/dd form is dropped. Stepping months
                    // sends the current selected dates along and ignores the stepper's second
                    // argument.
                    item {
                        // The streak calendar: days with an activity, frozen days tinted; picking a
                        // day the user may still freeze freezes it.
                        MonthCalendar(
                            freezeDates = alreadyFrozen,
                            modifier = Modifier.padding(horizontal = 20.dp),
                            itemHeight = (headerHeight * 1.2f).dp,
                            calendarMonth = state.value.calendarMonth,
                            daysWithEvent = state.value.calendarSelectedDates.ifEmpty { activityCompletedDates.mapNotNull { it.toLocalDateOrNull() }.toSet() },
                            onCalendarStepperClicked = { month, _ ->
                                viewModel.onEvent(PerformanceEvents.CalendarMonthChanged(month, state.value.calendarSelectedDates))
                            },
                            onDaySelected = { date ->
                                if (canUseFreeze.any { it.toLocalDateOrNull() == date }) {
                                    // A day triggers a freeze only if it equals a parsed date from
                                    // canUseFreeze; other taps do nothing. reloadStreakData
                                    // travels inside the event to the view model.
                                    viewModel.onEvent(PerformanceEvents.FreezeStreak(date, reloadStreakData))
                                }
                            }
                        )
                    }
                    // Sends "history" or "reminder" to onSelect. When onSelect is null, both links
                    // do nothing.
                    item {
                        PerformanceScreen(
                            onViewActivityHistory = { onSelect?.invoke("history") },
                            onSetReminders = { onSelect?.invoke("reminder") },
                            typography = typography
                        )
                    }
                    // Sets the local flag. The sheet it opens is drawn only while the league sheet
                    // is not showing.
                    item {
                        Text(
                            text = "How does Streak Freeze work?",
                            color = LevelBrand.brandColor,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { isHowItWorksShown.value = true }
                                .padding(20.dp)
                        )
                    }
                } else {
                    // League branch. The caller's response is preferred over the view model's
                    // leagueData.
                    val league = response ?: state.value.leagueData
                    // A missing league or the out-of-league flag both reduce the tab to this
                    // single message item.
                    if (league == null || state.value.isOutOfLeague) {
                        item {
                            Text(
                                text = "Complete activities this week to enter a league",
                                color = Color.White,
                                style = typography.bodyLarge,
                                modifier = Modifier.padding(20.dp)
                            )
                        }
                    } else {
                        item {
                            // Uses the stats entry marked current, otherwise the first one, and
                            // passes null when stats is empty. The leaderboard click sets the view
                            // model's flag, which opens the league sheet drawn below.
                            LeagueSummary(
                                stats = league.stats.firstOrNull { it.current } ?: league.stats.firstOrNull(),
                                rank = league.currentRank,
                                leaderboardClick = { viewModel.onEvent(PerformanceEvents.ShouldShowLeagueDialog(true)) }
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                        // A user counts as promoted when their rank is at or below promotionCount:
                        // with 10, ranks 1 to 10 are tinted. Applause sends AppraiseClicked with
                        // an empty callback.
                        items(league.data) { user ->
                            LeagueUserRow(
                                user = user,
                                isCurrentUser = user.userId == userId,
                                isPromoted = user.currentRank <= league.promotionCount,
                                onClick = { navigateToProfileScreen(user.userId) },
                                onApplause = {
                                    viewModel.onEvent(PerformanceEvents.AppraiseClicked(user.userId) { })
                                }
                            )
                        }
                    }
                }
            }
        }

        // Resolved the same way as in the league tab, so the sheet and the list show the same
        // league.
        val sheetLeague = response ?: state.value.leagueData
        // The sheet needs a league with at least one stats entry. If stats is empty, a raised flag
        // still shows nothing.
        if (isBigLeagueBoxShown && sheetLeague != null && sheetLeague.stats.isNotEmpty()) {
            // Dismissing reports false both to the caller's ShouldShowLeagueDialog callback and to
            // the view model.
            ModalBottomSheet(
                onDismissRequest = {
                    ShouldShowLeagueDialog(false)
                    viewModel.onEvent(PerformanceEvents.ShouldShowLeagueDialog(false))
                },
                sheetState = headerIntroSkipper,
                containerColor = LevelBackground
            ) {
                // Called without leaderboardClick, so LeagueSummary falls back to that parameter's
                // default.
                LeagueSummary(stats = sheetLeague.stats.firstOrNull { it.current } ?: sheetLeague.stats.firstOrNull(), rank = sheetLeague.currentRank)
                Spacer(modifier = Modifier.height(40.dp))
            }
        } else if (isHowItWorksShown.value) {
            // Checked only when the league sheet is not shown, so the two sheets never appear
            // together.
            ModalBottomSheet(
                onDismissRequest = { isHowItWorksShown.value = false },
                containerColor = LevelBackground
            ) {
                // The sheet's own close callback clears the same flag as dismissing does.
                HowItWorksSheet(0f, typography) { isHowItWorksShown.value = false }
            }
        }

        // Placed after the scaffold inside the Box, so the indicator is drawn over the list while
        // loading is true.
        if (state.value.loading) {
            LevelLoadingIndicator()
        }
    }
}

/**
 * Parses a yyyy/MM/dd string. Any parse failure is caught by runCatching and returned as null, so
 * callers can use mapNotNull or compare with == without try blocks.
 */
private fun String.toLocalDateOrNull(): java.time.LocalDate? =
    runCatching { java.time.LocalDate.parse(this, java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")) }.getOrNull()

/** One row of the league: rank, avatar, name ("You" for the user), score and the applause button. */
@Composable
private fun LeagueUserRow(
    user: UserData,
    isCurrentUser: Boolean,
    isPromoted: Boolean,
    onClick: () -> Unit,
    onApplause: () -> Unit,
) {
    // Modifier order matters here. The outer padding is a margin outside the tinted background and
    // the click area, while the inner 12.dp padding lies inside both. The current user's row gets
    // the brand tint.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 4.dp)
            .background(
                if (isCurrentUser) LevelBrand.brandColor.copy(alpha = 0.3f) else Color.White.copy(alpha = 0.06f),
                RoundedCornerShape(14.dp)
            )
            .clickable { onClick() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed width keeps the avatars and names aligned whether the rank has one digit or
        // more.
        Text(
            text = user.currentRank.toString(),
            color = if (isPromoted) LevelBrand.brandColor else Color.White,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.width(32.dp)
        )
        // A corner radius of half the 36.dp size draws the avatar as a circle.
        loadImageForThisUrl(user.imageUrl, Modifier, width = 36.dp, height = 36.dp, cornersRoundedBy = 18.dp)
        Spacer(modifier = Modifier.width(12.dp))
        // The weight takes all leftover width, which pushes the score and applause to the row's
        // end.
        Text(
            text = if (isCurrentUser) "You" else user.name,
            color = Color.White,
            modifier = Modifier.weight(1f)
        )
        Text(text = "${user.score} XP", color = Color.White.copy(alpha = 0.8f))
        // Users cannot applaud themselves. Once applauded, the row shows the count and disables
        // further clicks.
        if (!isCurrentUser) {
            Text(
                text = if (user.isApplauded) "👏 ${user.applause}" else "👏",
                color = Color.White,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clickable(enabled = !user.isApplauded) { onApplause() }
            )
        }
    }
}
