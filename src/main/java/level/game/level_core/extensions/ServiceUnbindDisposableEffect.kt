/*
 * Unbinds the connection through the given Context when the effect is disposed; Android throws
 * IllegalArgumentException if that connection is not bound.
 */
package level.game.level_core.extensions

import android.content.Context
import android.content.ServiceConnection
import androidx.compose.runtime.DisposableEffectResult

class ServiceUnbindDisposableEffect(
    private val context: Context,
    private val serviceConnection: ServiceConnection,
) : DisposableEffectResult {
    override fun dispose() {
        context.unbindService(serviceConnection)
    }
}
