/*
 * Same halving as halfScrollDelta: the returned suspend block animates the list by half the delta,
 * so 60 scrolls 30 pixels.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal fun halfScrollDeltaSecond(listState: LazyListState, delta: Float): suspend CoroutineScope.() -> Unit = {
    listState.animateScrollBy(delta * 0.5f)
}
