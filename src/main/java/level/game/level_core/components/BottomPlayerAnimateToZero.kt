/*
 * Suspend block that returns the Animatable to 0 over 280 ms. BottomPlayerStateEffect launches it
 * for any state other than -1 or 1.
 */
package level.game.level_core.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal class BottomPlayerAnimateToZero(
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Uses the same 280 ms tween as the target animations, so both directions move at one
        // pace.
        animatable.animateTo(0f, tween(280))
    }
}
