/*
 * Builds the remove-download callback for the music player. On invoke it resolves the activity
 * behind the audio player's selected track from the shared MusicScreenState and logs a
 * Download/Remove click. It then opens LevelContext's default sheet with a MusicActivityAction for
 * that activity as onConfirm. The mode decides whether the click event carries activity extras and
 * which number is handed to MusicActivityAction.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

/**
 * Logs the remove-download click for the selected music track and shows the confirmation sheet.
 */
class MusicTrackRemoveAction(
    private val audioViewModel: AudioViewModel,
    private val eventHelper: EventHelper,
    private val levelContext: LevelContext,
    private val screenState: MutableState<*>,
    private val musicViewModel: MusicViewModel,
    private val context: Context,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            MODE_AUDIO_PLAYER_REMOVE -> {
                // trackId is text, and toIntOrNull gives null for non-numeric input. For example,
                // "42" selects the category activity with id 42; when categoryActivities is null
                // or has no match, currentPlayedMusic is used instead.
                val selectedTrackId =
                    audioViewModel.currentSelectedAudio.trackId.toIntOrNull()
                val currentActivity =
                    (screenState.value as MusicScreenState).categoryActivities?.firstOrNull { it.id == selectedTrackId }
                        ?: (screenState.value as MusicScreenState).currentPlayedMusic
                // With neither found, the action stops before logging or showing any sheet.
                currentActivity ?: return
                eventHelper.buttonClickedEvent(
                    buttonName = "Download",
                    imFrom = "Music Player",
                    subSection = "Remove"
                )
                // This action is not run here; it is only handed to the sheet as its confirm
                // callback.
                val onConfirm = MusicActivityAction(
                    musicViewModel,
                    context,
                    currentActivity,
                    1,
                )
                levelContext.showDefaultSheet(
                    state = true,
                    onConfirm = onConfirm,
                    4,
                )
            }

            else -> {
                val selectedTrackId =
                    audioViewModel.currentSelectedAudio.trackId.toIntOrNull()
                val currentActivity =
                    (screenState.value as MusicScreenState).categoryActivities?.firstOrNull { it.id == selectedTrackId }
                        ?: (screenState.value as MusicScreenState).currentPlayedMusic
                currentActivity ?: return
                // Unlike mode 0, this event carries extras, and orEmpty sends "" for a null name
                // or category.
                eventHelper.buttonClickedEvent(
                    buttonName = "Download",
                    imFrom = "Music Player",
                    subSection = "Remove",
                    extras = mapOf(
                        "id" to currentActivity.id.toString(),
                        "name" to currentActivity.name.orEmpty(),
                        "category" to currentActivity.category.orEmpty(),
                        "purpose" to "Music Player"
                    )
                )

                val onConfirm = MusicActivityAction(
                    musicViewModel,
                    context,
                    currentActivity,
                    4,
                )
                levelContext.showDefaultSheet(
                    state = true,
                    onConfirm = onConfirm,
                    4,
                )
            }
        }
    }

    private companion object {
        const val MODE_AUDIO_PLAYER_REMOVE = 0
    }
}
