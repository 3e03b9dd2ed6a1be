/*
 * Mirrors a MediaPlayerService binding into a Compose MutableState, holding the service after
 * connect and null after disconnect, so readers recompose on each change.
 */
package level.game.feature_media_player.audio.presentation

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.data.MediaPlayerService

class BoundServiceConnection(
    val state: MutableState<MediaPlayerService?>,
) : ServiceConnection {
    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        // The cast throws ClassCastException if the binder is not a LocalMediaBinder.
        val mediaService = (service as MediaPlayerService.LocalMediaBinder).getService()
        state.value = mediaService
    }

    override fun onServiceDisconnected(arg0: ComponentName) {
        state.value = null
    }
}
