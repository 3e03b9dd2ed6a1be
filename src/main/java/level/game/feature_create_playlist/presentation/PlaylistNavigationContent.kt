/*
 * Builds the composable bodies for the two playlist list destinations. Each body gets its Hilt
 * view model, scoped to the parent graph's back stack entry when one is found, and turns its flows
 * into Compose state. It then starts loading and hands remembered callbacks to the screen
 * composable. The user playlist body also watches a "playlist_altered" flag in its saved state
 * handle. This screen and PlaylistEventHandler set that flag on the previous entry before going
 * back, so the earlier list reloads after edits.
 */
package level.game.feature_create_playlist.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.compose.ui.unit.dp
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.navigateToPayment
import level.game.feature_astro.presentation.ScreenNavigator
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * Content of the playlist list destinations: [kind] 0 shows all playlists, any other value the
 * user's playlist. Only these destinations receive the bottom padding.
 */
class PlaylistNavigationContent(
    private val padding: Float,
    private val kind: Int,
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A new lambda is built on each recomposition, and calling it with scope as the first
        // argument runs it with scope as its receiver.
        val content = if (kind == 0) {
            allPlaylistsContent(padding, navController, eventHelper)
        } else {
            userPlaylistContent(padding, navController, eventHelper)
        }
        content(scope, entry)
    }
}

/**
 * Returns the body for the all-playlists destination. Loading starts once per entry into
 * composition, and payment, screen lambdas, navigator and back actions are remembered per
 * navController.
 */
fun allPlaylistsContent(
    padding: Float,
    navController: NavHostController,
    eventHelper: EventHelper
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    // The view model is scoped to the parent graph's entry when there is one
    val routeBase = navBackStackEntry.destination.parent?.route

    val viewModel: PlaylistCreationViewModel = if (routeBase == null) {
        hiltViewModel()
    } else {
        // Remembering per entry keeps the parent lookup from repeating on every recomposition.
        val lifecycleOwner = remember(navBackStackEntry) {
            navController.getSafeBackStackEntry(routeBase)
        }

        // When getSafeBackStackEntry yields null, the view model falls back to the destination's
        // own scope.
        lifecycleOwner?.let { hiltViewModel<PlaylistCreationViewModel>(it) }
            ?: hiltViewModel()
    }

    val dataState = viewModel.uiState.collectAsState()
    LaunchedEffect(Unit) {
        // The user's sleep and music playlists are (re)loaded each time the screen opens.
        loadPlaylistNavigation(viewModel)
        // Collecting a StateFlow never completes, so this suspends for as long as the effect runs,
        // and the collected values are dropped.
        viewModel.uiState.collect {}
    }
    AllPlaylistsScreen(
        eventHelper,
        dataState.value,
        padding,
        remember(navController) { { navigateToPayment("Playlist List Screen", null, 13, navController) } },
        remember(eventHelper, navController) {
            // The remember keys keep the same instances across recompositions until eventHelper or
            // navController change.
            PlaylistScreenLambdas(eventHelper, navController)
        },
        remember(navController) { ScreenNavigator(navController, 4) },
        remember(navController) { { navController.safePopBackStack() } }
    )
}

/**
 * Returns the body for one user playlist. Its activity type and playlist id come from the typed
 * route and default to empty strings when args are null.
 */
fun userPlaylistContent(
    padding: Float,
    navController: NavHostController,
    eventHelper: EventHelper
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    // The view model is scoped to the parent graph's entry when there is one
    val routeBase = navBackStackEntry.destination.parent?.route

    val viewModel: UserPlaylistDataViewModel = if (routeBase == null) {
        hiltViewModel()
    } else {
        val lifecycleOwner = remember(navBackStackEntry) {
            navController.getSafeBackStackEntry(routeBase)
        }

        lifecycleOwner?.let { hiltViewModel<UserPlaylistDataViewModel>(it) }
            ?: hiltViewModel()
    }
    val dataState = viewModel.screenStateFlow.collectAsState()
    val loadingFavourite = viewModel.favouriteLoading.collectAsState()
    val args: Screens.UserPlaylistScreen? = navBackStackEntry.toRoute()
    val activityType = args?.activityType ?: ""
    val playlistId = args?.playlistId ?: ""
    dataState.value.playlistData.toString()

    LaunchedEffect(Unit) {
        // The entry is read once, when the effect starts, and every true value of its flag reloads
        // the playlist with the route's type and id.
        navController.currentBackStackEntry?.savedStateHandle
            ?.getStateFlow("playlist_altered", false)
            ?.collect { altered ->
                if (altered) {
                    viewModel.onEvent(UserPlaylistScreenEvent.GetUserPlaylistData(activityType, playlistId))
                }
            }
    }

    LaunchedEffect(Unit) {
        // A fetch happens only when no playlist is held yet, so a view model that kept its data
        // keeps it instead of fetching again.
        if (dataState.value.playlistData == null) {
            viewModel.onEvent(UserPlaylistScreenEvent.GetUserPlaylistData(activityType, playlistId))
        }
    }
    BackHandler(
        onBack = remember(navController, viewModel) {
            // The system back press is handled by PlaylistResetAction in mode 0, while the screen
            // itself receives mode 1 of the same class.
            PlaylistResetAction(navController, viewModel, 0)
        }
    )
    UserPlaylistScreen(
        activityType,
        dataState.value,
        loadingFavourite.value,
        remember(eventHelper, activityType, navController) {
            // The remember keys rebuild the handler when the activity type changes, so clicks
            // carry the current type.
            CreatePlaylistClickHandler(eventHelper, 4, activityType, navController)
        },
        remember(navController, activityType) {
            PlaylistItemNavigator(1, navController, activityType)
        },
        remember(navController, viewModel, activityType, playlistId) {
            {
                // Tells the previous screen the playlists changed, deletes, and leaves.
                navController.previousBackStackEntry?.savedStateHandle?.set("playlist_altered", true)
                // The flag is set before the pop, because afterwards the previous entry becomes
                // the current one and previousBackStackEntry would point elsewhere.
                viewModel.onEvent(UserPlaylistScreenEvent.DeletePlaylist(activityType, playlistId))
                // Leaving comes last, after the delete event has been sent to the view model.
                navController.safePopBackStack()
            }
        },
        remember(navController, viewModel) {
            PlaylistResetAction(navController, viewModel, 1)
        },
        remember(navController, dataState, activityType, playlistId) {
            {
                // The lambda reads dataState when clicked, so it passes the latest playlist name,
                // or an empty string before data loads.
                navController.safeNavigate(
                    Screens.AddPlaylistScreen(
                        activityType = activityType,
                        activityId = playlistId,
                        playlistName = dataState.value.playlistData?.playlistName ?: "",
                    )
                )
            }
        },
        remember(navController) { { navController.safeNavigate(Screens.SetAReminderScreen(false, false)) } },
        remember(dataState, navController) {
            // The action gets the state holder rather than its value, so it sees the current state
            // whenever it runs.
            PlaylistStateAction(3, dataState, navController)
        },
        remember(viewModel) { viewModel::onEvent },
        eventHelper,
        padding.dp
    )
}
