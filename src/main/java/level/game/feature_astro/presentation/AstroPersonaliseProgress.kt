/*
 * Fills progress from 0 toward 0.99 over about 30 seconds in 100 ms ticks, and stops early when
 * isActive turns false.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun astroPersonaliseProgress(
    progress: MutableFloatState,
    isActive: MutableState<Boolean>
) {
    progress.floatValue = 0f
    val targetProgress = 0.99f
    val duration = 30000L // 30 seconds
    val updateInterval = 100L // Update every 100ms
    val steps = duration / updateInterval
    // 30000 / 100 gives 300 steps, so each step adds 0.0033.
    val progressPerStep = targetProgress / steps

    while (isActive.value && progress.floatValue < targetProgress) {
        // Clamping keeps float rounding from overshooting 0.99.
        progress.floatValue = (progress.floatValue + progressPerStep).coerceAtMost(targetProgress)
        delay(updateInterval)
    }
}
