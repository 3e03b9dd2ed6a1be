/*
 * Waits two seconds and then hides the bubbles; it returns at once if they are already hidden.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideBubblesAfterDelay(showBubbles: MutableState<Boolean>) {
    if (showBubbles.value) {
        delay(2000L)
        showBubbles.value = false
    }
}
