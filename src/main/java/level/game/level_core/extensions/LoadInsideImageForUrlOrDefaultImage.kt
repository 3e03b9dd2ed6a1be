package level.game.level_core.extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.game.level_core.ui.LevelTheme

/**
 * The image at url filling the given modifier's bounds, or, when there is none, a plain tile in
 * the card colour. activityType names the kind of activity the image belongs to.
 */
@Composable
fun LoadInsideImageForUrlOrDefaultImage(
    modifier: Modifier,
    url: String?,
    activityType: Int,
) {
    if (url.isNullOrBlank()) {
        Box(modifier = modifier.background(LevelTheme.colors.surface2))
    } else {
        loadImageForThisUrl(url = url, modifier = modifier)
    }
}
