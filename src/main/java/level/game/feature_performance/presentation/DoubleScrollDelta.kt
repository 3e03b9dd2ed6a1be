/*
 * Returns a suspend block that animates the list by twice the delta, so a delta of 100 scrolls 200
 * pixels.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal fun doubleScrollDelta(listState: LazyListState, delta: Float): suspend CoroutineScope.() -> Unit = {
    listState.animateScrollBy(delta * 2.0f)
}
