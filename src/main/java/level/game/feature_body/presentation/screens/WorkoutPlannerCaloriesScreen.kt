/*
 * Renders a workout screen with a header row and a lazy list beneath it. The list holds a weekly
 * calendar card and, when the selected week has a day flagged today, a calorie progress ring, a
 * divider and that day's completed activities. weekData is cut into seven-day pages, and one page
 * index picks which page feeds the range text, the weekly total and the today lookup.
 * CaloriesProgressCard turns the day's burnt and goal values into a clamped ratio, and
 * ActivityItem estimates each activity's calories from its MET value, the user's weight and its
 * duration. Clicks are passed back up through the caller's callbacks.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import level.game.feature_body.R
import level.game.feature_body.data.WorkoutDay
import level.game.level_core.components.BackIconButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleSmall

/**
 * Workout Planner Calories Screen.
 *
 * Displays workout calendar, daily calorie burn with goal tracking,
 * and list of completed activities for today.
 *
 * @param weekData List of workout days for the week
 * @param onBackClick Callback when back button is clicked
 * @param modifier Optional modifier for the root composable
 */
@Composable
fun WorkoutPlannerCaloriesScreen(
    weekData: List<WorkoutDay>,
    onBackClick: () -> Unit,
    onReminderClick: () -> Unit,
    onStartWorkout: () -> Unit,
    onActivityClick: (activityId: Int?) -> Unit,
    eventHelper: EventHelper,
    imFrom: String,
    typography: Typography = MaterialTheme.typography,
    modifier: Modifier = Modifier,
    userWeight: Double? = null,
) {
    // The page index starts at 0, which selects the first seven-day chunk, and is kept across
    // recompositions by remember.
    val calendarPage = remember { mutableIntStateOf(0) }

    val onReminder = {
        onReminderClick()
    }

    // chunked(7) splits the days into consecutive groups of seven, so ten days give a chunk of 7
    // and a chunk of 3. A page index with no chunk yields an empty list, which leaves the range
    // text empty, the total at 0 and no today entry.
    val currentWeekDays = weekData.chunked(7).getOrNull(calendarPage.intValue).orEmpty()
    // This is recomputed only when the selected chunk changes by equality. It uses the first and
    // last entries of the chunk, whatever their order, and gives an empty string for an empty
    // chunk, an unparseable date or any thrown exception.
    val activeWeekRangeText = remember(currentWeekDays) {
        if (currentWeekDays.isNotEmpty()) {
            val firstDay = currentWeekDays.first()
            val lastDay = currentWeekDays.last()

            try {
                // The pattern expects year-month-day strings. A string that does not match makes
                // parse throw, and the catch below turns that into an empty label.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val startDate = dateFormat.parse(firstDay.date)
                // The last day is parsed only when the first day parsed to a non-null date.
                val endDate = if (startDate != null) dateFormat.parse(lastDay.date) else null

                if (startDate != null && endDate != null) {
                    val cal1 = Calendar.getInstance().apply { time = startDate }
                    val cal2 = Calendar.getInstance().apply { time = endDate }

                    // Each end of the range is formatted as a day number without a leading zero,
                    // followed by the full month name in the default locale.
                    val startDay = SimpleDateFormat("d", Locale.getDefault()).format(startDate)
                    val startMonth = SimpleDateFormat("MMMM", Locale.getDefault()).format(startDate)
                    val endDay = SimpleDateFormat("d", Locale.getDefault()).format(endDate)
                    val endMonth = SimpleDateFormat("MMMM", Locale.getDefault()).format(endDate)

                    "$startDay $startMonth - $endDay $endMonth"
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }

    // The sum covers only the seven days on screen, not all of weekData.
    val totalBurnt = remember(currentWeekDays) {
        currentWeekDays.sumOf { it.burnt }
    }

    // Only the first entry with today set is used. When no entry has it, goal and burnt fall back
    // to 0, activities to an empty list, and the today-only list items are omitted.
    val todayActual: WorkoutDay? = currentWeekDays.firstOrNull { it.today }
    val goal = todayActual?.dailyBurn ?: 0
    val burnt = todayActual?.burnt ?: 0
    val activities = todayActual?.activities ?: emptyList()
    // This is true only for the today entry with more than zero remaining tokens, and a null token
    // count is treated as 0.
    val refreshEnabled = (todayActual?.today == true) && ((todayActual?.remainingRefreshTokens ?: 0) > 0)

    val colors = LevelTheme.colors

    // The background is drawn before safeDrawingPadding is applied, so it also fills the area
    // behind the system bars. The content is then inset and padded by 20dp, and children are
    // spaced 20dp apart.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.screenBackground)
            .safeDrawingPadding()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BackIconButton(Modifier, onClick = onBackClick, color = colors.primaryText)
            SmallSpacer4()
            Text(
                text = "Workout",
                color = colors.primaryText,
                style = headlineMedium,
            )
            Spacer(modifier = Modifier.weight(1f))
            // A tint of Color.Unspecified keeps the drawable's own colors. Tapping the icon runs
            // onReminder, which forwards to onReminderClick.
            Icon(
                painter = painterResource(id = 2131231544),
                contentDescription = "Reminder",
                modifier = Modifier.size(24.dp).clickable(onClick = onReminder),
                tint = Color.Unspecified,
            )
        }

        LazyColumn(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // Always show calendar card
            item {
                // The calendar card is the first list item and appears even when the chunk is
                // empty, in which case it receives an empty list, an empty range string and a
                // total of 0.
                WeeklyPlanCalendarCard(
                    weekDays = currentWeekDays,
                    weekRangeText = activeWeekRangeText,
                    totalBurnt = totalBurnt,
                    onStartWorkout = {
                        onStartWorkout()
                    },
                )
            }

            if (todayActual != null) {
                item {
                    CaloriesProgressCard(
                        burnt = burnt,
                        goal = goal,
                        refreshEnabled = refreshEnabled,
                        onRefreshClick = {},
                        typography = typography,
                    )
                }
                item {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = colors.cardBorder,
                    )
                }
                item {
                    Text(
                        text = "Activities",
                        color = colors.primaryText,
                        style = typography.titleSmall,
                        modifier = Modifier.padding(horizontal = 20.dp),
                    )
                }
                // Every activity takes an item slot, but only those whose completed is exactly
                // true draw anything. Both null and false produce an empty item.
                items(activities) { activity ->
                    if (activity.completed == true) {
                        ActivityItem(
                            activity = activity,
                            typography = typography,
                            userWeight = userWeight,
                            onClick = { onActivityClick(activity.id) },
                        )
                    }
                }
                // This is a trailing 24dp gap after the last activity.
                item { Spacer(modifier = Modifier.height(24.dp)) }
            }
        }
    }
}

