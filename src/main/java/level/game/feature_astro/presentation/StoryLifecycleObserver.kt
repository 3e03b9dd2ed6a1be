/*
 * Drives a visibility flag from the pause and resume events of a lifecycle owner. It records the
 * pause time so that a quick return can be handled differently from a normal one, and it ignores
 * every other lifecycle event.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StoryLifecycleObserver(
    private val scope: CoroutineScope,
    private val lastPausedAt: MutableState<Long>,
    private val isVisible: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Resumed shortly after a pause
                if (System.currentTimeMillis() - lastPausedAt.value < 500L) {
                    // The false-then-true writes run in a coroutine on scope, so the flag is
                    // cycled instead of just set to true. For example, a pause at 1000 ms and a
                    // resume at 1300 ms give 300 < 500 and take this path.
                    scope.launch {
                        isVisible.value = false
                        isVisible.value = true
                    }
                } else {
                    isVisible.value = true
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                isVisible.value = false
                // This timestamp is what the next ON_RESUME measures against.
                lastPausedAt.value = System.currentTimeMillis()
            }

            else -> {}
        }
    }
}
