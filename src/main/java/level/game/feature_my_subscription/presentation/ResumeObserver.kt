/*
 * Lifecycle observer that dispatches by index: index 0 runs the callback on every ON_RESUME event,
 * and any other index passes the callback, owner and event to handleExitBackEvent.
 */
package level.game.feature_my_subscription.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import level.game.level_core.extensions.handleExitBackEvent

class ResumeObserver(private val index: Int, private val callback: () -> Unit) :
    LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (index) {
            0 -> if (event == Lifecycle.Event.ON_RESUME) {
                callback()
            }
            else -> handleExitBackEvent(callback, source, event)
        }
    }
}
