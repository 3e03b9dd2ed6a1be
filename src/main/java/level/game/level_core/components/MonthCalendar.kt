/*
 * Renders one month as a grid from the given YearMonth: a header with arrows and the localized
 * month name, a fixed row of weekday letters, then the days week by week after leading blanks. The
 * caller owns the month; the arrows only report the neighbouring month, and the grid changes when
 * the caller passes that month back. Activity days win over frozen days when colouring.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * One month as a Monday-first grid: arrows step to the previous / next month, days with an activity
 * are filled with the brand colour, frozen days (freezeDates, "yyyy/MM/dd") are tinted with the
 * accent colour, and only days with an activity can be picked.
 */
@Composable
fun MonthCalendar(
    freezeDates: List<String>,
    modifier: Modifier = Modifier,
    itemHeight: Dp,
    calendarMonth: YearMonth,
    daysWithEvent: Set<LocalDate>,
    onCalendarStepperClicked: (YearMonth, Boolean) -> Unit,
    onDaySelected: (LocalDate) -> Unit
) {
    // The formatter and the frozen set are rebuilt on every recomposition.
    val format = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    // Entries that do not match yyyy/MM/dd, such as dash-separated dates, are dropped by
    // runCatching instead of throwing, so bad input only loses its tint.
    val frozen = freezeDates.mapNotNull { runCatching { LocalDate.parse(it, format) }.getOrNull() }.toSet()
    // The grid is itemHeight tall in all: the month row plus up to seven rows of days.
    val cellHeight = (itemHeight / 8).coerceAtLeast(28.dp)
    // The column's 10 dp padding adds to the rows' heights, so the grid is slightly taller than
    // itemHeight.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LevelTheme.colors.surface)
            .padding(10.dp)
    ) {
        // With itemHeight 320.dp each row is 40 dp. Below 224.dp the 28 dp floor wins, so the grid
        // grows taller than itemHeight.
        Row(
            modifier = Modifier.fillMaxWidth().height(cellHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Boolean gives the direction, false for the previous month and true for the next;
            // minusMonths rolls January back to December of the year before.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = "previous month",
                tint = LevelTheme.colors.textPrimary,
                modifier = Modifier.clickable { onCalendarStepperClicked(calendarMonth.minusMonths(1), false) }
            )
            // Month names follow the device locale, while the weekday letters below are fixed
            // English.
            Text(
                text = calendarMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + calendarMonth.year,
                modifier = Modifier.weight(1f),
                color = LevelTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "next month",
                tint = LevelTheme.colors.textPrimary,
                modifier = Modifier.clickable { onCalendarStepperClicked(calendarMonth.plusMonths(1), true) }
            )
        }
        // Seven equal weights keep the letters aligned with the day cells below, which also use
        // weight(1f).
        Row(Modifier.fillMaxWidth()) {
            listOf("M", "T", "W", "T", "F", "S", "S").forEach { day ->
                Text(day, Modifier.weight(1f), color = LevelTheme.colors.textPrimary, textAlign = TextAlign.Center)
            }
        }
        // Empty cells before the 1st so it falls under its weekday (Monday = column 0).
        val leading = calendarMonth.atDay(1).dayOfWeek.value - 1
        // For a month starting on Wednesday, leading is 2, so a 31-day month gives 33 cells;
        // chunked(7) then makes five week rows, the last holding five days.
        val cells: List<LocalDate?> = List(leading) { null } + (1..calendarMonth.lengthOfMonth()).map { calendarMonth.atDay(it) }
        // The number of rows follows the month: four to six week rows, depending on its length and
        // first weekday.
        cells.chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth().height(cellHeight), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Looping over seven slots rather than over week pads the short last week.
                // getOrNull returns null past its end, so the remaining days keep their weekday
                // columns.
                for (i in 0 until 7) {
                    val date = week.getOrNull(i)
                    Box(Modifier.weight(1f).padding(2.dp), contentAlignment = Alignment.Center) {
                        if (date != null) {
                            // Membership uses LocalDate equality, so only dates of this month that
                            // appear in daysWithEvent match; other months' dates in the set are
                            // never drawn.
                            val hasEvent = date in daysWithEvent
                            val isFrozen = date in frozen
                            // Only activity days get clickable, so frozen and plain days ignore
                            // taps and onDaySelected only ever receives a date from daysWithEvent.
                            Box(
                                modifier = Modifier
                                    .background(
                                        when {
                                            // An activity day is filled with the brand colour even
                                            // if it is also frozen, because the when checks
                                            // hasEvent first.
                                            hasEvent -> LevelBrand.brandColor
                                            isFrozen -> LevelBrand.accent.copy(alpha = 0.4f)
                                            else -> Color.Transparent
                                        },
                                        CircleShape
                                    )
                                    .then(if (hasEvent) Modifier.clickable { onDaySelected(date) } else Modifier)
                                    .padding(6.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The number sits in 6 dp of padding on a CircleShape background,
                                // so the shape follows the text's width: one-digit days get a
                                // narrower shape than two-digit ones.
                                Text(
                                    text = date.dayOfMonth.toString(),
                                    color = LevelTheme.colors.textPrimary,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
