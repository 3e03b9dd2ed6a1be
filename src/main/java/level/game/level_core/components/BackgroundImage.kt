/*
 * Draws a fixed-height, full-width drawable for use behind a screen header.
 */
package level.game.level_core.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/** A full-width header background: the drawable cropped to the given height over backgroundColor. */
@Composable
fun BackgroundImage(drawableRes: Int, backgroundColor: Color, height: Dp) {
    // Crop fills both width and height and cuts off whatever overflows; backgroundColor shows only
    // where the drawable leaves transparent pixels.
    Image(
        painter = painterResource(drawableRes),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(backgroundColor)
    )
}
