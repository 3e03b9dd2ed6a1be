/*
 * Turns lists of date strings into the streak week and draws two league widgets.
 * getCurrentWeekDates and getWeekDayInfoList both parse their input with getSetOfDatesFromString.
 * Both then test it against the seven dates that currentWeek gives for the running
 * Monday-to-Sunday week. getWeekDayInfoList also rotates the day states and hands them to
 * buildWeekDayInfos. LeagueProgress derives a done count and a fraction from two counts.
 * LeagueCountdown keeps its own seconds counter, which a coroutine lowers once a second.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.delay
import level.game.level_core.extensions.getSetOfDatesFromString
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.CaptionStyle
import level.game.level_resources.theme.SubtitleStyle

/** Monday..Sunday of the week holding today. */
private fun currentWeek(): List<LocalDate> {
    // LocalDate.now() reads the system clock in the default time zone. previousOrSame keeps a
    // Monday as it is and moves any other day back to the Monday before it; a Thursday goes back
    // three days.
    val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    // Seven consecutive dates, Monday first; the rotation in getWeekDayInfoList relies on this
    // order.
    return (0L until 7L).map { monday.plusDays(it) }
}

/**
 * The days of the current week (Monday to Sunday) found in dates (yyyy/MM/dd or yyyy-MM-dd),
 * written with pattern; seven entries mean every day of the week is in the list.
 */
fun getCurrentWeekDates(pattern: String, dates: List<String>): List<String> {
    // The input is parsed once here, so testing each of the seven days below is only a membership
    // check.
    val days = getSetOfDatesFromString(dates)
    // ofPattern throws IllegalArgumentException for an invalid pattern, before any date is
    // formatted.
    val format = DateTimeFormatter.ofPattern(pattern)
    // The result follows week order, not input order. A day listed twice in dates still appears
    // once, because the filter walks the seven week days.
    return currentWeek().filter { it in days }.map { it.format(format) }
}

/**
 * The current week as WeekDayInfo from startDayIndex (0 = Monday): a day in completedDates is
 * COMPLETED, else one in freezeDates is FREEZE, else EMPTY.
 */
fun getWeekDayInfoList(startDayIndex: Int, completedDates: List<String>, freezeDates: List<String>): List<WeekDayInfo> {
    // Dates outside the current week are parsed but never match a week day, so they change
    // nothing.
    val completed = getSetOfDatesFromString(completedDates)
    val frozen = getSetOfDatesFromString(freezeDates)
    val week = currentWeek()
    val states = week.map {
        // completed is tested before frozen, so a date found in both lists comes out COMPLETED.
        when (it) {
            in completed -> DayState.COMPLETED
            in frozen -> DayState.FREEZE
            else -> DayState.EMPTY
        }
    }
    // The states are rotated by startDayIndex, and buildWeekDayInfos rotates its default labels by
    // the same amount, so labels and states stay paired. With startDayIndex 2 the list starts at
    // Wednesday's state and label. floorMod and mod(7) both wrap negative values, so -1 starts at
    // Sunday.
    return buildWeekDayInfos(startDayIndex, null, states.indices.map { states[Math.floorMod(it + startDayIndex, states.size)] })
}

/** Activities done towards entering a league: "done / total" and a bar. */
@Composable
fun LeagueProgress(remainingActivities: Int, totalActivities: Int) {
    // coerceAtLeast(0) keeps done at 0 when remainingActivities exceeds totalActivities. With
    // total 5 and remaining 2, done is 3.
    val done = (totalActivities - remainingActivities).coerceAtLeast(0)
    // Continuing that example, progress is 3 / 5 = 0.6. A total of 0 gives 0f instead of dividing
    // by zero.
    val progress = if (totalActivities > 0) done.toFloat() / totalActivities else 0f
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // This line shows remainingActivities as given, while the count on its right shows the
            // derived done value.
            Text("Complete $remainingActivities more to join a league", color = LevelTheme.colors.primaryTextColor, style = CaptionStyle)
            Text("$done/$totalActivities", color = LevelBrand.primary, style = CaptionStyle)
        }
        // The progress lambda returns the value computed above, so the bar and the "done/total"
        // text come from the same numbers.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)),
            color = LevelBrand.primary,
            trackColor = LevelTheme.colors.surface,
            strokeCap = StrokeCap.Round,
        )
    }
}

/** Time left in the league (remainingTime in seconds), ticking down each second as "Dd HHh MMm SSs". */
@Composable
fun LeagueCountdown(remainingTime: Long) {
    // remember is keyed on remainingTime, so a new value from the caller resets the local counter
    // instead of keeping the old count.
    var left by remember(remainingTime) { mutableLongStateOf(remainingTime) }
    // The loop restarts with the same key, so there is one ticking coroutine per remainingTime
    // value, and leaving composition cancels it.
    LaunchedEffect(remainingTime) {
        // Counting stops once left reaches 0, so the display stays at 0d 00h 00m 00s.
        while (left > 0) {
            delay(1000)
            left -= 1
        }
    }
    // For 90061 seconds, days = 1, hours = 3661 / 3600 = 1, minutes = 61 / 60 = 1 and seconds = 1,
    // so the text reads "1d 01h 01m 01s".
    val days = left / 86400
    val hours = (left % 86400) / 3600
    val minutes = (left % 3600) / 60
    val seconds = left % 60
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Hours, minutes and seconds are zero-padded to two digits; days are not padded.
        Text(
            text = "%dd %02dh %02dm %02ds".format(days, hours, minutes, seconds),
            modifier = Modifier
                .background(LevelTheme.colors.surface, RoundedCornerShape(15.dp))
                .padding(horizontal = 20.dp, vertical = 10.dp),
            color = LevelTheme.colors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = SubtitleStyle
        )
    }
}
