/*
 * Lifecycle observer with two behaviours chosen by kind a. Kind 0 cancels pending input events on
 * the window's decor view at ON_STOP and does nothing when there is no window or decor view yet;
 * any other kind hands every event to ComponentActivity.e.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class d(activity: ComponentActivity, i: Int) : LifecycleEventObserver {
    @JvmField
    val a: Int = i

    @JvmField
    val b: ComponentActivity = activity

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (a) {
            0 -> {
                val activityConstant = ComponentActivity.a_3
                if (event == Lifecycle.Event.ON_STOP) {
                    b.window?.peekDecorView()?.cancelPendingInputEvents()
                }
            }
            else -> ComponentActivity.e(b, owner, event)
        }
    }
}
