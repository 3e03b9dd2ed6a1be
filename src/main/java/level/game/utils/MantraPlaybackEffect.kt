/*
 * Reacts to the end of mantra audio. Once playback has ended on a mantra with at least one bead,
 * it sets speed back to "1.0", sends a DND toggle with false and an empty callback, and builds a
 * MantraCompletionLauncher for the selected activity. In repeat mode the launcher runs as the
 * callback of a played sound; otherwise it runs at once.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

// When playback has ended, resets speed and DND mode and starts the completion flow
internal fun mantraPlaybackEffect(
    audioViewModel: AudioViewModel,
    meditationViewModel: MeditationViewModel,
    detailsState: State<MeditationDetailsUiState>,
    isRepeatMode: Boolean,
    context: Context,
    backStackEntry: NavBackStackEntry,
    isShuffled: Boolean,
    title: String,
    subtitle: String,
    imageUrl: String,
    category: String,
    source: String,
    playlistId: String,
    navController: NavHostController,
    levelContext: LevelContext,
    eventHelper: EventHelper,
    isCompleted: Boolean,
    isFinal: Boolean,
    beadState: MutableIntState,
    xpState: MutableIntState,
) {
    // Requiring at least one bead means an ended player with a zero bead total does nothing at
    // all.
    if (audioViewModel.isEnded && detailsState.value.totalBead > 0) {
        audioViewModel.onAudioUiEvents(UIEvents.ChangePlaybackSpeed("1.0"))
        meditationViewModel.onEvent(MeditationScreenEvents.OnDndModeToggled({ }, false))

        // With no selected activity the function returns here, after speed and DND have already
        // been reset, so no completion is launched.
        val activity = meditationViewModel.selectedActivity.value
            ?: return

        val launcher = MantraCompletionLauncher(
            backStackEntry,
            activity,
            isShuffled,
            title,
            subtitle,
            imageUrl,
            category,
            source,
            playlistId,
            navController,
            levelContext,
            eventHelper,
            isCompleted,
            isFinal,
            context,
            audioViewModel,
            beadState,
            xpState,
        )

        if (isRepeatMode) {
            // The launcher runs only if and when playSound invokes the lambda it is given.
            AudioViewModel.playSound(context) { launcher() }
        } else {
            launcher()
        }
    }
}
