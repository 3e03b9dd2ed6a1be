package level.game.level_core.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/**
 * Full-width banner of [height] showing [imageUrl]; the [placeHolder] drawable shows while it loads
 * and if it fails, and [tint] fills the space when the drawable is missing.
 */
@Composable
fun BannerImage(placeHolder: Int, tint: Color, height: Dp, contentScale: ContentScale, imageUrl: String) {
    val placeholder = if (placeHolder != 0) painterResource(placeHolder) else ColorPainter(tint)
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().height(height),
        placeholder = placeholder,
        error = placeholder,
        contentScale = contentScale,
    )
}
