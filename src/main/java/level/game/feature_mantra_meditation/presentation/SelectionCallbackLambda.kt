/*
 * Selects one of two one-argument callbacks by _arity: branch 0 scrolls a list by a Float delta,
 * and the other branch turns a String result into either a dialog flag or a toast.
 */
package level.game.feature_mantra_meditation.presentation

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectionCallbackLambda(val _arity: Int, val first: Any?, val second: Any?) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (_arity) {
            0 -> {
                val scope = first as CoroutineScope
                val listState = second as LazyListState
                val delta = p as Float
                // animateScrollBy suspends, so each call launches its own coroutine on the given
                // scope. For example, a delta of 200f scrolls forward by 200 pixels and -200f
                // scrolls back by the same amount.
                scope.launch {
                    listState.animateScrollBy(delta)
                }
            }
            else -> {
                val context = first as Context
                val dialogState = second as MutableState<Boolean>
                val message = p as String
                // An empty message means success
                if (message.isEmpty()) {
                    dialogState.value = true
                } else {
                    // Any non-empty message is shown as a short toast and leaves dialogState
                    // unchanged.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
