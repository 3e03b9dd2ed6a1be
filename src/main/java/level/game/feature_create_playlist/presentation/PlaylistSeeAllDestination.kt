package level.game.feature_create_playlist.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.launch
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.safePopBackStack

/**
 * Content of the playlist see-all destination (RouteContent's screen 0, which the playlist graph
 * composes directly): every activity of the category chosen with "See all" on the add-activities
 * screen, with the same add action.
 */
@Composable
internal fun PlaylistSeeAllDestination(navController: NavHostController, it: NavBackStackEntry) {
    // The category list is set on the add-activities screen's view model, which the parent
    // graph's entry owns (as PlaylistDestinationContent scopes it); without a parent entry the
    // view model is scoped to this entry alone.
    val parentRoute = it.destination.parent?.route
    val parentEntry = remember(it) { parentRoute?.let { route -> navController.getSafeBackStackEntry(route) } }
    val playlistCreationViewModel = parentEntry?.let { entry -> hiltViewModel<PlaylistCreationViewModel>(entry) }
        ?: hiltViewModel()
    val value = playlistCreationViewModel.uiState.collectAsState()
    // Created once and kept for as long as this screen stays in the composition; the
    // list and the add action share this host, so messages from adding appear in the
    // same place.
    val snackbarHostState = remember { SnackbarHostState() }
    // The coroutine scope is bound to this composition and is cancelled when the
    // screen leaves it, so work started by the add action does not outlive the screen.
    val composerScope = rememberCoroutineScope()

    val args = it.toRoute<Screens.PlaylistSeeAllScreen>()
    val activityType = args.activityType
    val playlistId = args.playlistId
    val playlistName = args.playlistName

    // Nothing is drawn until seeAllList has at least one entry. Only the first key and
    // its value are shown; any later entries are ignored.
    if (value.value.seeAllList.isNotEmpty()) {
        val name: String = value.value.seeAllList.keys.first()
        val list = value.value.seeAllList.values.first()
        val onBack = remember<() -> Unit>(navController) { { navController.safePopBackStack() } }
        // The activities of this category that are in the playlist.
        val selected = ArrayList(list.filter { activity -> value.value.selectedActivities[activity.id] == true })
        // The add action is rebuilt whenever the view model, state, scope or any of
        // the three route values changes, so it never captures stale ones.
        val onAddItem = remember(playlistCreationViewModel, value, composerScope, playlistName, activityType, playlistId) {
            { activity: level.game.level_core.domain.ActivityResponse ->
                playlistCreationViewModel.onEvent(
                    CreatePlaylistEvents.AlterPlaylist(
                        activity.id,
                        value.value.seeAllList.keys.first(),
                        { composerScope.launch { showAddedSnackbar(snackbarHostState, playlistName) } },
                        activityType,
                        playlistId,
                        SnackbarMessageHandler(composerScope, snackbarHostState, 2),
                        playlistName,
                    )
                )
            }
        }
        SeeAllPlaylistItems(
            name,
            list,
            onBack,
            selected,
            onAddItem,
            snackbarHostState,
        )
    }
}
