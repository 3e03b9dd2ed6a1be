/*
 * Observes lifecycle events and acts only on ON_CREATE. It gets an invoker from
 * ComponentActivity.Api33Impl.a for the activity, stores it in the dispatcher's e, then calls the
 * dispatcher's e with g.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class c(activity: ComponentActivity, dispatcher: OnBackPressedDispatcher) : LifecycleEventObserver {
    @JvmField
    val a: OnBackPressedDispatcher = dispatcher

    @JvmField
    val b: ComponentActivity = activity

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        val activityConstant = ComponentActivity.a_3
        if (event == Lifecycle.Event.ON_CREATE) {
            val invoker = ComponentActivity.Api33Impl.a(b)
            a.apply {
                e = invoker
                e(g)
            }
        }
    }
}
