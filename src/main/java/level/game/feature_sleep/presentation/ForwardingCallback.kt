/*
 * Adapts one stored callback to a plain Function1, with the integer kind fixed at construction
 * deciding how invoke checks and reshapes each incoming argument before forwarding it. Every
 * branch first casts the argument to the type its kind expects, so an argument of another type
 * throws ClassCastException before the callback runs. Most kinds forward the argument unchanged. A
 * few kinds swap in a fixed string, an uppercased copy or a focus flag, and kind 13 instead
 * returns a new TextView and runs the callback later.
 */
package level.game.feature_sleep.presentation

import android.content.Context
import android.widget.TextView
import androidx.compose.ui.focus.FocusState
import java.time.LocalDate
import level.game.feature_support.data.IssueData

/**
 * The callback is accepted with any parameter type, and only the kind records which argument type
 * it must take. Each callback therefore has to be paired with the kind that forwards the type it
 * expects.
 */
class ForwardingCallback(
    val kind: Int,
    callback: Function1<*, Any?>,
) : Function1<Any?, Any?> {
    // Untyped like the callback each kind was built for: the kind decides the argument's type.
    @Suppress("UNCHECKED_CAST")
    val callback = callback as Function1<Any?, Any?>

    /**
     * Each branch returns the callback's result, except kind 13, which returns the view it
     * created.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kind 0 still requires a String but discards it, so the callback always receives an
            // empty string; for example, "abc" forwards "".
            0 -> {
                @Suppress("UNCHECKED_CAST")
                arg as String
                return callback("")
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                arg as String
                return callback(arg)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                arg as String
                return callback(arg)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                arg as IssueData
                return callback(arg)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                arg as IssueData
                return callback(arg)
            }
            // Kind 5 ignores the String's content and always forwards "All", so "Week" and "All"
            // reach the callback the same way.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                arg as String
                return callback("All")
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                arg as LocalDate
                return callback(arg)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                arg as Float
                return callback(arg)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                arg as FocusState
                return callback(arg)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                arg as String
                return callback(arg)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                arg as String
                return callback(arg)
            }
            // Kinds 11 and 12 unwrap the FocusState, so the callback receives its isFocused
            // Boolean rather than the state object.
            11 -> {
                @Suppress("UNCHECKED_CAST")
                arg as FocusState
                return callback(arg.isFocused)
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                arg as FocusState
                return callback(arg.isFocused)
            }
            // Kind 13 builds a TextView from the given Context, returns it straight away and posts
            // the callback to that view. The callback therefore receives the view only after
            // invoke has returned, and its result is dropped.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                arg as Context
                val view = TextView(arg)
                view.post { callback(view) }
                return view
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                arg as String
                return callback(arg)
            }
            // Kind 15 forwards an uppercased copy; for example, "en" becomes "EN". Kotlin's
            // uppercase() uses the invariant locale, so the result does not depend on the device
            // language.
            15 -> {
                @Suppress("UNCHECKED_CAST")
                arg as String
                return callback(arg.uppercase())
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                arg as String
                return callback(arg)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                arg as String
                return callback(arg)
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                arg as String
                return callback(arg)
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                arg as Boolean
                return callback(arg)
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                arg as Boolean
                return callback(arg)
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                arg as String
                return callback(arg)
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                arg as Int
                return callback(arg)
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                arg as Int
                return callback(arg)
            }
            else -> {
                // Any kind not listed above, including negative values, is treated as taking an
                // Int.
                @Suppress("UNCHECKED_CAST")
                arg as Int
                return callback(arg)
            }
        }
    }
}
