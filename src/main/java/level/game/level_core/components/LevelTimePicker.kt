package level.game.level_core.components

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import level.game.level_core.ui.LevelTheme

/**
 * An hour / minute / AM-PM wheel picker, the time counterpart of [LevelDatePicker]. The wheels' lists
 * carry an empty entry at each end. [initialHour] and [initialMinute] are the values to show,
 * [initialAmPm] the AM/PM index ("0" AM, "1" PM). Each change reports the whole time as "h:mm AM"
 * (the birth-time text parseAndFormatTime gives) to [onTimeSelected]. [color] fills the band behind
 * the middle row, outlined when [enabled].
 */
@Composable
@JvmName("LevelTimePicker") // Java restart blocks call it by this name
fun LevelTimePicker(
    pickerWidth: Dp,
    itemHeight: Dp,
    initialHour: String,
    initialMinute: String,
    initialAmPm: String,
    hours: List<String>,
    minutes: List<String>,
    amPm: List<String>,
    typography: Typography,
    onTimeSelected: (String) -> Unit,
    color: Color,
    enabled: Boolean,
    unselectedColor: Color = Color.Gray,
    selectedColor: Color = LevelTheme.colors.textPrimary,
) {
    val labels = amPm.filter { it.isNotEmpty() }
    val hour = remember { mutableStateOf(initialHour.ifEmpty { "12" }) }
    val minute = remember { mutableStateOf(initialMinute.ifEmpty { "0" }) }
    val period = remember { mutableStateOf(labels.getOrNull(initialAmPm.toIntOrNull() ?: 0) ?: "AM") }

    fun report() {
        val minuteNumber = minute.value.toIntOrNull() ?: 0
        onTimeSelected("%s:%02d %s".format(hour.value, minuteNumber, period.value))
    }

    WheelColumns(
        columns = listOf(hours to hour, minutes to minute, amPm to period),
        pickerWidth = pickerWidth,
        itemHeight = itemHeight,
        color = color,
        enabled = enabled,
        textStyle = typography.titleLarge,
        selectedColor = selectedColor,
        unselectedColor = unselectedColor,
        onChange = ::report,
    )
}
