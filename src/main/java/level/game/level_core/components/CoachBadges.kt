/*
 * Provides two circular coach-tile badges built the same way, a 22 dp circle with an inset icon,
 * differing only in fill and icon colour.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelBrand

/** The coach tile's primary badge (a trending coach): a star on the brand colour. */
@Composable
fun PrimaryBadge(modifier: Modifier = Modifier) {
    // Padding after size leaves 14 dp of the 22 dp circle for the icon, keeping the star inset
    // from the edge.
    Box(
        modifier = modifier.background(LevelBrand.brandColor, CircleShape).size(22.dp).padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription the badge is decorative to screen readers, so its meaning
        // has to come from the tile's own text.
        Icon(imageVector = Icons.Filled.Star, contentDescription = null, tint = Color.White)
    }
}

/** The coach tile's secondary badge (a followed coach): a tick on white. */
@Composable
fun SecondaryBadge(modifier: Modifier = Modifier) {
    // Same layout as PrimaryBadge with the colours swapped: a white fill and a brand-coloured
    // tick.
    Box(
        modifier = modifier.background(Color.White, CircleShape).size(22.dp).padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = LevelBrand.brandColor)
    }
}
