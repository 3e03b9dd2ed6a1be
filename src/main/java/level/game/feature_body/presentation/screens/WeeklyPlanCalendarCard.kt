/*
 * Draws a stateless card from values its caller computes: the range text, the WorkoutDay entries
 * laid out as evenly spread columns, and a week total. The total is shown as given rather than
 * summed from the days. The only action is onStartWorkout, passed straight to the button.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import level.game.feature_body.data.WorkoutDay
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * The calories page's week card: the week's date range, each day's burnt calories (today in the brand
 * colour), the week's total, and the button that starts today's workout.
 */
@Composable
fun WeeklyPlanCalendarCard(
    weekDays: List<WorkoutDay>,
    weekRangeText: String,
    totalBurnt: Int,
    onStartWorkout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors
    // The caller's modifier comes first, then the card's padding, clip and background. So the
    // first padding sits outside the rounded card and the second one inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(colors.cardBackground)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = weekRangeText, style = typography.titleSmall, color = colors.textPrimary)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // There is one column per entry, in list order. SpaceBetween spreads the columns
            // across the full width whatever their count.
            weekDays.forEach { day ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Only the first three characters of the day name show, so "Monday" gives
                    // "Mon" and shorter names stay whole. The entry flagged today uses the brand
                    // primary colour for both its name and its number.
                    Text(
                        text = day.day.take(3),
                        style = typography.labelSmall,
                        color = if (day.today) LevelBrand.primary else colors.textSecondary
                    )
                    Text(
                        text = day.burnt.toString(),
                        style = typography.labelMedium,
                        color = if (day.today) LevelBrand.primary else colors.textPrimary
                    )
                }
            }
        }
        // totalBurnt is printed as passed and is not checked against the days' burnt values.
        Text(text = "$totalBurnt kcal burnt this week", style = typography.bodyMedium, color = colors.textSecondary)
        Button(
            onClick = onStartWorkout,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = LevelBrand.primary)
        ) {
            Text(text = "Start Workout", style = typography.labelLarge)
        }
    }
}
