/*
 * Shows a full-screen congratulation for a finished planner week, with a close button at the top
 * and a start-next-week button at the bottom. A page visit is logged when the screen enters
 * composition. The button logs its own click before calling the caller's callbacks. Text styles
 * come from the typography parameter, which defaults to the theme's.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * The end of a planner week: congratulates on week [weekNumber] and offers the next week. The visit is
 * logged once with [imFrom].
 */
@Composable
fun WorkoutPlannerCompletionScreen(
    weekNumber: Int,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onStartNextWeek: () -> Unit,
    imFrom: String,
    eventHelper: EventHelper,
    typography: Typography = MaterialTheme.typography,
    modifier: Modifier = Modifier,
) {
    val colors = LevelTheme.colors
    // Keyed on Unit, the effect runs once per entry into composition, not on recomposition. So a
    // later change to weekNumber is not logged again while the screen stays shown.
    LaunchedEffect(Unit) {
        eventHelper.pageVisitEvent("Weekly Workout Completion", imFrom, weekNumber.toString())
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The weighted spacer pushes the close button to the right end of the row.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = colors.textPrimary)
            }
        }
        Spacer(Modifier.height(40.dp))
        Text(
            text = "Week $weekNumber complete!",
            style = typography.headlineMedium,
            color = colors.textPrimary,
            textAlign = TextAlign.Center
        )
        Text(
            text = "Great work — keep the streak going with next week's plan.",
            style = typography.bodyLarge,
            color = colors.textSecondary,
            textAlign = TextAlign.Center
        )
        // This weighted spacer takes all leftover height, which pins the button to the bottom of
        // the screen.
        Spacer(Modifier.weight(1f))
        // The order is fixed: the click is logged, onStartNextWeek runs, and only then does onBack
        // leave the screen. onClose is not called here.
        Button(
            onClick = {
                eventHelper.buttonClickedEvent("Start Next Week", "Weekly Workout Completion")
                onStartNextWeek()
                onBack()
            },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = LevelBrand.primary)
        ) {
            Text(text = "Start Next Week", style = typography.labelLarge)
        }
    }
}
