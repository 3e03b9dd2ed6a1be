/*
 * Animates the lazy list forward by 1000 pixels over 500 ms with fast-out-slow-in easing,
 * suspending until the animation stops.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

private suspend fun animateListForward(listState: LazyListState) {
    listState.animateScrollBy(1000f, animationSpec = tween(500, easing = FastOutSlowInEasing))
}
