package level.game.level_core.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * When [newDigit] differs from [currentDigit], keeps the old value in
 * [prevDigit], sets [currentDigit] to [newDigit] and holds [isFlipping]
 * true for 300ms.
 */
internal fun flipDigitAnimation(
    newDigit: String,
    currentDigit: MutableState<String>,
    prevDigit: MutableState<String>,
    isFlipping: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    if (newDigit != currentDigit.value) {
        // Saves the old digit before it is overwritten, or both states would end up holding
        // newDigit.
        prevDigit.value = currentDigit.value
        currentDigit.value = newDigit
        isFlipping.value = true
        // When the digits match, nothing changes and isFlipping keeps its current value.
        delay(300L)
        isFlipping.value = false
    }
}
