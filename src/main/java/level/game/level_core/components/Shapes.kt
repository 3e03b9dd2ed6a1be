/*
 * Provides two small composables. The first draws the cloud drawable stretched to whatever bounds
 * the caller's modifier gives it, and the second draws a row of three equal colored tiles whose
 * third tile is cut with the Triangle outline from this package.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.R
import level.game.level_core.ui.ShapeCircleColor
import level.game.level_core.ui.ShapeSquareColor
import level.game.level_core.ui.ShapeTriangleColor

@Composable
fun CloudImage(modifier: Modifier) {
    // FillBounds scales each axis independently, so a modifier whose aspect ratio differs from the
    // drawable's distorts the image instead of cropping it.
    Image(
        painter = painterResource(id = R.drawable.cloud_img),
        contentDescription = "Cloud",
        contentScale = ContentScale.FillBounds,
        modifier = modifier
    )
}

// A square, a circle and a triangle of the same size, side by side
@Composable
@JvmName("ShapeRow") // Java restart blocks call it by this name
fun ShapeRow(width: Dp, spacing: Dp = 5.dp) {
    // The row measures three widths plus two spacings, so width 20 dp with the default spacing
    // gives 3×20 + 2×5 = 70 dp.
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier
            .size(width)
            .background(ShapeSquareColor))
        Box(modifier = Modifier
            .size(width)
            .clip(CircleShape)
            .background(ShapeCircleColor))
        // The clip comes before the background so the fill is cut to the triangle; swapping the
        // two would paint the whole square.
        Box(modifier = Modifier
            .size(width)
            .clip(Triangle())
            .background(ShapeTriangleColor))
    }
}
