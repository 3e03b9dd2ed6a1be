package level.game.feature_my_subscription.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.components.LevelButton
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * Body of the final cancel screen: what the user has done so far, then "Keep my plan"
 * (keepMyPlan) and "Cancel subscription". While a cancellation offer can be bought and shown
 * (enabled), cancelling first shows the offer sheet (showOffer); otherwise it cancels at once.
 * eventHelper is taken as the screen passes it; the actions log their own clicks.
 */
@Composable
fun CancelSubsMemeContent(
    state: UserStatsUiState,
    enabled: Boolean,
    eventHelper: EventHelper,
    keepMyPlan: () -> Unit,
    onCancelSubscription: () -> Unit,
    showOffer: () -> Unit
) {
    val colors = LevelTheme.colors
    val typography = MaterialTheme.typography
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Text(
            text = "Are you sure you want to cancel?",
            style = typography.titleLarge,
            color = colors.textPrimary
        )
        val activities = state.userStats?.totalActivities ?: 0
        if (activities > 0) {
            Text(
                text = "You have completed $activities activities so far.",
                style = typography.bodyMedium,
                color = colors.onSurfaceMuted
            )
        }
        LevelButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = keepMyPlan,
            text = "Keep my plan",
            textColor = colors.surface,
            backgroundColor = LevelBrand.accent
        )
        LevelButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { if (enabled) showOffer() else onCancelSubscription() },
            text = "Cancel subscription",
            textColor = colors.textPrimary,
            backgroundColor = colors.background,
            border = BorderStroke(1.5.dp, colors.border)
        )
    }
}
