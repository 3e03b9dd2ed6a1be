/*
 * Handles a music player control button press, with the action picked by mode at construction and
 * fixed afterwards. Each branch first resolves the current track: the categoryActivities entry
 * whose id equals the audio view model's selected trackId parsed as Int, or else
 * currentPlayedMusic. It then gives feedback through a toast or an eventHelper click event and
 * forwards a MusicScreenEvents event to musicViewModel, which performs the favourite toggle, share
 * or download. The three public constructors differ in argument order, and one of them fixes the
 * mode.
 */
package level.game.utils

import level.game.getResponseValue
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.data.EventHelper

/**
 * Mode 0 and 2 toggle the favourite state, 1 and 3 share, 4 downloads the current music.
 */
class ContactButtonClickAction private constructor(
    private val mode: Int,
    private val audioViewModel: AudioViewModel,
    private val eventHelper: EventHelper,
    private val musicViewModel: MusicViewModel,
    private val context: Context,
    private val screenState: MutableState<MusicScreenState>
): () -> Unit {

    /**
     * Takes mode as the last argument, and any value outside 0 to 3 falls through to the download
     * branch.
     */
    constructor(
        audioViewModel: AudioViewModel,
        context: Context,
        eventHelper: EventHelper,
        musicViewModel: MusicViewModel,
        screenState: MutableState<MusicScreenState>,
        mode: Int
    ) : this(mode, audioViewModel, eventHelper, musicViewModel, context, screenState)

    /**
     * Fixes mode 4, which matches no explicit case, so this constructor always yields the download
     * action.
     */
    constructor(
        audioViewModel: AudioViewModel,
        eventHelper: EventHelper,
        musicViewModel: MusicViewModel,
        context: Context,
        screenState: MutableState<MusicScreenState>
    ) : this(4, audioViewModel, eventHelper, musicViewModel, context, screenState)

    /**
     * Same as the first constructor with the arguments reordered.
     */
    constructor(
        eventHelper: EventHelper,
        screenState: MutableState<MusicScreenState>,
        audioViewModel: AudioViewModel,
        musicViewModel: MusicViewModel,
        context: Context,
        mode: Int
    ) : this(mode, audioViewModel, eventHelper, musicViewModel, context, screenState)

    override fun invoke() {
        when (mode) {
            0 -> {
                // toIntOrNull gives null for a trackId such as "abc" instead of throwing.
                val currentId = audioViewModel.currentSelectedAudio.trackId.toIntOrNull()
                val state = screenState.value
                // If neither a matching category activity nor currentPlayedMusic exists, the press
                // returns with no toast, event or toggle.
                val currentMusic = state.categoryActivities?.firstOrNull { it.id == currentId }
                    ?: state.currentPlayedMusic ?: return
                // The favourite state is read before the toggle is sent, so the toast and event
                // name describe the change about to happen: true means the track is removed. The
                // == true check treats a null result as not a favourite.
                val isFavorite = getResponseValue(
                    currentMusic,
                    state.favouriteMap
                ) == true
                if (isFavorite) {
                    Toast.makeText(context, "Music removed from favorites", Toast.LENGTH_SHORT).show()
                    // The properties use toString, so a null name or category is sent as the text
                    // "null".
                    eventHelper.buttonClickedEvent(
                        "Remove Favorite",
                        "Music Player",
                        "Audio Controllers",
                        mapOf(
                            "id" to currentMusic.id.toString(),
                            "name" to currentMusic.name.toString(),
                            "category" to currentMusic.category.toString(),
                            "technique" to currentMusic.techniqueName.toString(),
                        )
                    )
                } else {
                    Toast.makeText(context, "Music added to favorites", Toast.LENGTH_SHORT).show()
                    eventHelper.buttonClickedEvent(
                        "Add Favorite",
                        "Music Player",
                        "Audio Controllers",
                        mapOf(
                            "id" to currentMusic.id.toString(),
                            "name" to currentMusic.name.toString(),
                            "category" to currentMusic.category.toString(),
                            "technique" to currentMusic.techniqueName.toString(),
                        )
                    )
                }
                // Only the view model performs the toggle, and it runs after the feedback. This
                // class never writes favouriteMap.
                musicViewModel.onEvent(
                    MusicScreenEvents.OnFavoriteToggle(currentMusic)
                )
            }

            // Unlike the other branches, a missing track does not return early. The Share event is
            // logged either way, and only ShareMusic is skipped.
            1, 3 -> {
                val state = screenState.value
                val currentMusic = state.categoryActivities?.firstOrNull {
                    // trackId is parsed again for each candidate inside the lambda.
                    it.id == audioViewModel.currentSelectedAudio.trackId.toIntOrNull()
                } ?: state.currentPlayedMusic
                eventHelper.buttonClickedEvent("Share", "Music Player", "Audio Controllers")
                if (currentMusic != null) {
                    musicViewModel.onEvent(
                        MusicScreenEvents.ShareMusic(context, currentMusic)
                    )
                }
            }

            2 -> {
                val currentId = audioViewModel.currentSelectedAudio.trackId.toIntOrNull()
                val state = screenState.value
                val currentMusic = state.categoryActivities?.firstOrNull { it.id == currentId }
                    ?: state.currentPlayedMusic ?: return
                // Reads favouriteMap directly by id, and a missing id counts as not a favourite.
                // The click events in this branch carry no track properties, unlike mode 0.
                val isFavorite = state.favouriteMap.getOrDefault(currentMusic.id, false)
                if (isFavorite) {
                    Toast.makeText(context, "Music removed from favorites", Toast.LENGTH_SHORT).show()
                    eventHelper.buttonClickedEvent("Remove Favorite", "Music Player", "Audio Controllers")
                } else {
                    Toast.makeText(context, "Music added to favorites", Toast.LENGTH_SHORT).show()
                    eventHelper.buttonClickedEvent("Add Favorite", "Music Player", "Audio Controllers")
                }
                musicViewModel.onEvent(
                    MusicScreenEvents.OnFavoriteToggle(currentMusic)
                )
            }

            else -> {
                val currentId = audioViewModel.currentSelectedAudio.trackId.toIntOrNull()
                val state = screenState.value
                val currentMusic = state.categoryActivities?.firstOrNull { it.id == currentId }
                    ?: state.currentPlayedMusic ?: return
                // A null name or category becomes an empty string here.
                val properties = mapOf(
                    "id" to currentMusic.id.toString(),
                    "name" to (currentMusic.name ?: ""),
                    "category" to (currentMusic.category ?: ""),
                    "purpose" to "Music Player"
                )
                eventHelper.buttonClickedEvent("Download", "Music Player", "Add", properties)
                // The three trailing callbacks are empty lambdas, so nothing here reacts to the
                // outcome of the download.
                musicViewModel.onEvent(
                    MusicScreenEvents.OnDownloadMusic(
                        currentMusic,
                        context,
                        { },
                        { },
                        { }
                    )
                )
            }
        }
    }
}
