package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.feature_body.presentation.components.ScrollablePicker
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

    val textStyle = typography.titleLarge
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        Box(
            modifier = Modifier
                .offset(y = itemHeight)
                .width(pickerWidth * 3)
                .height(itemHeight)
                .clip(RoundedCornerShape(10.dp))
                .background(color, RoundedCornerShape(10.dp))
                .then(if (enabled) Modifier.border(2.dp, Color.Gray, RoundedCornerShape(10.dp)) else Modifier)
        )
        Row(modifier = Modifier.padding(horizontal = 4.dp)) {
            ScrollablePicker(
                itemWidth = pickerWidth,
                itemHeight = itemHeight,
                items = ArrayList(hours),
                initialItem = hour.value,
                textStyle = textStyle,
                selectedColor = selectedColor,
                defaultColor = unselectedColor,
                onSelected = { _, item -> if (item.isNotEmpty()) { hour.value = item; report() } }
            )
            ScrollablePicker(
                itemWidth = pickerWidth,
                itemHeight = itemHeight,
                items = ArrayList(minutes),
                initialItem = minute.value,
                textStyle = textStyle,
                selectedColor = selectedColor,
                defaultColor = unselectedColor,
                onSelected = { _, item -> if (item.isNotEmpty()) { minute.value = item; report() } }
            )
            ScrollablePicker(
                itemWidth = pickerWidth,
                itemHeight = itemHeight,
                items = ArrayList(amPm),
                initialItem = period.value,
                textStyle = textStyle,
                selectedColor = selectedColor,
                defaultColor = unselectedColor,
                onSelected = { _, item -> if (item.isNotEmpty()) { period.value = item; report() } }
            )
        }
    }
}
