/*
 * Renders the plan summary from values the caller prepares; apart from string formatting, nothing
 * is computed here. A card shows three stats side by side: journey's weight change with the unit,
 * its workout count, and goalAchievedPercentage. Two optional footers follow, each drawn only when
 * non-null. Done and Share pass straight to their callbacks. A weighted spacer keeps both buttons
 * at the bottom of the column.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * The end of a workout plan: the title and subtitle, the weight lost or gained and the workouts done
 * over the plan, how much of the goal was achieved, the footer texts, and the done and share buttons.
 */
@Composable
fun WorkoutPlannerFinalScreen(
    title: String,
    subtitle: String,
    journey: WorkoutJourneyData,
    unit: String,
    goalAchievedPercentage: Int,
    footerMessage: String?,
    footerEmoji: BottomInfoData?,
    onDone: () -> Unit,
    onShare: () -> Unit,
    typography: Typography = MaterialTheme.typography,
    modifier: Modifier = Modifier,
) {
    val colors = LevelTheme.colors
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Spacer(Modifier.height(40.dp))
        Text(text = title, style = typography.headlineMedium, color = colors.textPrimary, textAlign = TextAlign.Center)
        Text(text = subtitle, style = typography.bodyLarge, color = colors.textSecondary, textAlign = TextAlign.Center)
        // SpaceEvenly gives the three stat columns equal gaps however wide their texts are.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(colors.cardBackground)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The number and the unit are joined with a space, so a weightLost printing as 4
                // with unit "kg" reads "4 kg". The caption is "Weight " followed by
                // weightChangeType, so the same slot can describe either direction of change.
                Text(text = "${journey.weightLost} $unit", style = typography.titleLarge, color = colors.textPrimary)
                Text(text = "Weight ${journey.weightChangeType}", style = typography.bodySmall, color = colors.textSecondary)
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = journey.workoutCount.toString(), style = typography.titleLarge, color = colors.textPrimary)
                Text(text = "Workouts", style = typography.bodySmall, color = colors.textSecondary)
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The percentage is printed as given, so 80 reads "80%". Values above 100 also
                // appear as they are.
                Text(text = "$goalAchievedPercentage%", style = typography.titleLarge, color = colors.textPrimary)
                Text(text = "Goal achieved", style = typography.bodySmall, color = colors.textSecondary)
            }
        }
        // footerEmoji adds its title and subtitle lines. When it is null, both lines are skipped.
        footerEmoji?.let {
            Text(text = it.title, style = typography.titleMedium, color = colors.textPrimary, textAlign = TextAlign.Center)
            Text(text = it.subtitle, style = typography.bodyMedium, color = colors.textSecondary, textAlign = TextAlign.Center)
        }
        // footerMessage is independent of footerEmoji, so both footers can show together, one
        // after the other.
        footerMessage?.let {
            Text(text = it, style = typography.bodyMedium, color = colors.textSecondary, textAlign = TextAlign.Center)
        }
        Spacer(Modifier.weight(1f))
        // Done and Share only forward their clicks; neither logs an event or leaves the screen on
        // its own.
        Button(
            onClick = onDone,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = LevelBrand.primary)
        ) {
            Text(text = "Done", style = typography.labelLarge)
        }
        OutlinedButton(onClick = onShare, modifier = Modifier.fillMaxWidth()) {
            Text(text = "Share", style = typography.labelLarge, color = colors.textPrimary)
        }
    }
}
