/*
 * Builds the full time string whenever one picker field changes. It writes the new value into that
 * field's state, joins it with the current values of the other two fields, and passes the result
 * to onTimeChanged.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableState

// minuteState and amPmState hold the two fields other than the edited one, in display order.
class TimePickerFieldListener(
    private val onTimeChanged: (String) -> Unit,
    private val fieldState: MutableState<String>,
    private val minuteState: MutableState<String>,
    private val amPmState: MutableState<String>,
    private val fieldIndex: Int
) : (@Suppress("ParameterName") Int, @Suppress("ParameterName") String) -> Unit {
    override fun invoke(index: Int, value: String) {
        // fieldIndex, not the index argument, decides where the new value goes: 0 or 3 puts it
        // first, 1 or 4 second, and any other index last. For example, fieldIndex 1, value "30",
        // minuteState "07" and amPmState "PM" give "07:30 PM".
        when (fieldIndex) {
            0, 3 -> {
                fieldState.value = value
                val newTime = "$value:${minuteState.value} ${amPmState.value}"
                onTimeChanged(newTime)
            }

            1, 4 -> {
                fieldState.value = value
                val newTime = "${minuteState.value}:$value ${amPmState.value}"
                onTimeChanged(newTime)
            }

            else -> {
                fieldState.value = value
                val newTime = "${minuteState.value}:${amPmState.value} $value"
                onTimeChanged(newTime)
            }
        }
    }
}
