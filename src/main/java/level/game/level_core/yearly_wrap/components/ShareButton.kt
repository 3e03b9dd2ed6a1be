/*
 * Draws a full-width share row: a white share icon and a white "Share this story" label, centred
 * side by side inside a box that stays clear of system bars and cutouts. The caller's modifier
 * comes first in the chain, so anything it adds, such as a click handler or a background, covers
 * the whole padded area.
 */
package level.game.level_core.yearly_wrap.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.R
import level.game.level_core.components.Spacer15
import level.game.level_resources.theme.bodySmall

@Composable
fun ShareButton(typography: Typography, modifier: Modifier) {
    // safeDrawingPadding is applied before the 20dp horizontal padding, so the side margin is
    // added on top of the system inset rather than overlapping it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .safeDrawingPadding()
            .padding(horizontal = 20.dp)
    ) {
        // Fills the padded box's width and centres icon and label both ways; 13dp keeps them off the
        // top and bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 13.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description gives screen readers a name for the icon, which has no text
            // of its own.
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = "Share",
                modifier = Modifier.size(21.dp),
                tint = Color.White
            )
            Spacer15()
            // The style starts from the theme's bodySmall and overrides only colour, size and
            // font, so its other settings, such as line height, still apply.
            Text(
                text = "Share this story",
                style = bodySmall.copy(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.barlow_medium))
                )
            )
        }
    }
}
