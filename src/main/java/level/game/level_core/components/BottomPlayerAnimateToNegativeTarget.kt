/*
 * Suspend block that animates the shared Animatable to the negative target over a 280 ms tween.
 * BottomPlayerStateEffect launches it when its state is -1.
 */
package level.game.level_core.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal class BottomPlayerAnimateToNegativeTarget(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // animateTo suspends until the animation ends; a newer animation or snapTo on the same
        // Animatable cancels it.
        animatable.animateTo(target, tween(280))
    }
}
