/*
 * Suspend block that applies one drag delta to two Animatables. The horizontal offset moves
 * without limit, and the vertical offset is clamped.
 */
package level.game.level_core.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlin.ranges.coerceIn

internal class BottomPlayerOffsetDrag(
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val dragAmount: Offset,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val minOffsetY: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // There is no bound on X, so repeated drags can move it any distance.
        val newX = offsetX.value + dragAmount.x
        // The vertical offset is kept between minOffsetY and 0
        val newY = (offsetY.value + dragAmount.y).coerceIn(minOffsetY, 0f)
        // snapTo jumps without animating and cancels any running animation on that Animatable, so
        // a drag overrides an in-flight animateTo.
        offsetX.snapTo(newX)
        offsetY.snapTo(newY)
    }
}
