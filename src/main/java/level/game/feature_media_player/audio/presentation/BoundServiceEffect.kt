/*
 * Serves as the body of a Compose DisposableEffect: it binds MediaPlayerService with the given
 * connection and returns a BoundServiceDisposable that unbinds it on disposal.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import level.game.feature_media_player.audio.data.MediaPlayerService

class BoundServiceEffect(
    val context: Context,
    val connection: ServiceConnection,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * BIND_AUTO_CREATE creates the service if it is not already running, and the connection
     * receives the binder asynchronously, not during this call.
     */
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // Bind to the MediaPlayerService
        Intent(context, MediaPlayerService::class.java).also { intent ->
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }

        return BoundServiceDisposable(context, connection)
    }
}
