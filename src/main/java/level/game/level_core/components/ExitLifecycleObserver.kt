/*
 * Calls onExit(false, false) when the observed lifecycle is paused, stopped or destroyed, but only
 * if invokeOnExit was true at construction; otherwise every event is ignored.
 */
package level.game.level_core.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ExitLifecycleObserver(
    val invokeOnExit: Boolean,
    val onExit: (Boolean, Boolean) -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // A full teardown sends pause, stop and destroy in turn, so onExit can run up to three
            // times.
            Lifecycle.Event.ON_DESTROY, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_PAUSE ->
                when (invokeOnExit) {
                    true -> onExit(
                        false,
                        false,
                    )

                    else -> {}
                }

            else -> {}
        }
    }
}
