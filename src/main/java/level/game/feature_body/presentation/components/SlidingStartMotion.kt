package level.game.feature_body.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/** Moves the slide-to-start thumb by [dragAmount] px, kept on the track 0..[maxWidthPx]. */
suspend fun dragOffset(thumbOffset: Animatable<Float, AnimationVector1D>, dragAmount: Float, maxWidthPx: Float) {
    thumbOffset.snapTo((thumbOffset.value + dragAmount).coerceIn(0f, maxWidthPx.coerceAtLeast(0f)))
}

/**
 * Ends a slide: past 70% of the track or on a rightward fling above 500 px/s the thumb runs to the end,
 * the button is marked started and completed, the label fades back in and [onCompleted] runs;
 * otherwise the thumb springs back to the start (the thresholds of SlidingStartButton).
 */
suspend fun flingAnimation(
    progress: Float,
    velocityX: Float,
    thumbOffset: Animatable<Float, AnimationVector1D>,
    maxWidthPx: Float,
    fadeAnimation: Animatable<Float, AnimationVector1D>,
    onCompleted: () -> Unit,
    started: MutableState<Boolean>,
    completed: MutableState<Boolean>,
) {
    if (progress > 0.7f || velocityX > 500f) {
        thumbOffset.animateTo(maxWidthPx, tween(200))
        started.value = true
        completed.value = true
        fadeAnimation.animateTo(1f, tween(300))
        onCompleted()
    } else {
        thumbOffset.animateTo(
            0f,
            animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessLow)
        )
    }
}

/** Fades the label out as the thumb travels: 1 at the start, 0 at the end of the track. */
suspend fun updateFade(
    maxWidthPx: Float,
    thumbOffset: Animatable<Float, AnimationVector1D>,
    fadeAnimation: Animatable<Float, AnimationVector1D>,
) {
    if (maxWidthPx > 0f) {
        fadeAnimation.snapTo(1f - (thumbOffset.value / maxWidthPx).coerceIn(0f, 1f))
    }
}
