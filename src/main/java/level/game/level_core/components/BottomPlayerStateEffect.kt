/*
 * Suspend block that reads an int state and launches, in the given scope, an animation of the
 * shared Animatable toward negativeTarget, positiveTarget or 0. It returns right after launching
 * without waiting. Because an Animatable runs one animation at a time, a newer launch cancels an
 * older one that is still running.
 */
package level.game.level_core.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomPlayerStateEffect(
    private val state: MutableIntState,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val negativeTarget: Float,
    private val positiveTarget: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // -1 and 1 pick their targets, any other state animates back to 0
        when (state.intValue) {
            -1 -> {
                // The launched job is a child of scope, so cancelling scope also stops the
                // animation.
                scope.launch(block = BottomPlayerAnimateToNegativeTarget(animatable, negativeTarget))
            }

            1 -> {
                scope.launch(block = BottomPlayerAnimateToPositiveTarget(animatable, positiveTarget))
            }

            else -> {
                scope.launch(block = BottomPlayerAnimateToZero(animatable))
            }
        }
    }
}
