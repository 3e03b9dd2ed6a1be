package app.state

import com.moengage.core.internal.notifier.state.UserStateNotifier

/** Forwards to a MoEngage user state update, or sets a half alpha when [flag] is set, chosen by [kind]. */
class StateDataHandler(
    private val flag: Boolean,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> UserStateNotifier.n(
                flag, arg as com.moengage.core.internal.collection.Data
            )
            1 -> UserStateNotifier.q(
                flag, arg as com.moengage.core.internal.collection.Data
            )
            else -> {
                val scope = arg as androidx.compose.ui.graphics.GraphicsLayerScope
                // Half opacity when flag is set, fully opaque otherwise. Every kind other than 0
                // and 1 takes this branch.
                scope.alpha = if (flag)
                    0.5f
                else
                    1.0f
                Unit
            }
        }
    }
}
