package level.game.feature_reminder.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.getSafeBackStackEntry

@Composable
fun AnimatedContentScope.ReminderComposableRoute(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    eventHelper: EventHelper
) {
    // Share the view model of the parent reminder graph's entry, as the set screen does
    val viewModel = backStackEntry.destination.parent?.route?.let {
        // Keyed on the entry, so the lookup runs once per back stack entry and not on every
        // recomposition.
        remember(backStackEntry) {
            navController.getSafeBackStackEntry(it)
        }
    }?.let {
        // Scoping to the found entry lets every screen of the graph share one instance. With no
        // route or no entry, the default owner is used.
        hiltViewModel<ReminderViewModel>(
            it
        )
    } ?: hiltViewModel()

    val screenState = viewModel.state.collectAsState()
    // The Unit key makes reminders load once when the route enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(SetReminderEvents.FetchAllReminder)
    }

    RemindersListScreen(
        state = screenState.value,
        onEvents = viewModel::onEvent,
        onBack = {
            eventHelper.buttonClickedEvent("Back", "Reminder Lists")
            navController.popBackStack()
        },
        navigateToEdit = { navController.safeNavigate(Screens.SetAReminderScreen(screenFlag = true)) },
        navigateToSetAReminderScreen = createReminderScreenActions(eventHelper, navController),
        eventHelper = eventHelper
    )
}
