/*
 * Starts playback of a chosen music activity. The callback receives an ActivityResponse, makes
 * sure AudioViewModel is playing, tells MusicViewModel which music is current and clears two
 * per-track flags. Both branches of the mode switch run these same steps in the same order.
 */
package level.game.utils

import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.domain.ActivityResponse

class MusicPlayStartAction(
    private val audioViewModel: AudioViewModel,
    private val musicViewModel: MusicViewModel,
    private val mode: Int,
) : (ActivityResponse) -> Unit {
    override fun invoke(music: ActivityResponse) {
        when (mode) {
            MODE_AUDIO_PLAYER -> {
                // playOrPause is called only when isPlaying is false, so a player that is already
                // playing is left alone.
                if (!audioViewModel.isPlaying) {
                    audioViewModel.playOrPause()
                }
                musicViewModel.onEvent(
                    MusicScreenEvents.UpdateCurrentPlayingMusic(music)
                )
                // Cleared after the track update, so both flags start false for the newly current
                // music.
                audioViewModel.isCompletedApiCalled = false
                audioViewModel.coinsRewarded = false
            }

            else -> {
                if (!audioViewModel.isPlaying) {
                    audioViewModel.playOrPause()
                }
                musicViewModel.onEvent(
                    MusicScreenEvents.UpdateCurrentPlayingMusic(music)
                )
                audioViewModel.isCompletedApiCalled = false
                audioViewModel.coinsRewarded = false
            }
        }
    }

    private companion object {
        const val MODE_AUDIO_PLAYER = 0
    }
}
