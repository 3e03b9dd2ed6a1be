/*
 * Staggers a step animation: each step waits its own delay, then eases its animatable up to 1.
 */
package level.game.feature_profile.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

private suspend fun animateStreakStep(i: Int, animatable: Animatable<Float, AnimationVector1D>,) {
    // Step 3 waits 360 ms; step 0 starts at once.
    delay(i.toLong() * 120)
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(400, 0, LinearOutSlowInEasing)
    )
}
