/*
 * When the audio view model reports that playback has ended, this stops the mantra player, resets
 * the audio state and pops the navigation back stack. Otherwise it does nothing.
 */
package level.game.utils

import android.content.Context
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.extensions.safePopBackStack

suspend fun stopAudioAndExit(
    audioViewModel: AudioViewModel,
    context: Context,
    navController: NavHostController
) {
    if (audioViewModel.isEnded) {
        stopMantraPlayer(context)
        audioViewModel.stopAndReset()
        navController.safePopBackStack()
    }
}
