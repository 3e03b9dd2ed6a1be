/*
 * Renders a weight-tracking screen with a title bar holding back and info actions, a circular
 * progress summary toward a target weight, a timeline of logged weights, and an update button
 * pinned at the bottom. The main composable derives a starting weight, a progress caption and a
 * 0–1 progress fraction from the WeightHistory it receives, hands them to WeightProgressHeader,
 * then renders every entry newest-first through WeightEntryItem. WeightEntryItem turns each
 * createdAt string into an ordinal day, month name and year, and formatWeight drops the decimal
 * from whole-number weights. Nothing is remembered between recompositions, so every value is
 * recomputed from the arguments each time.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.abs

import level.game.feature_body.R
import level.game.feature_body.data.WeightDataPoint
import level.game.feature_body.data.WeightHistory
import level.game.level_core.components.BackIconButton
import level.game.level_core.components.LevelButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.ProgressTrackColor
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleLarge

@Composable
fun WorkoutPlannerWeightScreen(
    eventHelper: EventHelper,
    imFrom: String,
    weightHistory: WeightHistory,
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    onUpdateWeightClick: () -> Unit,
    typography: Typography = MaterialTheme.typography,
    modifier: Modifier = Modifier,
) {
    // The earliest entry's weight is the baseline; createdAt is a string, so the minimum is
    // lexical, which matches chronological order for yyyy-MM-dd values. With no entries the
    // baseline falls back to the current weight, making every difference zero.
    val startingWeight = weightHistory.data
        .minByOrNull { it.createdAt }
        ?.weight ?: weightHistory.currentWeight

    // Goal 1 reads as losing and 2 as gaining; for example start 80, current 76, target 70 gives
    // "4/10 kg lost". Any other goal shows only the absolute distance from the baseline.
    val progressText = when (weightHistory.goal) {
        1 -> "${formatWeight(startingWeight - weightHistory.currentWeight)}/${formatWeight(startingWeight - weightHistory.targetWeight)} kg lost"
        2 -> "${formatWeight(weightHistory.currentWeight - startingWeight)}/${formatWeight(weightHistory.targetWeight - startingWeight)} kg gained"
        else -> "${formatWeight(abs(weightHistory.currentWeight - startingWeight))} kg progress"
    }

    // The fraction is progress made divided by total change needed, clamped to 0–1 so overshooting
    // or moving the wrong way cannot push the ring past full or below empty. Other goal values
    // leave the ring empty.
    val progressValue = when (weightHistory.goal) {
        1 -> {
            val totalToLose = startingWeight - weightHistory.targetWeight
            // A target at or above the baseline would mean dividing by zero or a negative amount,
            // so it shows 0; otherwise start 80, current 76, target 70 gives 4 / 10 = 0.4.
            if (totalToLose <= 0) 0f else ((startingWeight - weightHistory.currentWeight) / totalToLose).toFloat().coerceIn(0f, 1f)
        }
        2 -> {
            val totalToGain = weightHistory.targetWeight - startingWeight
            // Start 60, target 65, current 67 gives 7 / 5 = 1.4, which the clamp caps at 1.
            if (totalToGain <= 0) 0f else ((weightHistory.currentWeight - startingWeight) / totalToGain).toFloat().coerceIn(0f, 1f)
        }
        else -> 0f
    }

    val colors = LevelTheme.colors

    Column(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(color = colors.screenBackground)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BackIconButton(
                    onClick = onBackClick,
                    color = colors.textPrimary
                )

                Text(
                    text = "Weight",
                    style = titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold),
                    color = colors.textPrimary,
                )
            }

            Icon(
                painter = painterResource(R.drawable.info_circle),
                contentDescription = "Info",
                tint = colors.textSecondary,
                modifier = Modifier
                    .size(18.dp)
                    .clickable { onInfoClick() }
            )
        }

        // weight(1f) lets the list take the height left over after the title row and the button
        // box, which keeps the button visible at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 20.dp)
        ) {
            // The header and its spacer form a single lazy item, so they scroll away together with
            // the entries.
            item {
                WeightProgressHeader(
                    progressText = progressText,
                    progress = progressValue,
                    typography = typography,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                )

                Spacer(modifier = Modifier.height(20.dp))
            }

            // Entries are sorted newest first, so isFirst marks the latest entry and isLast the
            // oldest; the unsorted list's size is valid for isLast because sorting keeps the
            // count.
            itemsIndexed(
                weightHistory.data.sortedByDescending { it.createdAt }
            ) { index, weightData ->
                WeightEntryItem(
                    weightData = weightData,
                    isFirst = index == 0,
                    isLast = index == weightHistory.data.size - 1,
                    typography = typography,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colors.screenBackground)
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 16.dp)
        ) {
            // The arguments are positional, so their order has to match LevelButton's parameter
            // list exactly.
            LevelButton(
                Modifier.fillMaxWidth(),
                RoundedCornerShape(24.dp),
                onUpdateWeightClick,
                LevelBrand.primary,
                0.dp,
                "Update Weight",
                Color.White,
                false,
                labelLarge.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
                BorderStroke(0.dp, Color.Transparent),
                {},
                null,
            )
        }
    }
}

/**
 * toInt truncates toward zero, so only whole values compare equal and print without a decimal, for
 * example 4.0 gives "4" and -3.0 gives "-3". Other values get one rounded decimal, such as 1.26
 * giving "1.3", using the default locale's decimal separator.
 */
