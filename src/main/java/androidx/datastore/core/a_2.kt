/*
 * Releases one registration when disposed, and the integer a chooses how. Case 0 runs under the
 * MulticastFileObserver.b lock: it removes a listener from the observer registered for a path, and
 * once that observer has no listeners left it drops it from the map and stops it. Any other value
 * removes a posted Runnable from a HandlerContext's handler.
 */
package androidx.datastore.core

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.android.HandlerContext

class a_2(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any) : DisposableHandle {
    override fun dispose() {
        when (a) {
            0 -> { // MulticastFileObserver
                val path = b as String
                @Suppress("UNCHECKED_CAST")
                val listener = c as (String?) -> Unit
                synchronized(MulticastFileObserver.b) {
                    MulticastFileObserver.c[path]?.let { observer ->
                        observer.a.remove(listener)
                        if (observer.a.isEmpty()) {
                            MulticastFileObserver.c.remove(path)
                            observer.stopWatching()
                        }
                    }
                }
            }
            else -> { // HandlerContext
                val ctx = b as HandlerContext
                val runnable = c as Runnable
                ctx.handler.removeCallbacks(runnable)
            }
        }
    }
}
