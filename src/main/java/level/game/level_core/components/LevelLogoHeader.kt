/*
 * Draws a fixed-height coloured band holding a 96.dp logo and, when there is one, a centred line
 * of banner text under it. The logo and text are centred together as one block in the band.
 */
package level.game.level_core.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall

/**
 * A header of [bannerHeight] painted [color], with the logo [imageId] centred and the [banner]
 * text under it when there is one.
 */
@Composable
fun LevelLogoHeader(imageId: Int, color: Color, bannerHeight: Dp, banner: String) {
    // The height stays bannerHeight whether or not banner is empty. With text, the centred block
    // is taller, so the logo sits higher than it does without text.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .height(bannerHeight)
            .background(color, RectangleShape)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // contentDescription is null, so accessibility services pass over the logo.
            Image(
                painter = painterResource(imageId),
                contentDescription = null,
                modifier = Modifier.size(96.dp)
            )
            if (banner.isNotEmpty()) {
                // The text colour is fixed to LevelTheme's onSurface and does not follow color.
                // The 20.dp side padding keeps wrapped lines off the band's edges.
                Text(
                    text = banner,
                    style = bodySmall,
                    color = LevelTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 8.dp, start = 20.dp, end = 20.dp)
                )
            }
        }
    }
}
