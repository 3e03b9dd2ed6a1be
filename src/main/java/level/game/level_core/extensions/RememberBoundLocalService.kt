package level.game.level_core.extensions

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Binds the local service [S] (BIND_AUTO_CREATE) while the caller is in composition and returns
 * it, or null until it is connected and after its process died. Unbinds on dispose.
 */
@Composable
inline fun <reified S : Service, B : Binder> rememberBoundLocalService(crossinline getService: B.() -> S): S? {
    val context = LocalContext.current
    val service = remember { mutableStateOf<S?>(null) }
    val connection = remember {
        object : ServiceConnection {
            @Suppress("UNCHECKED_CAST")
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                service.value = (binder as B).getService()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                service.value = null
            }
        }
    }
    DisposableEffect(context) {
        context.bindService(Intent(context, S::class.java), connection, Context.BIND_AUTO_CREATE)
        onDispose { context.unbindService(connection) }
    }
    return service.value
}
