/*
 * Counts the seconds counter down once per second until the coroutine is cancelled, and calls the
 * expiry callback each time the counter reaches zero.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

class TrailOfferExpiringAction(
    private val onExpired: () -> Unit,
    private val secondsLeft: MutableLongState
) {

    suspend fun run() {
        delay(1000L)
        while (true) {
            secondsLeft.longValue = secondsLeft.longValue - 1L
            if (secondsLeft.longValue <= 0L) {
                onExpired()
                // Example: the counter ticks from 1 to 0, onExpired fires, and the counter
                // restarts at 1800.
                secondsLeft.longValue = 30L * 60L
            }
            delay(1000L)
        }
    }
}
