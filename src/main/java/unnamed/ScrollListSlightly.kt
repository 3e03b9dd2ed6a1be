/*
 * Scrolls a lazy list forward by 750 pixels as one animated, suspending call.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollListSlightly(listState: LazyListState) {
  // Linear easing over 500 ms gives a constant speed of 1.5 pixels per millisecond.
  val animationSpec = tween<Float>(durationMillis = 500, easing = LinearEasing)
  listState.animateScrollBy(
    value = 750f,
    animationSpec = animationSpec,
  )
}
