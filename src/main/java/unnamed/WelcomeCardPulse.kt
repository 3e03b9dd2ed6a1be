/*
 * Runs a pulse on a float animatable: when animateIn is true it snaps straight to 0, otherwise it
 * swings between 0 and 1.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

private suspend fun welcomeCardPulse(
  animateIn: Boolean,
  animatable: Animatable<Float, AnimationVector1D>,
) {
  if (animateIn) {
    animatable.snapTo(0f)
  } else {
    // Five cycles of 1500 ms up and 1500 ms down last 15 seconds in all and end at 0.
    repeat(times = 5) {
      animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
          durationMillis = 1500,
          easing = LinearEasing,
        ),
      )
      animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(
          durationMillis = 1500,
          easing = LinearEasing,
        ),
      )
    }
  }
}
