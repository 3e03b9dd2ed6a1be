package level.game.feature_reminder.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * Navigation destination content for SetAReminderScreen: resolves its ReminderViewModel, collects
 * the UI state and renders the screen.
 */
class SetReminderScreenComposable(
    val navController: NavHostController,
    val eventHelper: EventHelper,
    val settingsAction: (() -> Unit)?,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Turns the back stack entry's arguments into the typed SetAReminderScreen route.
        val screen = entry.toRoute<Screens.SetAReminderScreen>()
        val screenFlag = screen.screenFlag
        // With a parent graph, the view model is shared through that graph's entry instead of
        // this destination. The parent route may have no entry on the back stack; then the local
        // owner is used.
        val parentRoute = entry.destination.parent?.route
        val viewModel = parentRoute?.let {
            remember(entry) { navController.getSafeBackStackEntry(it) }
        }?.let { hiltViewModel<ReminderViewModel>(it) } ?: hiltViewModel()

        val state = viewModel.state.collectAsState()
        // screenFlag opens the form for editing: the edited reminder stays, and a new reminder's
        // form starts empty at the current time (the list shares this view model).
        LaunchedEffect(Unit) {
            if (!screenFlag) viewModel.onEvent(SetReminderEvents.ResetData)
            ReminderNavigationSetDefaultTime(!screenFlag, viewModel, state).invoke(this)
        }
        SetAReminderScreen(
            screenFlag,
            eventHelper,
            viewModel.stateMap,
            viewModel::onEvent,
            state.value,
            { _: Boolean ->
                // Saved or not, the screen closes.
                navController.popBackStack()
            },
            settingsAction,
        )
    }
}
