/*
 * Handles each edit of a time field by storing the text, possibly asking to advance, and then
 * reporting the parsed number.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class TimeFieldInputHandler(
    private val onAutoAdvance: (Int) -> Unit,
    private val onValueParsed: (Int) -> Unit,
    private val textState: MutableState<String>,
    private val digitCountState: MutableIntState
) : (@Suppress("ParameterName") String) -> Unit {
    override fun invoke(newValue: String) {
        textState.value = newValue
        // digitCountState is only read here, so whether to advance depends on a count that the
        // caller maintains.
        if (digitCountState.intValue > 1) {
            onAutoAdvance(1)
        }
        // Text that is not an integer, including empty text, is reported as 11.
        onValueParsed(newValue.toIntOrNull() ?: 11)
    }
}
