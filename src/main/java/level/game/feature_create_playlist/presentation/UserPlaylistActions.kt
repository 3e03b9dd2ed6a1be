package level.game.feature_create_playlist.presentation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

/**
 * Click actions of the playlist screens. [kind] 4: "Edit" on a user playlist opens the edit screen
 * (PlaylistEditScreen shares the playlist's view model through the graph entry).
 */
class CreatePlaylistClickHandler(
    private val eventHelper: EventHelper,
    private val kind: Int,
    private val activityType: String,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                eventHelper.buttonClickedEvent("Edit Playlist", "User Playlist Screen", activityType)
                navController.safeNavigate(Screens.PlaylistEditScreen)
            }
        }
    }
}

/**
 * Plays a user playlist: (playlist id, [index of the activity to start from]) -> the playlist
 * player of [activityType].
 */
class PlaylistItemNavigator(
    private val kind: Int,
    private val navController: NavHostController,
    private val activityType: String,
) : (String, List<Int>) -> Unit {
    override fun invoke(playlistId: String, indexes: List<Int>) {
        navController.safeNavigate(
            Screens.PlaylistPlayer(
                playlistId = playlistId,
                activityType = activityType,
                index = indexes.firstOrNull() ?: 0,
                imFrom = "User Playlist Screen",
            )
        )
    }
}

/**
 * Leaves the user playlist screen: the view model's data is reset (so the next playlist opened
 * does not show this one), then the screen pops. Mode 0 is the system back, 1 the back arrow.
 */
class PlaylistResetAction(
    private val navController: NavHostController,
    private val viewModel: UserPlaylistDataViewModel,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(UserPlaylistScreenEvent.ResetData)
        navController.safePopBackStack()
    }
}

/** Kind 3: the rating page of the playlist's selected activity. */
class PlaylistStateAction(
    private val kind: Int,
    private val state: State<UserPlaylistScreenState>,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val activity = state.value.selectedActivity ?: return
        navController.safeNavigate(
            Screens.JourneyRatingPage(
                seriesName = activity.name.orEmpty(),
                imageUrl = activity.insideImage.orEmpty(),
                coachName = activity.coachName.orEmpty(),
                seriesId = (activity.seriesId ?: 0).toString(),
                activityId = activity.id.toString(),
                imFrom = "User Playlist Screen",
            )
        )
    }
}
