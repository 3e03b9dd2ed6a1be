/*
 * Draws a compact now-playing bar. A full-screen Box pins a clickable column to its bottom edge;
 * the column holds a linear progress bar above a row of artwork, two text lines and four icon
 * buttons. Each button calls its own callback, and a tap elsewhere on the bar calls onClick. All
 * shown state comes from parameters, so the bar changes only when the caller passes new progress,
 * texts or isPlaying.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import level.game.level_core.ui.LevelTheme

// The bar of the playing track at the bottom of the main screens, bottomPadding above the bottom
// edge: progress (0..1), image, name and subtitle; previous, play/pause, next and close; a tap
// elsewhere opens the player. The caller's two trailing flags (false) change nothing here.
@Composable
fun MiniMusicPlayer(
    modifier: Modifier,
    progress: Float,
    imageUrl: String,
    name: String,
    subtitle: String?,
    isPlaying: Boolean,
    onPrevious: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    onClose: () -> Unit,
    onClick: () -> Unit,
    bottomPadding: Dp,
    flag1: Boolean,
    flag2: Boolean,
) {
    // The Box fills the screen only to align the bar at BottomCenter; bottomPadding lifts the bar
    // that far above the bottom edge.
    Box(Modifier.fillMaxSize().padding(bottom = bottomPadding), contentAlignment = Alignment.BottomCenter) {
        // The caller's modifier goes on the column, not the Box, so its size and shape apply to
        // the bar itself. clickable follows background, so the whole painted bar is the tap target
        // for onClick.
        Column(modifier.background(LevelTheme.colors.surface2).clickable { onClick() }) {
            // progress is read through a lambda and is expected in 0..1, so 0.5f fills half the
            // width.
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
            Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                // The image loads asynchronously from imageUrl; cropping to a 40 dp square with 8
                // dp corners keeps the row's height the same for images of any aspect ratio.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)),
                )
                // weight(1f) gives the texts whatever width the image and four buttons leave. A
                // long name is therefore ellipsized on one line instead of pushing the buttons
                // off.
                Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
                    Text(name, color = LevelTheme.colors.primaryText, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // A null subtitle leaves only the name. The subtitle is limited to one line
                    // but has no ellipsis, so its overflow is cut off.
                    if (subtitle != null) Text(subtitle, color = LevelTheme.colors.primaryText, style = MaterialTheme.typography.bodySmall, maxLines = 1)
                }
                IconButton(onClick = onPrevious) { Icon(Icons.Filled.SkipPrevious, "Previous", tint = LevelTheme.colors.primaryText) }
                IconButton(onClick = onPlayPause) {
                    // The icon and its description follow isPlaying: Pause while playing, Play
                    // otherwise. The same onPlayPause runs in both cases.
                    Icon(if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (isPlaying) "Pause" else "Play", tint = LevelTheme.colors.primaryText)
                }
                IconButton(onClick = onNext) { Icon(Icons.Filled.SkipNext, "Next", tint = LevelTheme.colors.primaryText) }
                IconButton(onClick = onClose) { Icon(Icons.Filled.Close, "Close", tint = LevelTheme.colors.primaryText) }
            }
        }
    }
}
