/*
 * Polls once a second, after a first one-second wait, and starts the bounce animation when at
 * least 8 seconds have passed since the stored completion time and no bounce is running. The loop
 * never exits on its own; it stops only when its coroutine is cancelled.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun runBounceTimer(
    lastDictationCompletionTime: MutableLongState,
    isBounceAnimationRunning: MutableState<Boolean>,
    scope: CoroutineScope,
    pagerState: PagerState,
) {
    delay(1000)
    while (true) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastDictationCompletionTime.longValue >= 8000 &&
            !isBounceAnimationRunning.value) {
            // If bounce animation is not running, start it
            if (!isBounceAnimationRunning.value) {
                // Set before the launch so the next tick already sees a bounce running.
                isBounceAnimationRunning.value = true
                scope.launch { triggerBounceAnimation(pagerState, isBounceAnimationRunning) }
            }
            // Restarts the countdown: a trigger at 20000 ms allows the next one no earlier than
            // 28000 ms.
            lastDictationCompletionTime.longValue = currentTime
        }
        delay(1000)
    }
}
