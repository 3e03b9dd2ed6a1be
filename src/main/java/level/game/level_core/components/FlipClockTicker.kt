package level.game.level_core.components

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Counts the remaining time down by one second per second
internal fun flipClockTicker(
    remaining: MutableLongState
): suspend CoroutineScope.() -> Unit = {
    while (true) {
        // Subtracts before the first delay, so the value drops by 1000 as soon as this starts.
        remaining.longValue = remaining.longValue - 1000
        delay(1000L)
    }
}
