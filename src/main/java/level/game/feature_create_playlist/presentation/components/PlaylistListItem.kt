package level.game.feature_create_playlist.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme

/**
 * Numbered row of a see-all playlist list: [position], then the activity's playlist card, shown as
 * selected when [selectedActivities] holds it (by id). A tap calls [onCardClick].
 */
@Composable
fun PlaylistListItem(
    activity: ActivityResponse,
    position: Int,
    largeTextStyle: Typography,
    onCardClick: () -> Unit,
    selectedActivities: List<ActivityResponse>,
) {
    Row(Modifier.padding(horizontal = 20.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("$position", modifier = Modifier.width(28.dp), style = largeTextStyle.titleMedium, color = LevelTheme.colors.onSurface)
        PlaylistActivityCard(
            activity = activity,
            typography = largeTextStyle,
            selected = selectedActivities.any { it.id == activity.id },
            onSelected = { onCardClick() },
        )
    }
}
