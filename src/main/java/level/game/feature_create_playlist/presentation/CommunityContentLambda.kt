/*
 * A single no-argument click handler whose behaviour is picked by kind, with first, second and
 * third holding that branch's captured values, cast back to their real types on every call. The
 * kinds dismiss a snackbar, start creating a sleep or music playlist, start a search, handle back,
 * open or leave the edit screen, share the selected activity, or play a playlist. Most of them log
 * an analytics event through EventHelper before acting. What the caller puts in each slot must
 * match the casts for that kind, or invoke fails with a ClassCastException.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

class CommunityContentLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?
) : () -> Unit {
    /**
     * Builds the back handler, kind 3; onBack goes into second and onEvents into third, which is
     * the order branch 3 reads them back in.
     */
    constructor(state: CreatePlaylistState, onEvents: (Any?) -> Unit, onBack: () -> Unit) : this(state, 3, onBack, onEvents)

    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val onDismiss = second as () -> Unit
                val snackbarHostState = third as SnackbarHostState
                // onDismiss is called as soon as launch returns, without waiting for the dismiss
                // coroutine; if no snackbar is showing, currentSnackbarData is null and nothing is
                // dismissed.
                scope.launch {
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
                onDismiss.invoke()
            }
            1 -> {
                val eventHelper = first as EventHelper
                val onCreate = second as (Int) -> Unit
                val playlistAddTypeState = third as MutableIntState
                eventHelper.buttonClickedEvent(
                    "Create Playlist",
                    if (playlistAddTypeState.intValue == 0) "Sleep Playlist" else "Music Playlist"
                )
                eventHelper.pageVisitEvent(
                    "Create Playlist Screen",
                    if (playlistAddTypeState.intValue == 0) "Sleep Playlist" else "Music Playlist"
                )
                // Type 0 maps to code 5 and any other type to 3, matching the Sleep and Music
                // labels logged above; for example, intValue 1 calls onCreate(3).
                onCreate.invoke(if (playlistAddTypeState.intValue == 0) 5 else 3)
            }
            2 -> {
                val eventHelper = first as EventHelper
                val playlistAddType = second as String
                val onEvent = third as (Any?) -> Unit
                // The type string "3" is logged as Music and any other value as Sleep; the same
                // type string is then sent with OnSearch.
                eventHelper.buttonClickedEvent(
                    "Search",
                    "Create Playlist Screen",
                    if (playlistAddType == "3") "Music" else "Sleep"
                )
                onEvent.invoke(CreatePlaylistEvents.OnSearch(playlistAddType))
            }
            3 -> {
                val state = first as CreatePlaylistState
                val onEvents = third as (Any?) -> Unit
                val onBack = second as () -> Unit
                // While search mode is on, back only leaves search mode; the screen itself is left
                // only when search is off.
                if (state.isSearchMode) onEvents.invoke(CreatePlaylistEvents.DisableSearchMode)
                else onBack.invoke()
            }
            4 -> {
                val eventHelper = first as EventHelper
                val playlistAddType = second as String
                val navController = third as NavHostController
                eventHelper.pageVisitEvent(
                    "Playlist Edit Screen",
                    "User Playlist Screen",
                    if (playlistAddType == "3") "Music" else "Sleep"
                )
                navController.safeNavigate(Screens.PlaylistEditScreen)
            }
            5 -> {
                val eventHelper = first as EventHelper
                val navController = second as NavHostController
                // The Music or Sleep label comes from the activityType of the first playlist
                // entry; with no data or an empty list, toString on null gives "null", so the
                // label is Sleep.
                val playlistState = (third as MutableState<UserPlaylistScreenState>).value
                eventHelper.buttonClickedEvent(
                    "Save Playlist",
                    "Playlist Edit Screen",
                    if (playlistState.playlistData?.playlist?.firstOrNull()?.activityType.toString() == "3") "Music" else "Sleep"
                )
                navController.safePopBackStack()
            }
            6 -> {
                val eventHelper = first as EventHelper
                val playlistState = second as UserPlaylistScreenState
                val onEvent = third as (Any?) -> Unit
                eventHelper.buttonClickedEvent(
                    "Share",
                    "Activity Options Bottom Sheet",
                    "User Playlist Screen"
                )
                // selectedActivity must be set before this kind runs, because !! throws a
                // NullPointerException otherwise.
                val selectedActivity = playlistState.selectedActivity!!
                // A positive seriesId shares the whole series, with activityType defaulting to 2
                // when it is null; a null, zero or negative id shares only the single activity.
                if (selectedActivity.seriesId != null && (selectedActivity.seriesId ?: 0) > 0) {
                    onEvent.invoke(
                        UserPlaylistScreenEvent.ShareSeriesMeditation(
                            selectedActivity.seriesId.toString(),
                            selectedActivity.activityType ?: 2
                        )
                    )
                } else onEvent.invoke(UserPlaylistScreenEvent.ShareMeditation(selectedActivity))
            }
            else -> {
                val eventHelper = first as EventHelper
                val playlistState = second as UserPlaylistScreenState
                val playAction = third as (Any?, Any?) -> Unit
                val playlistName = playlistState.playlistData?.playlistName ?: ""
                eventHelper.buttonClickedEvent(
                    "Play",
                    "User Playlist Screen",
                    playlistName
                )
                // With no playlistData the id passed is the text "null", since toString is called
                // on a null value; the second argument is always 0.
                playAction.invoke(
                    playlistState.playlistData?.playlistId.toString(),
                    0
                )
            }
        }
    }
}