/**
 * Shows a 48dp ring filled by the burnt-to-goal ratio around a calorie icon, next to a label and
 * the raw "burnt / goal kcal" text.
 */
@Composable
internal fun CaloriesProgressCard(
    burnt: Int,
    goal: Int,
    @Suppress("UNUSED_PARAMETER") refreshEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") onRefreshClick: () -> Unit,
    typography: Typography,
    modifier: Modifier = Modifier,
) {
    val colors = LevelTheme.colors

    // A goal of zero or less gives 0 instead of dividing by it. Otherwise the ratio is clamped to
    // 0..1, so 300 of 500 gives 0.6, while 700 of 500 gives 1.4, which clamps to 1.
    val ratio = if (goal > 0) (burnt.toFloat() / goal.toFloat()).coerceIn(0f, 1f) else 0f
    Row(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The outer box clips a circular card-colored backdrop, and the inner box stacks the
            // indicator and the icon at its center.
            Box(
                modifier = Modifier.size(48.dp).clip(CircleShape).background(colors.cardBackground),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = Modifier.size(48.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Progress is passed as a lambda, so the indicator reads the ratio when it
                    // draws. A zero gap size draws the track as an unbroken ring behind the arc.
                    CircularProgressIndicator(
                        progress = { ratio },
                        modifier = Modifier.fillMaxSize(),
                        color = LevelBrand.primary,
                        strokeWidth = 3.dp,
                        trackColor = colors.accent,
                        gapSize = 0.dp,
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.calories_burn),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = colors.primaryText,
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(
                    text = "Calories Burnt Today",
                    color = colors.secondaryText,
                    style = bodySmall,
                )
                SmallSpacer()
                // The text shows the unclamped values, so a day over its goal reads, for example,
                // "700 / 500 kcal" while the ring stays full.
                Text(
                    text = "$burnt / $goal kcal",
                    color = colors.primaryText,
                    style = titleSmall,
                )
            }
        }
    }
}

/**
 * Draws a clickable row with the activity name, its whole minutes, and a calorie estimate on the
 * right.
 */
@Composable
private fun ActivityItem(
    activity: ActivityResponse,
    typography: Typography,
    userWeight: Double?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LevelTheme.colors

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = activity.name.orEmpty(),
                    color = colors.primaryText,
                    style = bodyMedium,
                )
                SmallSpacer()
                // Integer division floors the minutes, so 119 seconds shows as 1 min. Under 60
                // seconds gives 0, and the duration line is hidden.
                val mins = (activity.timeInSeconds?.toInt() ?: 0) / 60
                if (mins > 0) {
                    Text(
                        text = "$mins mins",
                        color = colors.secondaryText,
                        style = labelLarge,
                    )
                }
            }
        }
        // Calculate calories using MET
        val met = activity.metCalValue?.toDoubleOrNull() ?: 0.0
        // Fractional division keeps partial minutes here, so 90 seconds counts as 1.5 minutes in
        // the estimate, even though the label above shows 1 min.
        val durationMin = (activity.timeInSeconds?.toInt() ?: 0) / 60.0
        val weightKg = userWeight
        // The estimate needs a positive weight, MET and duration. A missing weight, or a MET
        // string that does not parse to a number, yields 0.
        val caloriesValue = if (weightKg != null && weightKg > 0 && met > 0 && durationMin > 0) {
            val oxygenConsumptionWhole = met * 3.5
            // The formula is MET × 3.5 × weight / 200 × minutes. For example, MET 5, 60 kg and 15
            // minutes give 17.5 × 60 = 1050, divided by 200 is 5.25, times 15 is 78.75.
            val totalCalories = weightKg * oxygenConsumptionWhole / 200.0 * durationMin
            // Infinite or NaN results fail the first check, and non-positive results fail the
            // second, so both give 0. Other results round up, so 78.75 becomes 79.
            if (abs(totalCalories) <= Double.MAX_VALUE && totalCalories > 0.0) kotlin.math.ceil(totalCalories).toInt() else 0
        } else {
            0
        }

        // When any input is missing or non-positive, this row shows "0 Kcal".
        Text(
            text = "$caloriesValue Kcal",
            color = colors.primaryText,
            style = bodyMedium,
        )
    }
}