fun formatWeight(value: Double): String {
    val intValue = value.toInt()
    return if (value == intValue.toDouble()) intValue.toString() else String.format("%.1f", value)
}

@Composable
fun WeightProgressHeader(
    progressText: String,
    progress: Float,
    typography: Typography,
    modifier: Modifier = Modifier,
) {
    val colors = LevelTheme.colors

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // The progress lambda is read when the ring is drawn, and gapSize 0 keeps the track
            // continuous. Its colour literal is the one used for the timeline dots and connectors.
            CircularProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
                color = Color(0xFF51B7B3),
                strokeWidth = 3.dp,
                trackColor = ProgressTrackColor,
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp
            )

            // The icon sits centred inside the 48dp ring because the Box centres its content.
            Icon(
                painter = painterResource(R.drawable.body_scan),
                contentDescription = "Weight",
                modifier = Modifier.size(22.dp),
                tint = LevelTheme.colors.textPrimary
            )
        }

        // weight(1f) gives the text column all width left after the ring and the 10dp spacing.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = "Weight",
                color = colors.textSecondary,
                style = bodySmall.copy(fontSize = 14.sp)
            )

            SmallSpacer()

            Text(
                text = progressText,
                color = colors.textPrimary,
                style = bodyMedium.copy(fontSize = 16.sp)
            )
        }
    }
}

@Composable
fun WeightEntryItem(
    weightData: WeightDataPoint,
    isFirst: Boolean,
    isLast: Boolean,
    typography: Typography,
    modifier: Modifier = Modifier,
) {
    val colors = LevelTheme.colors

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Timeline: connector above, dot, connector below
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The upper connector keeps its 30dp height even when transparent on the first row, so
            // every dot sits at the same height and the rows line up.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(30.dp)
                    .background(color = if (isFirst) Color.Transparent else Color(0xFF51B7B3))
            )

            Box(
                modifier = Modifier
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(color = Color(0xFF51B7B3))
            )

            // The lower connector is hidden on the last row so the timeline ends at the oldest
            // dot.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(30.dp)
                    .background(color = if (isLast) Color.Transparent else Color(0xFF51B7B3))
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        Column(modifier = Modifier.weight(1f)) {
            // The weight uses Double's default text rather than formatWeight, so a whole value
            // shows with a trailing ".0".
            Text(
                text = "${weightData.weight} kg",
                color = colors.textPrimary,
                style = bodyLarge.copy(fontSize = 18.sp)
            )

            Spacer(
                modifier = Modifier.height(4.dp)
            )

            // The raw string is kept unless parsing succeeds, so anything unreadable is displayed
            // unchanged.
            var dateText = weightData.createdAt
            try {
                // parse reads only the leading date pattern and ignores trailing text; if the
                // start cannot be parsed it throws and the catch below leaves the raw text.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateText)
                if (date != null) {
                    val calendar = Calendar.getInstance()
                    calendar.time = date

                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    // The month is the full name in the device's default locale.
                    val month = SimpleDateFormat("MMMM", Locale.getDefault()).format(date)
                    val year = calendar.get(Calendar.YEAR)
                    // Eleven to thirteen are checked first because their last digits would
                    // otherwise yield "st", "nd" and "rd"; for example 1 gives "st", 12 gives
                    // "th", 22 gives "nd" and 23 gives "rd".
                    val suffix = when {
                        day in 11..13 -> "th"
                        day % 10 == 1 -> "st"
                        day % 10 == 2 -> "nd"
                        day % 10 == 3 -> "rd"
                        else -> "th"
                    }

                    // The result is the ordinal day, full month name and year separated by spaces.
                    dateText = "$day$suffix $month $year"
                }
            } catch (e: Exception) {
                // Unparseable dates are shown as they came
            }

            Text(
                text = dateText,
                color = colors.textSecondary,
                style = bodySmall.copy(fontSize = 14.sp)
            )
        }
    }
}

/**
 * Uses the same parsing and ordinal rules as WeightEntryItem but returns only the ordinal day and
 * month, without the year.
 */
fun formatDate(dateString: String): String {
    return try {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = inputFormat.parse(dateString)

        if (date != null) {
            val calendar = Calendar.getInstance()
            calendar.time = date

            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
            val month = monthFormat.format(date)

            val year = calendar.get(Calendar.YEAR)

            val dayWithSuffix = when {
                day in 11..13 -> "${day}th"
                day % 10 == 1 -> "${day}st"
                day % 10 == 2 -> "${day}nd"
                day % 10 == 3 -> "${day}rd"
                else -> "${day}th"
            }

            "$dayWithSuffix $month"
        } else {
            // A null parse result falls back to the input string.
            dateString
        }
    } catch (e: Exception) {
        // Any parsing failure also returns the input unchanged, so callers always get displayable
        // text.
        dateString
    }
}
