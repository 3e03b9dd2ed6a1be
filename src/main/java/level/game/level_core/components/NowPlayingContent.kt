/*
 * Builds the content lambda for an AnimatedContent whose target is a Boolean, switching between a
 * narrow icon column and the wide player row. When the target is true it draws only an expand
 * arrow and a music note. When it is false it shows cover art, a one-line title, a play/pause
 * button, a close icon and a progress bar along the bottom edge. Every value is captured when the
 * lambda is built, so new progress, title or playing state appear only through a newly built
 * lambda. Taps are reported only through onPlayPause and onClose.
 */
package level.game.level_core.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_resources.R
import level.game.level_resources.theme.TitleTextStyle

// Content of the now-playing pill: collapsed (icons only) or full (cover, title, controls, progress).
fun NowPlayingContent(
    tintColor: Color,
    expandedState: MutableIntState,
    progress: Float,
    imageUrl: String,
    onPlayPause: () -> Unit,
    onClose: () -> Unit,
    title: String,
    isPlaying: Boolean
): @Composable AnimatedContentScope.(Boolean) -> Unit = { full ->
        if (full) {


                // Icons are spaced evenly down the full height, with 10.dp kept clear at the top
                // and bottom.
                Column(
                    modifier = Modifier.Companion.fillMaxSize().padding(vertical = 10.dp),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Companion.CenterHorizontally
                ) {

                    // The arrow points right when expandedState is negative and left for zero or
                    // any positive value, so the sign of that shared int picks the direction. This
                    // icon has no click handler of its own.
                    Icon(
                        if (expandedState.intValue < 0) Icons.Filled.KeyboardArrowRight else Icons.Filled.KeyboardArrowLeft,
                        contentDescription = "Expand",
                        modifier = Modifier.Companion.size(22.dp),
                        tint = tintColor
                    )

                    // This marker is tinted like the arrow, so both follow tintColor, while the
                    // wide layout uses fixed white.
                    Icon(
                        Icons.Filled.MusicNote,
                        "Music",
                        modifier = Modifier.Companion.size(22.dp),
                        tint = tintColor
                    )

                }


        } else {
            // A Box lets the progress bar align to the bottom start and overlap the row instead of
            // taking its own vertical space.
            Box(
                modifier = Modifier.Companion.fillMaxSize()
            ) {

                // ---------- MAIN PILL CONTENT ----------
                Row(
                    Modifier.Companion.fillMaxSize().padding(start = 10.dp, end = 14.dp),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {

                    // Cover Art
                    imageUrl.loadImageForThisUrl(
                        modifier =
                            Modifier.Companion
                                .shadow(6.dp, RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp)),
                        height = 52.dp,
                        width = 52.dp
                    )


                    // The gaps are fixed: 12.dp after the 52.dp cover. The weighted title column
                    // then takes whatever width the cover, button, close icon and gaps leave.
                    Spacer(Modifier.Companion.width(12.dp))

                    // Text
                    Column(Modifier.Companion.weight(1f), Arrangement.Center) {
                        // Long titles are cut to one line with an ellipsis instead of pushing the
                        // controls off the row.
                        Text(
                            title,
                            color = Color.Companion.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TitleTextStyle
                        )
                    }

                    Spacer(Modifier.Companion.width(8.dp))

                    // This is a 40.dp circular, translucent-black hit area. Clipping before the
                    // background and clickable makes both the fill and the ripple circular.
                    Box(
                        Modifier
                            .Companion
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(Color.Companion.Black.copy(alpha = .2f))
                            .clickable { onPlayPause() },
                        contentAlignment = Alignment.Companion.Center
                    ) {
                        // The icon and its content description both come from isPlaying and show
                        // the action a tap would take: pause while playing, play otherwise.
                        Icon(
                            painter = painterResource(if (isPlaying) R.drawable.pause else R.drawable.play),
                            contentDescription = if (isPlaying) {
                                "Pause"
                            } else {
                                "Play"
                            },
                            modifier = Modifier.Companion.size(20.dp),
                            tint = Color.Companion.White
                        )
                    }

                    Spacer(Modifier.Companion.width(10.dp))

                    // Only the 22.dp icon itself is clickable, so the close target is smaller than
                    // the play/pause circle. The progress bar below clamps progress to 0..1, so
                    // -0.2 draws nothing and 1.5 fills the full width.
                    Icon(
                        Icons.Filled.Close, "Close",
                        modifier = Modifier.Companion.size(22.dp).clickable { onClose() },
                        tint = Color.Companion.White
                    )
                }

                // ---------- PROGRESS BAR ----------
                Box(
                    modifier = Modifier.Companion.align(Alignment.Companion.BottomStart)
                        .fillMaxWidth(progress.coerceIn(0f, 1f))
                        .height(3.dp)
                        .background(
                            Color.Companion.White,
                            RectangleShape
                        )
                )


            }
        }
}
