/*
 * Keeps free users from playing paid music: when the current track has isPaid equal to 1 and the
 * user type is FREE, it stops the audio and mantra players, pops the back stack and opens the
 * payment screen for music.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_music.presentation.MusicScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

internal suspend fun paidMusicRedirect(
    playerState: MutableState<*>,
    levelContext: LevelContext,
    mediaPlayerViewModel: AudioViewModel,
    context: Context,
    navigationManager: NavHostController,
) {
    // With no current track there is nothing to check, so the function returns early.
    val currentMusic = (playerState.value as MusicScreenState).currentPlayedMusic ?: return
    val isPaid = currentMusic.isPaid
    val isFreeUser = levelContext.userType.value == LevelUserType.FREE
    // Any other isPaid value, or a user who is not FREE, leaves playback and navigation untouched.
    if (isPaid == 1 && isFreeUser) {
        mediaPlayerViewModel.stopAndReset()
        stopMantraPlayer(context)
// Remove this screen from the back stack before opening the payment screen
        navigationManager.safePopBackStack()
        navigationManager.safeNavigate(Screens.PaymentParent("Music"),
            NavigationLambda(6)
        )
    }
}
