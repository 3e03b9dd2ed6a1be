package level.game

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

/** Registers an observer of the whole app's lifecycle (foreground / background of the process). */
object LifecycleObserverService {
    fun setLifeCycleCallback(observer: LifecycleObserver) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }
}
