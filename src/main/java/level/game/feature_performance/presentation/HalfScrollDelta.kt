/*
 * Returns a suspend block that animates the list by half the delta, so 100 scrolls 50 pixels and 0
 * scrolls nothing.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal fun halfScrollDelta(listState: LazyListState, delta: Float): suspend CoroutineScope.() -> Unit = {
    listState.animateScrollBy(delta * 0.5f)
}
