/*
 * Renders a blog card whose colour comes from a server string, falling back to the theme when that
 * string cannot be parsed.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import level.game.level_core.ui.LevelTheme

// A blog banner: the thumbnail (imageHeight dp tall) over the title, on the blog's background
// colour when the server sends one ("#RRGGBB"). A tap on the image calls onClick, on the title
// onTitleClick.
@Composable
fun BlogCard(
    imageHeight: Float,
    imageUrl: String?,
    typography: Typography,
    onClick: () -> Unit,
    title: String?,
    background: String?,
    onTitleClick: () -> Unit,
) {
    // Any failure of parseColor, such as a malformed string, is caught by runCatching and replaced
    // with surface2; a valid "#1A2B3C" becomes that opaque colour.
    val backgroundColor = runCatching { Color(android.graphics.Color.parseColor(background)) }
        .getOrDefault(LevelTheme.colors.surface2)
    // Padding comes before clip and background, so the 20 dp side margins stay outside the rounded
    // card and the colour fills only the clipped shape.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor),
    ) {
        // Only the image area calls onClick, so image and title taps can lead to different places.
        AsyncImage(
            model = imageUrl,
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight.dp)
                .clickable { onClick() },
        )
        // The padding sits inside the clickable, so the 16 dp margin around the title is part of
        // its tap target; a null title shows as empty text.
        Text(
            text = title.orEmpty(),
            style = typography.titleMedium,
            color = LevelTheme.colors.primaryText,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onTitleClick() }
                .padding(16.dp),
        )
    }
}
