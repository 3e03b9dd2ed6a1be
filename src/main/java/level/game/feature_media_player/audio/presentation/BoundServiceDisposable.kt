/*
 * Ends a service binding when the owning DisposableEffect leaves composition, by unbinding the
 * connection that was bound with the same context.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import android.content.ServiceConnection
import androidx.compose.runtime.DisposableEffectResult

class BoundServiceDisposable(
    val context: Context,
    val connection: ServiceConnection,
) : DisposableEffectResult {
    override fun dispose() {
        context.unbindService(connection)
    }
}
