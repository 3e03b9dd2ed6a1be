/*
 * Picks and draws the content for one navigation destination: either the search screen or the
 * streak recovery screen, chosen once when the object is built. The recovery path resolves a
 * RecoveryViewModel, loads its data once, and watches its activity counts to ask for the streak to
 * be restored. It then draws RecoveryAutoPlayScreen with callbacks that play an activity, step
 * back, or leave the graph.
 */
package level.game.utils

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_search.presentaion.SearchDestination
import level.game.feature_streak_recovery.presentation.RecoveryAutoPlayScreen
import level.game.feature_streak_recovery.presentation.RecoveryEvents
import level.game.feature_streak_recovery.presentation.RecoveryViewModel
import level.game.feature_streak_recovery.presentation.playRecoveryActivity
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import unnamed.LocalLevelContext

/**
 * The two public constructors differ only in the order of their first two parameters, and that
 * order alone sets isSearch.
 */
internal class DestinationContent private constructor(
    private val isSearch: Boolean,
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val onBack: () -> Unit
) {

    // Streak recovery destination.
    constructor(
        navController: NavHostController,
        eventHelper: EventHelper,
        onBack: () -> Unit
    ) : this(false, navController, eventHelper, onBack)

    // Search destination.
    constructor(
        eventHelper: EventHelper,
        navController: NavHostController,
        onBack: () -> Unit
    ) : this(true, navController, eventHelper, onBack)

    /**
     * Branches on isSearch, which is fixed at construction, so one instance always renders the
     * same destination.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        if (isSearch) {
            SearchContent(entry)
        } else {
            RecoveryContent(entry)
        }
    }

    @Composable
    private fun SearchContent(entry: NavBackStackEntry) {
        // This branch called a SearchViewModel/SearchScreen of another version (members that exist nowhere);
        // SearchDestination is the search destination of this version (the graph's SearchScreen route calls it).
        SearchDestination(eventHelper, navController, entry)
    }

    @Composable
    private fun RecoveryContent(entry: NavBackStackEntry) {
        // Shares the view model of the parent graph when its entry is on the back stack.
        val parentRoute = entry.destination.parent?.route
        // With no parent route the view model is scoped to this entry. Otherwise the parent's back
        // stack entry is looked up once per entry through remember, and the view model falls back
        // to this entry's scope when that lookup returns null.
        val viewModel: RecoveryViewModel = if (parentRoute == null) {
            hiltViewModel()
        } else {
            val backStackEntry = remember(entry) {
                navController.getSafeBackStackEntry(parentRoute)
            }
            backStackEntry?.let {
                hiltViewModel<RecoveryViewModel>(it)
            } ?: hiltViewModel()
        }
        val recoveryState = viewModel.state.collectAsState()
        val screen = entry.toRoute<Screens.StreakRecoveryScreen>()

        // Keyed on Unit, so the data load runs once each time this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.getAllData()
        }

        // The saved state (every offered activity done, as the screen shows it) asks to restore the day.
        LaunchedEffect(recoveryState.value.totalActivities, recoveryState.value.completedActivities) {
            // The range test means total is at least 1 and completed is at least total. With 3 of
            // 3 done it fires; with 0 total it never fires. It re-runs whenever either count
            // changes.
            if (recoveryState.value.totalActivities in 1..recoveryState.value.completedActivities) viewModel.onEvent(RecoveryEvents.RecoverStreak)
        }

        val levelContext = LocalLevelContext.current

        RecoveryAutoPlayScreen(
            eventHelper = eventHelper,
            index = recoveryState.value.totalActivities,
            count = recoveryState.value.completedActivities,
            recoveryActivity = recoveryState.value.recoveryActivity,
            isEnabled = recoveryState.value.isLoading,
            imFrom = screen.imFrom,
            onActivityClicked = { activity ->
                levelContext.playRecoveryActivity(activity, recoveryState.value, navController, eventHelper)
            },
            onBack = {
                viewModel.onBackClick()
                navController.navigateUp()
            },
            navigateToHome = {
                if (!navController.navigateUp()) {
                    // navigateUp returns false when there is nothing to pop, and only then is the
                    // caller's onBack used to leave.
                    onBack()
                }
            }
        )
    }
}
