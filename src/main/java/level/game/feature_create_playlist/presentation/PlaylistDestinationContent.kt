/*
 * Renders one of three playlist screens inside a navigation host and wires each screen's callbacks
 * to a view model and to the NavHostController; the constructor's destination number picks the
 * screen. The name screen sends the typed name to PlaylistNameViewModel and, once saving succeeds,
 * swaps itself for the add-activities route. That route loads the playlist, adds the starting
 * activity and lets the user leave once changes are done. The creation and edit screens take their
 * view models from the parent navigation graph's back stack entry when one is found, so screens in
 * that graph can share one instance. Both exit paths that change a playlist set a
 * "playlist_altered" flag on the previous entry's saved state before popping.
 */
package level.game.feature_create_playlist.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import android.widget.Toast
import androidx.compose.ui.platform.LocalContext
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * Content of the playlist destinations; [destination] selects the playlist name screen (0),
 * the playlist creation screen (1) or the playlist edit screen (any other value).
 */
class PlaylistDestinationContent(
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val destination: Int,
) {
    /**
     * Runs on each composition of the route. The destination is fixed at construction, so a given
     * instance always takes the same branch; animatedContentScope is not read here.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // 0 and 1 pick the name and creation screens; every other value, negative ones included,
        // falls to the edit screen.
        when (destination) {
            0 -> {
                val viewMode = hiltViewModel<PlaylistNameViewModel>()
                val state = viewMode.state.collectAsState()
                // toRoute decodes the typed route arguments stored in this back stack entry; null
                // fields become empty strings below, so later calls always get non-null text.
                val args = backStackEntry.toRoute<Screens.PlaylistNameScreen>()
                val activityType = args.activityType ?: ""
                // This is the activity to add, passed on as activityIdToAdd, while the saved
                // playlist's id travels as activityId of the next route. The name there is
                // trimmed, but SavePlaylist gets it as typed.
                val activityId = args.activityIdToAdd ?: ""

                // Captured during composition so the onError lambda can show a Toast later,
                // outside any composable scope.
                val context = LocalContext.current
                // "Create" saves the named playlist; on success the name screen is replaced by the
                // add-activities screen of the new playlist (carrying the activity to add, if any).
                SetPlaylistName(
                    shouldKeepKidAppropriate = state.value.isValid,
                    annotatedStringTitle = state.value.playlistName,
                    onKeepKidAppropriateChange = { name ->
                        viewMode.onEvent(PlaylistNameEvent.PlaylistNameChanged(name))
                    },
                    onAnnotatedStringTitleChange = { name ->
                        viewMode.onEvent(
                            PlaylistNameEvent.SavePlaylist(
                                onSuccess = { playlistId ->
                                    navController.popBackStack()
                                    navController.safeNavigate(
                                        Screens.AddPlaylistScreen(
                                            activityType = activityType,
                                            activityId = playlistId,
                                            playlistName = name.trim(),
                                            activityIdToAdd = activityId,
                                        )
                                    )
                                },
                                playlistName = name,
                                activityType = activityType,
                                onError = { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() },
                            )
                        )
                    },
                    onBack = {
                        navController.popBackStack()
                    },
                    isDevice = activityType,
                    eventHelper = eventHelper,
                )
            }


            1 -> {

                // Shares the view model with the parent graph's back stack entry when there is one
                val parentRoute = backStackEntry.destination.parent?.route
                // A null parent route means no enclosing graph, so the view model is scoped to
                // this entry alone.
                val viewModel: PlaylistCreationViewModel = if (parentRoute == null) {
                    hiltViewModel()
                } else {
                    // Keyed on backStackEntry, so the lookup runs once per entry instead of on
                    // every recomposition.
                    val parentEntry = remember(backStackEntry) {
                        navController.getSafeBackStackEntry(parentRoute)
                    }
                    // When the parent entry cannot be found, falls back to a view model scoped to
                    // this entry, so the screen still renders.
                    parentEntry?.let { hiltViewModel<PlaylistCreationViewModel>(it) } ?: hiltViewModel()
                }
                // Delegated reads go through the State on each access, so every emission of
                // uiState or searchQuery recomposes the screen.
                val uiState by viewModel.uiState.collectAsState()
                val search by viewModel.searchQuery.collectAsState()
                val args = backStackEntry.toRoute<Screens.AddPlaylistScreen>()
                val actType = args.activityType ?: ""
                val actId = args.activityId ?: ""
                val playlistName = args.playlistName ?: ""
                // Routes that omit the flag are treated as the create path, not the edit path.
                val isFromEdit = args.isFromEdit ?: false
                val activityId = args.activityIdToAdd ?: ""

                // Runs on first composition and again only if the key changes. For example, "42"
                // parses to 42 and is sent as selectedActivity with this route's playlist id and
                // name. An empty or non-numeric value such as "abc" parses to null, and nothing is
                // sent. Both snackbar callbacks are empty, so this add shows no message.
                LaunchedEffect(activityId) {
                    // The activity the flow started from goes into the new playlist first.
                    activityId.toIntOrNull()?.let { toAdd ->
                        viewModel.onEvent(
                            CreatePlaylistEvents.AlterPlaylist(
                                selectedActivity = toAdd,
                                category = "",
                                showSnackbar = {},
                                activityType = actType,
                                playlistId = actId,
                                showErrorSnackbar = {},
                                playlistName = playlistName,
                            )
                        )
                    }
                }



                // Sent on first composition and whenever the playlist id in the route changes; an
                // empty id is still sent with the type.
                LaunchedEffect(actId) {
                    viewModel.onEvent(CreatePlaylistEvents.LoadData(actType, actId))
                }

                // Makes the system back gesture pop exactly this entry, the same as the screen's
                // own back callback.
                BackHandler {
                    navController.popBackStack()
                }

                // onAddActivity picks the next route by type: "Workout" opens CreateWorkout with
                // the playlist flag set, "Library" opens Library, and any other type, empty
                // included, opens CreateMeditation. Both builder routes get this playlist's id.
                CreatePlaylistScreen(
                    activityId = actId,
                    activityType = actType,
                    uiState = uiState,
                    onEvent = viewModel::onEvent,
                    searchQuery = search,
                    onAddActivity = {
                        navController.navigate(
                            when (actType) {
                                "Workout" -> Screens.CreateWorkout(
                                    workoutId = actId,
                                    playlistId = actId,
                                    playlist = true
                                )

                                "Library" -> Screens.Library
                                else -> Screens.CreateMeditation(
                                    meditationId = actId,
                                    playlistId = actId
                                )
                            }
                        )
                    },
                    onBack = {
                        navController.popBackStack()
                    },
                    playlistName = playlistName,
                    onSaveChanges = {
                        // Every change is already saved; the screen that opened the flow reloads its
                        // playlists.
                        navController.previousBackStackEntry?.savedStateHandle?.set("playlist_altered", true)
                        if (isFromEdit) {
                            // Coming from edit, saving returns one screen.
                            navController.popBackStack()
                        } else {
                            navController.safePopBackStack()
                        }
                    },
                    eventHelper = eventHelper,
                )

            }


            else -> {
                // Shares the view model with the parent graph's back stack entry when there is one
                val parentRoute = backStackEntry.destination.parent?.route
                // Same parent-scoped lookup as the creation branch, here for
                // UserPlaylistDataViewModel.
                val viewModel: UserPlaylistDataViewModel = if (parentRoute == null) {
                    hiltViewModel()
                } else {
                    val parentEntry = remember(backStackEntry) {
                        navController.getSafeBackStackEntry(parentRoute)
                    }
                    // A null lookup again falls back to a view model owned by this entry.
                    parentEntry?.let { hiltViewModel<UserPlaylistDataViewModel>(it) } ?: hiltViewModel()
                }

                // state.value is read during composition, so each new screen state recomposes
                // EditPlaylistScreen.
                val state =
                    viewModel.screenStateFlow.collectAsState()
                // Keeps system back in step with the screen's back callback: one pop, and no
                // playlist_altered flag is set.
                BackHandler {
                    navController.popBackStack()
                }


                // onRemove only sends a button-click event through eventHelper; it changes neither
                // navigation nor view model state here.
                EditPlaylistScreen(
                    state = state.value,
                    onBack = {
                        navController.popBackStack()
                    },
                    onEvent = viewModel::onEvent,
                    onEditSuccess = {
                        // The playlist screen below reloads the saved playlist.
                        navController.previousBackStackEntry?.savedStateHandle?.set("playlist_altered", true)
                        navController.popBackStack()
                    },
                    onRemove = {
                        eventHelper.buttonClickedEvent("Remove Activity", "Edit Playlist Screen")
                    },
                )
            }
        }
    }
}
