/*
 * Draws a bottom-sheet card that presents one meditation technique, as content for an
 * AnimatedVisibility whose scope it receives but does not read. An outer Box stacks three layers:
 * the sheet anchored to the bottom, a circular technique image pulled up to straddle the sheet's
 * top edge, and a close control at the top right. The description arrives as HTML, is parsed with
 * Html.fromHtml in compact mode and is shown in a platform TextView through AndroidView, because
 * Compose Text does not render a Spanned. User input leaves only through onExploreClick and
 * onCloseClick.
 */
package level.game.feature_mind.presentation.screens

import android.text.Html
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.PrimaryButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.ButtonColor
import level.game.level_core.ui.GlowColor
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.RingColor
import level.game.level_resources.theme.displayMedium
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleSmall

/**
 * textColor is a packed ARGB value held as a Long and narrowed with toInt before it reaches the
 * TextView. For example, 0xFFFFFFFF becomes -1, which is the same opaque white as an int.
 */
class TechniqueContent(
    private val onExploreClick: () -> Unit,
    private val techniqueName: String,
    private val descriptionHtml: String,
    private val textColor: Long,
    private val imageUrl: String,
    private val onCloseClick: () -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // Children of a Box draw in declaration order, so the image and the close control are
        // painted over the sheet. The empty clickable keeps taps on the sheet from reaching the
        // dismissing backdrop.
        Box(
            Modifier.clickable(interactionSource = null, indication = null) {}
        ) {
            // Wrapper with no size of its own, pinned to the bottom center of the outer Box.
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
            ) {
                // Clip precedes background, so the rectangular surface fill takes the 30dp rounded
                // top corners and keeps square bottom corners.
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(
                                topStart = 30.dp, topEnd = 30.dp, bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .background(LevelTheme.colors.surface, shape = RectangleShape)
                ) {
                    // The 60dp top padding matches how far the image group reaches below the top
                    // edge (see the image Box), so the heading starts just beneath the image.
                    Column(
                        modifier = Modifier.padding(top = 60.dp, start = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            modifier = Modifier,
                            text = "Technique:",
                            color = LevelTheme.colors.onSurface,
                            style = titleSmall.copy(
                                fontSize = 16
                                    .sp
                            )
                        )
                        SmallSpacer()
                        Text(
                            modifier = Modifier,
                            text = techniqueName,
                            color = LevelTheme.colors.onSurface,
                            style = displayMedium.copy(
                                fontSize = 25
                                    .sp
                            )
                        )
                        // Parsed again on each recomposition. Compact mode separates block
                        // elements with single line breaks instead of blank lines.
                        val htmlData = Html.fromHtml(
                            descriptionHtml,
                            Html.FROM_HTML_MODE_COMPACT
                        )
                        SmallSpacer()
                        // factory creates the TextView once, and update applies the parsed text
                        // and the narrowed color to that view.
                        AndroidView(
                            factory = { context ->
                                TextView(context)
                            },
                            modifier = Modifier.padding(top = 0.dp, end = 20.dp),
                            update = {
                                it.text = htmlData
                                it.setTextColor(textColor.toInt())
                            }
                        )
                        // The button is drawn over the lower part of this Box. These trailing
                        // spacers lengthen the column so that the covered area holds blank space
                        // rather than text.
                        LargeSpacer()
                        SmallSpacer()
                    }
                    // Bottom-aligned in the same Box as the column, so it overlaps the column's
                    // end. The 0dp border in the button color adds no visible stroke.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(
                                start = 20.dp, end = 20.dp,
                                bottom = 20.dp
                            ),
                        onClick = {
                            onExploreClick()
                        },
                        buttonColor = ButtonColor,
                        text = "Explore Meditations",
                        textStyle = labelLarge,
                        border = BorderStroke(
                            width = 0.dp,
                            ButtonColor
                        )
                    )
                }
            }
            // The group is 130dp tall: the 120dp glow plus 10dp of top padding. offset moves it
            // 70dp up without changing layout, so its content spans from 60dp above to 60dp below
            // the outer Box's top edge.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = (-70).dp)
                    .padding(top = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                // Three evenly spaced stops keep the glow solid over the top 60dp and fade it to
                // transparent across the bottom 60dp.
                Box(
                    modifier = Modifier
                        .size(120.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    GlowColor,
                                    GlowColor,
                                    Color.Transparent
                                )
                            )
                        )
                )
                // The 5dp padding sits inside the 2dp gradient ring, leaving a gap around the
                // 100dp image and making this box 110dp across.
                Box(
                    modifier = Modifier
                        .border(
                            2.dp,
                            Brush.horizontalGradient(
                                colors = listOf(
                                    RingColor,
                                    RingColor.copy(alpha = 0.1f),
                                    Color(0xFF3F227A)
                                )
                            ),
                            CircleShape
                        )
                        .padding(5.dp)
                ) {
                    // Receives a modifier that clips to a circle, plus two 100dp values. The
                    // transparent 2dp border draws nothing visible.
                    imageUrl.loadImageForThisUrl(
                        Modifier
                            .clip(CircleShape)
                            .border(BorderStroke(2.dp, Color.Transparent), CircleShape),
                        100.dp,
                        100.dp
                    )
                }
            }
            // The translucent circle is 45dp across: the 25dp icon plus 10dp of padding on each
            // side.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 20.dp, end = 20.dp)
                    .background(LevelTheme.colors.background.copy(alpha = 0.7f), CircleShape)
            ) {
                // clickable comes after padding and size in the chain, so only the 25dp icon area
                // responds. Taps on the 10dp rim of the circle do not call onCloseClick.
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(10.dp)
                        .size(25.dp)
                        .clickable {
                            onCloseClick()
                        },
                    tint = LevelTheme.colors.onSurface
                )
            }
        }
    }
}
