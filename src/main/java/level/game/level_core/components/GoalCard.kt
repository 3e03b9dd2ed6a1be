package level.game.level_core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleMedium

/**
 * A goal's card in a list: its picture across the card's width (half as high, rounded 15dp), the
 * title and up to two lines of description under it. Tapping anywhere on it runs onClick.
 */
@Composable
fun GoalCard(
    thumbnailUrl: String?,
    width: Dp,
    title: String?,
    description: String?,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .width(width)
            .clickable { onClick() }
    ) {
        loadImageForThisUrl(thumbnailUrl, width = width, height = width / 2, onImageClicked = onClick, cornersRoundedBy = 15.dp)
        Spacer(Modifier.height(10.dp))
        Text(text = title.orEmpty(), style = titleMedium, color = LevelTheme.colors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (!description.isNullOrEmpty()) {
            Spacer(Modifier.height(4.dp))
            Text(text = description, style = bodySmall, color = LevelTheme.colors.textSecondary, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}
