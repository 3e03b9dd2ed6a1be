package level.game.feature_create_playlist.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme

/** The add/remove toggle of a playlist row: a check when [selected], else a plus; a tap reports [activity]. */
@Composable
fun ActivityContent(activity: ActivityResponse, selected: Boolean, onClick: (ActivityResponse) -> Unit) {
    IconButton(onClick = { onClick(activity) }) {
        Icon(
            if (selected) Icons.Filled.Check else Icons.Filled.Add,
            contentDescription = if (selected) "Remove from playlist" else "Add to playlist",
            tint = LevelTheme.colors.onSurface,
        )
    }
}
