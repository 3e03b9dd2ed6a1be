/*
 * Suspends while animating the scale toward scaleDown when pressed, or back to 1f otherwise.
 */
package level.game.level_core.extensions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

internal suspend fun bounceClickAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    scaleDown: Float,
    isPressed: State<Boolean>
) {
    // The pressed state is read once per call, so it must be called again after each change.
    if (isPressed.value) {
        animatable.animateTo(scaleDown)
    } else {
        animatable.animateTo(1f)
    }
}
