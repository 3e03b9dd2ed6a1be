/*
 * Adapts one-argument callbacks into a single function object. invoke casts the stored target and
 * the incoming value to the types the chosen branch expects, then applies that branch's effect. A
 * mismatched target or value throws ClassCastException at the cast.
 */
package level.game

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.coroutines.flow.update
import level.game.level_core.extensions.linkNavigation

// The arity selects which callback handles the incoming value.
class ActionDispatcher(val target: Any, val arity: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (arity) {
            0 -> {
                // The deep link's sub value (deep_link_sub2), as MainActivityCallbacks(4) stores it.
                (target as LevelApplication).levelContext.courseAdParam.update { _ -> value as String }
            }
            1 -> {
                val state = target as MutableIntState
                val result = value as ActivityResult
                // Any other result leaves the state unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    state.intValue = 1
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val progress = target as State<Float>
                val scope = value as GraphicsLayerScope
                // Moves the layer down by the progress fraction of its own height. For example, a
                // height of 800 px and a progress of 0.25 give a translationY of 200.
                scope.translationY = scope.size.height * progress.value
            }
            3 -> {
                val context = target as Context
                val link = value as String
                // The context must be an Activity, or the cast throws.
                linkNavigation(context as Activity, link)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Boolean>
                // A false value leaves the state as it is, so this branch can only raise the flag.
                if (value as Boolean) {
                    state.value = true
                }
            }
        }
    }
}
