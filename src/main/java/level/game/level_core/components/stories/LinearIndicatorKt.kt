/*
 * Draws one story progress bar that fills over time while active and then calls onAnimationEnd. A
 * coroutine raises a remembered progress value in steps of 0.01, waiting backgroundColor
 * milliseconds between steps, and animateFloatAsState smooths each jump.
 */
@file:JvmName("LinearIndicatorKt")

package level.game.level_core.components.stories

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import level.game.level_core.components.DrawLinearProgress

@Composable
@JvmName("LinearIndicator") // Java restart blocks call it by this name
fun LinearIndicator(
    modifier: Modifier,
    isActive: Boolean,
    trackColor: Color,
    progressColor: Color,
    backgroundColor: Long,
    isVisible: Boolean,
    onAnimationEnd: () -> Unit,
    isPaused: Boolean
) {
    // Keyed on isActive, so turning a bar on or off discards its progress and restarts it at 0.
    val progress = remember(isActive) { mutableFloatStateOf(0f) }
    // backgroundColor serves as the per-step delay in milliseconds: with 50, about 100 steps take
    // roughly 5 seconds.
    val durationState = remember(backgroundColor) {
        derivedStateOf { backgroundColor }
    }

    val animatedProgress = animateFloatAsState(
        targetValue = progress.floatValue,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec, label = ""
    )
    if (isActive) {
        // Restarts on each isVisible change and keeps the current progress. Steps and the
        // 200ms-delayed onAnimationEnd happen only while isVisible is false.
        LaunchedEffect(isVisible) {
            // Coroutine scope's isActive, not the parameter
            while (progress.floatValue < 1f && this.isActive && !isVisible) {
                progress.floatValue += 0.01f
                delay(durationState.value)
            }
            if (!isVisible) {
                delay(200)
                onAnimationEnd()
            }
        }
    } else if (isPaused) {
        // An inactive bar that is paused shows as full, with no animation.
        progress.floatValue = 1f
    }
    DrawLinearProgress(
        { if (isActive) animatedProgress.value else progress.floatValue },
        modifier = modifier
            .padding(top = 12.dp, bottom = 12.dp)
            .height(4.dp),
        progressColor = progressColor,
        trackColor = trackColor,
    )
}
