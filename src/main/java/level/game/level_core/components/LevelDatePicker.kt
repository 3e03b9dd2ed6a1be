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
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.MutableState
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
 * A month / day / year wheel picker. The wheels' lists carry an empty entry at each end. The callers
 * pass the start one step back: [initialMonth] is the label before the month, [initialDay] and
 * [initialYear] the day and year less one. Each change reports the whole date as "yyyy-MM-dd" to [onDateSelected]. [color] fills
 * the band behind the middle row, outlined when [enabled].
 */
@Composable
fun LevelDatePicker(
    pickerWidth: Dp,
    itemHeight: Dp,
    initialMonth: String,
    initialDay: String,
    initialYear: String,
    months: List<String>,
    days: List<String>,
    years: List<String>,
    typography: Typography,
    onDateSelected: (String) -> Unit,
    color: Color,
    enabled: Boolean,
    unselectedColor: Color = Color.Gray,
    selectedColor: Color = LevelTheme.colors.textPrimary,
) {
    // Like the day and the year, the month arrives one step back: the label before the month to show
    // ("" for January, the list's leading padding).
    val startMonth = months.getOrNull(months.indexOf(initialMonth) + 1)?.takeIf { it.isNotEmpty() }
        ?: months.firstOrNull { it.isNotEmpty() } ?: ""
    val startDay = ((initialDay.toIntOrNull() ?: 0) + 1).toString()
    val startYear = ((initialYear.toIntOrNull() ?: 1999) + 1).toString()
    val month = remember { mutableStateOf(startMonth) }
    val day = remember { mutableStateOf(startDay) }
    val year = remember { mutableStateOf(startYear) }

    fun report() {
        // Month labels are 1-based after the leading empty entry: "Jan" is index 1.
        val monthNumber = months.indexOf(month.value).coerceAtLeast(1)
        val dayNumber = day.value.toIntOrNull() ?: 1
        onDateSelected("%s-%02d-%02d".format(year.value, monthNumber, dayNumber))
    }

    WheelColumns(
        columns = listOf(months to month, days to day, years to year),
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

/**
 * The wheels of a picker side by side over one highlighted band: each column's items scroll, and
 * picking one stores it in the column's state and calls onChange.
 */
@Composable
internal fun WheelColumns(
    columns: List<Pair<List<String>, MutableState<String>>>,
    pickerWidth: Dp,
    itemHeight: Dp,
    color: Color,
    enabled: Boolean,
    textStyle: TextStyle,
    selectedColor: Color,
    unselectedColor: Color,
    onChange: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        Box(
            modifier = Modifier
                .offset(y = itemHeight)
                .width(pickerWidth * columns.size)
                .height(itemHeight)
                .clip(RoundedCornerShape(10.dp))
                .background(color, RoundedCornerShape(10.dp))
                .then(if (enabled) Modifier.border(2.dp, Color.Gray, RoundedCornerShape(10.dp)) else Modifier)
        )
        Row(modifier = Modifier.padding(horizontal = 4.dp)) {
            columns.forEach { (items, state) ->
                ScrollablePicker(
                    itemWidth = pickerWidth,
                    itemHeight = itemHeight,
                    items = ArrayList(items),
                    initialItem = state.value,
                    textStyle = textStyle,
                    selectedColor = selectedColor,
                    defaultColor = unselectedColor,
                    onSelected = { _, item -> if (item.isNotEmpty()) { state.value = item; onChange() } }
                )
            }
        }
    }
}
