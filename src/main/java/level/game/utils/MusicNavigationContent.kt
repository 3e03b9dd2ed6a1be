/*
 * Builds the music section's screens inside a navigation graph, picking a category detail view or
 * the main music list from the constructor's kind value. A MusicViewModel, scoped to the parent
 * graph entry when one is found, supplies the state both views collect. An activity-wide
 * AudioViewModel drives the shared player controls. UI callbacks become MusicScreenEvents, audio
 * UI events or navigation calls, and every opened activity goes through navigateToActivityDetails
 * with a source label and sub-section.
 */
package level.game.utils

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import java.util.Base64
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents
import level.game.feature_music.presentation.CategoriesListContent
import level.game.feature_music.presentation.MusicList
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.navigateToPayment
import unnamed.LocalLevelContext

/**
 * Holds the padding in dp units, the view selector, the controller used for all navigation and the
 * event helper passed to the screens and to activity navigation.
 */
class MusicNavigationContent(
    val padding: Float,
    val kind: Int,
    val navController: NavHostController,
    val helper: EventHelper,
) {
    /**
     * As an operator, an instance is called like a composable function with the current animation
     * scope and back stack entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Shared with the parent graph's back stack entry when it can be found
        val musicRoute = entry.destination.parent?.route
        val viewModel: MusicViewModel = if (musicRoute == null) {
            hiltViewModel()
        } else {
            // Keyed on entry, so the parent lookup runs once per destination entry rather than on
            // every recomposition.
            val parentEntry = remember(entry) { navController.getSafeBackStackEntry(musicRoute) }
            // If no parent entry is returned, this entry's own scope is used instead, and the
            // state is then not shared with sibling screens.
            parentEntry?.let { hiltViewModel<MusicViewModel>(it) } ?: hiltViewModel()
        }
        val musicState by viewModel.screenStateFlow.collectAsState()
        val levelContext = LocalLevelContext.current
        val context = LocalContext.current
        // The activity's one AudioViewModel (the player and mini player share it).
        val audioViewModel = hiltViewModel<AudioViewModel>(context as ComponentActivity)
        // Fixes the navigation arguments once, so each screen callback supplies only the activity,
        // source label and sub-section.
        val openActivity: (ActivityResponse, String, String) -> Unit = { activity, imFrom, subSection ->
            navigateToActivityDetails(
                eventHelper = helper,
                imFrom = imFrom,
                subSection = subSection,
                navController = navController,
                activityResponse = activity,
                levelContext = levelContext,
            )
        }
        // 0 shows a music category and any other value shows the music list.
        when (kind) {
            0 -> {
                val screen = entry.toRoute<Screens.MusicPlaylistDetails>()
                // The route's playlistId is read as Base64 text and decoded as UTF-8 to get the
                // thumbnail URL; input that is not valid Base64 makes the decoder throw
                // IllegalArgumentException.
                val thumbnailUrl = String(Base64.getDecoder().decode(screen.playlistId), Charsets.UTF_8)
                val category = screen.activityId
                // Requests the category's activities on first composition and again whenever the
                // route's category changes.
                LaunchedEffect(category) { viewModel.onEvent(MusicScreenEvents.GetActivitiesFromCategory(category)) }
                // The two callbacks taking a nullable activity ignore null. The first labels the
                // source "Music" with the item as sub-section, and the second uses the item as
                // source with "Continue Playing". The download callback maps each of the three
                // outcomes to a DownloadAvailabilityOptions status. The favourite check treats an
                // id missing from favouriteMap as not favourite.
                CategoriesListContent(
                    padding.dp,
                    thumbnailUrl,
                    category,
                    musicState,
                    { activity, imFrom, item -> openActivity(activity, imFrom, item) },
                    { navController.safePopBackStack() },
                    { _, activity, from -> activity?.let { openActivity(it, "Music", from?.toString().orEmpty()) } },
                    { _, activity, from -> activity?.let { openActivity(it, from?.toString().orEmpty(), "Continue Playing") } },
                    { viewModel.onEvent(MusicScreenEvents.HideBottomPLayer) },
                    { audioViewModel.onAudioUiEvents(UIEvents.SeekToPrevious) },
                    { audioViewModel.onAudioUiEvents(UIEvents.SeekTOoNext) },
                    { audioViewModel.onAudioUiEvents(UIEvents.PlayPause) },
                    helper,
                    { ctx, onStatus, activity ->
                        viewModel.onEvent(
                            MusicScreenEvents.OnDownloadMusic(
                                activity,
                                ctx,
                                { count -> onStatus(DownloadAvailabilityOptions.LimitExhausted(count)) },
                                { count -> onStatus(DownloadAvailabilityOptions.MonthlyUserFirstDownload(count)) },
                                { onStatus(DownloadAvailabilityOptions.NotAPremiumUser) },
                            )
                        )
                    },
                    musicState.downloadMap,
                    { ctx, activity -> viewModel.onEvent(MusicScreenEvents.OnDeleteCLicked(ctx, activity)) },
                    { activity -> viewModel.onEvent(MusicScreenEvents.OnFavoriteToggle(activity)) },
                    { ctx, activity -> viewModel.onEvent(MusicScreenEvents.ShareMusic(ctx, activity)) },
                    { activity -> musicState.favouriteMap[activity.id] == true },
                    { navigateToPayment("Music", null, 13, navController) },
                )
            }
            else -> {
                // The list loads once per entry; the category search fills the music rows.
                LaunchedEffect(Unit) {
                    viewModel.onEvent(MusicScreenEvents.LoadMusicList)
                    // selectedCategory is read only when this effect first runs, so later changes
                    // to it do not repeat this request.
                    viewModel.onEvent(MusicScreenEvents.OnMusicCategoryChanged(musicState.selectedCategory))
                }
                // A missing flag counts as false, so no extra reload follows.
                val playlistAltered = entry.savedStateHandle.get<Boolean>("playlist_altered") ?: false
                LaunchedEffect(playlistAltered) {
                    // Runs when the flag's value changes; with false it does nothing, so the list
                    // reloads only once a true flag is seen.
                    if (playlistAltered) viewModel.onEvent(MusicScreenEvents.LoadMusicList)
                }
                // The open callback compares the given id with each activity id's string form
                // across current and then previous activities; an id that matches nothing opens
                // nothing.
                MusicList(
                    musicState.activities,
                    padding.dp,
                    viewModel::onEvent,
                    { id, _, _ ->
                        (musicState.activities + musicState.previousActivities)
                            .firstOrNull { it.id.toString() == id }
                            ?.let { openActivity(it, "Music", musicState.selectedCategory) }
                    },
                    musicState,
                    { query -> navController.safeNavigate(Screens.SearchScreen(3, query)) },
                    { navController.safePopBackStack() },
                    { navController.safeNavigate(Screens.DownloadsNavigation(3)) },
                    { navigateToPayment("Music", null, 13, navController) },
                    { navController.safeNavigate(Screens.FavoritesScreen(3, "Music")) },
                    { navController.safeNavigate(Screens.PlaylistNameScreen("3", "")) },
                    { playlistId -> navController.safeNavigate(Screens.UserPlaylistScreen(playlistId, "3", false)) },
                    helper,
                )
            }
        }
    }
}
