package level.game.level_core.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Keeps observer registered on lifecycle while the caller is composed (e.g. a view model that is a DefaultLifecycleObserver). */
@Composable
fun observeLifecycleEvents(observer: LifecycleObserver, lifecycle: Lifecycle) {
    DisposableEffect(observer, lifecycle) {
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
