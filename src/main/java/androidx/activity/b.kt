/*
 * Runs one of four ComponentActivity actions chosen by kind a: 0 reports fully drawn, 1 calls
 * ComponentActivity.f, 2 builds a SavedStateViewModelFactory with the intent extras, and any other
 * kind creates an OnBackPressedDispatcher and returns it.
 */
package androidx.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory

class b(activity: ComponentActivity, i: Int) : Function0<Any?> {
    @JvmField
    val a: Int = i

    @JvmField
    val b: ComponentActivity = activity

    override fun invoke(): Any? =
        when (a) {
            0 -> {
                val activityConstant = ComponentActivity.a_3
                b.reportFullyDrawn()
            }
            1 ->
                ComponentActivity.f(b)
            2 -> {
                val activityConstant = ComponentActivity.a_3
                SavedStateViewModelFactory(b.application, b, b.intent?.extras)
            }
            else -> {
                val activityConstant = ComponentActivity.a_3
                val dispatcher = OnBackPressedDispatcher(a_2(b, 1))
                // The extra setup runs only on API 33 and up. When called off the main thread, g
                // is posted to the main looper; on the main thread, a c observer is added to the
                // lifecycle instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper())
                            .post(g(b, dispatcher))
                    } else {
                        b.lifecycle.a(c(b, dispatcher))
                    }
                }
                dispatcher
            }
        }
}
