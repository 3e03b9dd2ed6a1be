/*
 * Reads the typed route arguments and the view model's state, then renders PerformanceScreen with
 * streak fields from homeState and league fields from that state. Only the "history" and
 * "reminder" selections do anything; each logs a button event, then navigates. Sharing, league
 * dialogs and the streak reload are handed back to the view model or the caller.
 */
package level.game.feature_performance.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.event.HomeScreenState
import level.game.feature_performance.events.PerformanceEvents
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.extensions.safeNavigate

/**
 * Body of the Insights destination (Screens.InsightsParent): the performance screen with the
 * home state's streak data and the view model's league.
 */
@Composable
fun InsightsDestination(
    performanceViewModel: PerformanceViewModel,
    homeState: HomeScreenState,
    user: User,
    navController: NavHostController,
    eventHelper: EventHelper,
    sheetHeight: Float,
    reloadStreakData: () -> Unit,
    entry: NavBackStackEntry,
) {
    // The route's showCalendar flag is what decides showLeagueDialog below.
    val args = entry.toRoute<Screens.InsightsParent>()
    // Recomposes on each stateFlow emission; while leagueData is null, rankIndex and rankCount are
    // both 0.
    val state = performanceViewModel.stateFlow.collectAsState().value
    // userStreak is text: for example "12" gives streakDays 12, while "" or a non-number gives 0.
    // currentStreak still gets the raw text, and a null uuid becomes "".
    PerformanceScreen(
        userId = user.uuid ?: "",
        onBack = { navController.popBackStack() },
        onSelect = { option ->
            when (option) {
                "history" -> {
                    // The event is sent before navigating, with "My Activity" as its section.
                    eventHelper.buttonClickedEvent("View Activity History", "My Activity")
                    navController.safeNavigate(Screens.HistoryScreen())
                }
                "reminder" -> {
                    eventHelper.buttonClickedEvent("Set reminders", "My Activity")
                    // ReminderNavigation is an object route, unlike HistoryScreen(), which is
                    // built on each click.
                    navController.safeNavigate(Screens.ReminderNavigation)
                }
            }
        },
        viewModel = performanceViewModel,
        headerHeight = sheetHeight,
        alreadyFrozen = homeState.alreadyFreezeDates,
        activityCompletedDates = homeState.activityCompletedDates,
        streakDays = homeState.userStreak.toIntOrNull() ?: 0,
        frozenCount = homeState.freezeCount,
        canUseFreeze = homeState.canUseFreeze,
        reloadStreakData = reloadStreakData,
        navigateToProfileScreen = { uuid -> navController.safeNavigate(Screens.HallOfFameProfileScreen(uuid)) },
        eventHelper = eventHelper,
        response = state.leagueData,
        isLeagueOpen = false,
        rankIndex = state.leagueData?.currentRank ?: 0,
        rankCount = state.leagueData?.data?.size ?: 0,
        onAppraiseClicked = { _, _ -> },
        ShouldShowLeagueDialog = { show -> performanceViewModel.onEvent(PerformanceEvents.ShouldShowLeagueDialog(show)) },
        currentStreak = homeState.userStreak,
        closeShareSheet = { performanceViewModel.toggleFlag() },
        shouldShowInsights = homeState.showInsightsIntro,
        insightsIntroSeen = { },
        createdAt = state.createdAt,
        showLeagueDialog = args.showCalendar,
        tabs = null,
        onTabChange = null
    )
}
