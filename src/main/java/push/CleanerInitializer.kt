package push

import android.view.inputmethod.InputMethodManager

import androidx.activity.ImmLeaksCleaner

import com.moengage.pushbase.internal.UtilsKt

class CleanerInitializer(@JvmField val mode: Int) : Function0<Any?> {

    /**
     * Only mode 0 delegates to UtilsKt.b, and every other value builds a cleaner.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> UtilsKt.b()

        else -> try {
            // Make the private InputMethodManager fields the cleaner relies on accessible
            InputMethodManager::class.java.getDeclaredField("mServedView").apply {
                isAccessible = true
            }

            InputMethodManager::class.java.getDeclaredField("mNextServedView").apply {
                isAccessible = true
            }

            InputMethodManager::class.java.getDeclaredField("mH").apply {
                isAccessible = true
            }

            // If no exception is thrown above, all is good, lets use the valid cleaner
            ImmLeaksCleaner.ValidCleaner()
        } catch (e: NoSuchFieldException) {
            // A single missing field selects FailedInitialization. Other reflection errors, such
            // as SecurityException, are not caught and propagate.
            ImmLeaksCleaner.FailedInitialization
        }
    }
}
