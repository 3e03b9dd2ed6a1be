/*
 * Releases the wrapped ExoPlayer when its Compose DisposableEffect is disposed, freeing the
 * player's resources.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class DfadPlayerDisposable(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
