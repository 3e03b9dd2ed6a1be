package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.StreakFreezeColor

private val defaultWeekLabels = listOf("Mo", "Tu", "We", "Th", "Fr", "Sa", "Su")

/**
 * The streak week as WeekDayInfo: the given labels (or the seven default labels starting at
 * startDayIndex) each paired with the state at the same index; a day without a state is EMPTY.
 */
fun buildWeekDayInfos(startDayIndex: Int, weekDays: List<String>?, dayStates: List<DayState>?): List<WeekDayInfo> {
    val labels = weekDays ?: defaultWeekLabels.indices.map { defaultWeekLabels[(startDayIndex + it).mod(7)] }
    return labels.mapIndexed { index, label ->
        WeekDayInfo(label, dayStates?.getOrNull(index) ?: DayState.EMPTY)
    }
}

/**
 * One day of the streak week: a circle of size filled by its state (completed = brand colour,
 * freeze = freeze colour, empty = backgroundColor) with a mark of iconSize inside, and, when
 * showLabel, the day label under it, padding below the circle.
 */
@Composable
@JvmName("StreakDayItem") // Java restart blocks call it by this name
fun StreakDayItem(
    label: String,
    state: DayState,
    size: Dp,
    fontSize: Float,
    iconSize: Dp,
    padding: Dp,
    backgroundColor: Color,
    showLabel: Boolean = false,
) {
    val fill = when (state) {
        DayState.COMPLETED -> LevelBrand.primary
        DayState.FREEZE -> StreakFreezeColor
        DayState.EMPTY -> backgroundColor
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .background(fill, CircleShape)
                .border(1.dp, Color.White.copy(alpha = 0.1f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            if (state != DayState.EMPTY || !showLabel) {
                Text(
                    text = when (state) {
                        DayState.COMPLETED -> "✓"
                        DayState.FREEZE -> "❄"
                        DayState.EMPTY -> label
                    },
                    color = Color.White,
                    fontSize = iconSize.value.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        if (showLabel) {
            Text(
                text = label,
                modifier = Modifier.padding(top = padding),
                color = Color.White,
                fontSize = fontSize.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

