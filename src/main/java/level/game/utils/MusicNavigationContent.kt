package level.game.utils

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import java.util.Base64
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_music.presentation.CategoriesListContent
import level.game.feature_music.presentation.MusicList
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import unnamed.LocalLevelContext

/**
 * Renders one music destination, chosen by kind, with view models shared through the parent graph
 * entry where it exists.
 */
class MusicNavigationContent(
    val padding: Float,
    val kind: Int,
    val navController: NavHostController,
    val helper: EventHelper,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // 0 shows playlist details and any other value shows the music list.
        when (kind) {
            0 -> {
                val screen = entry.toRoute<Screens.MusicPlaylistDetails>()
                val playlistId = screen.playlistId.orEmpty()
                // Throws IllegalArgumentException during composition if the playlist id is not
                // valid Base64.
                val selectedEvent = String(Base64.getDecoder().decode(playlistId), Charsets.UTF_8)
                val activityId = screen.activityId.orEmpty()
                // Shared with the parent graph's back stack entry when it can be found
                val musicRoute = entry.destination.parent?.route
                val viewModel: MusicViewModel = if (musicRoute == null) {
                    hiltViewModel()
                } else {
                    // Caches the parent lookup per back stack entry so recompositions don't search
                    // the back stack again.
                    val parentEntry = remember(entry) { navController.getSafeBackStackEntry(musicRoute) }
                    // If the parent entry is not on the back stack, the view model is scoped to
                    // this entry alone and is not shared with sibling screens.
                    parentEntry?.let { hiltViewModel<MusicViewModel>(it) } ?: hiltViewModel()
                }
                val musicState = viewModel.screenState.collectAsState()
                val audioRoute = entry.destination.parent?.route
                val audioViewModel: AudioViewModel = if (audioRoute == null) {
                    hiltViewModel()
                } else {
                    val parentEntry = remember(entry) { navController.getSafeBackStackEntry(audioRoute) }
                    parentEntry?.let { hiltViewModel<AudioViewModel>(it) } ?: hiltViewModel()
                }
                val audioState = viewModel.selectionState.collectAsState()
                // Keyed on Unit, so this runs once each time the entry enters composition, not
                // when activityId changes later.
                LaunchedEffect(Unit) { viewModel.onEnter(activityId) }
                val levelContext = LocalLevelContext.current
                val context = LocalContext.current
                CategoriesListContent(
                    padding,
                    selectedEvent,
                    activityId,
                    musicState.value,
                    { title, link, image -> helper.openCategoryMedia(levelContext, navController, title, link, image) },
                    { navController.popBackStack() },
                    { id, title, image -> navController.openPlaylist(id, title, image) },
                    { id, title, image -> navController.openPlaylistItem(id, title, image, audioState.value) },
                    { viewModel.playAll(context, audioViewModel, false) },
                    { audioViewModel.playPause() },
                    { audioViewModel.skipNext() },
                    { audioViewModel.skipPrevious() },
                    helper,
                    { item, index, items ->
                        viewModel.playMedia(context, levelContext, audioViewModel, navController, helper, item, index, items)
                    },
                    musicState.value.downloadMap,
                    { item, activityName -> viewModel.removeDownloadedMedia(item, activityName) },
                    { item -> viewModel.retry(item) },
                    { item, activityName -> viewModel.startDownload(context, item, activityName) },
                    { item -> viewModel.cancelDownload(item) },
                    { helper.openMusicHome(navController) },
                )
            }
            else -> {
                val audioRoute = entry.destination.parent?.route
                val viewModel: AudioViewModel = if (audioRoute == null) {
                    hiltViewModel()
                } else {
                    val parentEntry = remember(entry) { navController.getSafeBackStackEntry(audioRoute) }
                    parentEntry?.let { hiltViewModel<AudioViewModel>(it) } ?: hiltViewModel()
                }
                val audioState by viewModel.playerState.collectAsState()
                val musicRoute = entry.destination.parent?.route
                val musicViewModel: MusicViewModel = if (musicRoute == null) {
                    hiltViewModel()
                } else {
                    val parentEntry = remember(entry) { navController.getSafeBackStackEntry(musicRoute) }
                    parentEntry?.let { hiltViewModel<MusicViewModel>(it) } ?: hiltViewModel()
                }
                val musicState by musicViewModel.screenState.collectAsState()
                val levelContext = LocalLevelContext.current
                // Runs once per entry into composition. refresh below runs again each time the
                // activity changes.
                LaunchedEffect(Unit) { musicViewModel.loadSelected() }
                val activityId = audioState.activityName
                // Runs again whenever the playing activity changes
                LaunchedEffect(activityId) {
                    musicViewModel.refresh(audioState)
                }
                // Read directly rather than observed, so a new value is only seen when this screen
                // recomposes. A missing key counts as false.
                val playlistAltered = entry.savedStateHandle.get<Boolean>("playlist_altered") ?: false
                // Also runs on first composition, including with false.
                LaunchedEffect(playlistAltered) { musicViewModel.onPlaylistAltered(playlistAltered) }
                MusicList(
                    musicState.activities,
                    padding,
                    musicViewModel::onEvent,
                    { title, link, image -> helper.openMedia(levelContext, navController, title, link, image) },
                    musicState,
                    { item -> helper.openPlaylist(navController, item) },
                    { navController.navigateUp() },
                    { helper.openSearch(navController) },
                    { helper.openDownloads(navController) },
                    { helper.openFavourites(navController) },
                    { helper.openCreatePlaylist(navController) },
                    { item -> helper.openCategory(navController, item) },
                    helper,
                )
            }
        }
    }
}
