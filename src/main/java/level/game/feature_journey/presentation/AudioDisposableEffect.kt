/*
 * Ends the audio session when the effect is disposed: it detaches the lifecycle observer, pauses
 * the background player, then releases it, in that order.
 */
package level.game.feature_journey.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import level.game.level_core.extensions.BackgroundAudioPlayer

class AudioDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val audioPlayer: BackgroundAudioPlayer
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        audioPlayer.pauseAudio()
        audioPlayer.release()
    }
}
