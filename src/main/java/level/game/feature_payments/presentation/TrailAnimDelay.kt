/*
 * Waits 100 ms, then sets the trail animation flag to true.
 */
package level.game.feature_payments.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun trailAnimDelay(trailAnimVisible: MutableState<Boolean>) {
    delay(100)
    trailAnimVisible.value = true
}
