package level.game.level_core.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle handling for a screen the user leaves for another app (the store's subscription page)
 * and comes back to: the callback runs each time the owner resumes. source is taken as observers
 * pass it.
 */
fun handleExitBackEvent(callback: () -> Unit, source: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_RESUME) {
        callback()
    }
}
