/*
 * Returns a suspend block that animates the list by the delta times one, so a delta of 100 scrolls
 * 100 pixels.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal fun fullScrollDelta(listState: LazyListState, delta: Float): suspend CoroutineScope.() -> Unit = {
    listState.animateScrollBy(delta * 1.0f)
}
