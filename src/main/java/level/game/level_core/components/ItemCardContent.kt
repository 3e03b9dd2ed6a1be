/*
 * Draws one of two card layouts as a composable whose Any argument is ignored, so only the
 * constructor values decide what appears. variant picks the layout on every recomposition, and
 * both layouts send taps to the single onClick callback. All colours come from the LevelTheme and
 * LevelBrand composition locals, so the card follows whichever theme is provided above it.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.labelLarge

/**
 * Card content picked by [variant]: 0 draws a list item with a label, an arrow and a divider,
 * any other value draws a clickable card holding the image loaded from [text].
 */
internal class ItemCardContent(
    private val variant: Int,
    private val text: String,
    private val onClick: () -> Unit
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // Only 0 is matched. For example, variant 1, -1 or 7 all fall through to the image card,
        // so a new layout needs its own branch placed before else.
        when (variant) {
            0 -> {
                // The same 20.dp rounded shape is used for clip, background and border, so the
                // fill and the outline line up with the clipped corners. bounceClick is the
                // outermost modifier.
                Row(
                    modifier = Modifier
                        .bounceClick { onClick() }
                        .clip(RoundedCornerShape(20.dp))
                        .background(LevelTheme.current.cardBackground, RoundedCornerShape(20.dp))
                        .border(1.dp, LevelTheme.current.outline, RoundedCornerShape(20.dp))
                        .padding(horizontal = 15.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Here text is shown as the label, while the other branch passes the same
                    // string to loadImageForThisUrl.
                    Text(
                        text = text,
                        style = labelLarge,
                        color = LevelBrand.current,
                    )
                    VerticalSpacer()
                    // The icon is tinted with the same brand colour as the label and drawn at a
                    // fixed 15.dp.
                    Image(
                        painter = painterResource(2131231614),
                        contentDescription = "",
                        modifier = Modifier.size(15.dp),
                        colorFilter = ColorFilter.tint(LevelBrand.current)
                    )
                }
                // The spacer and divider sit outside the Row and are emitted as its siblings, so
                // where they end up depends on the layout that invokes this block.
                SmallSpacer()
                // The divider's size is set explicitly to 2.dp by 30.dp. Its background paints it
                // in the same outline colour as the card border.
                Divider(
                    modifier = Modifier.width(2.dp).height(30.dp).background(LevelTheme.current.outline)
                )
            }

            else -> {
                // fillMaxSize makes the card take all the space its parent offers. Arrangement and
                // alignment centre the image both vertically and horizontally.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .clickable { onClick() }
                        .background(LevelTheme.current.cardBackground, RoundedCornerShape(10.dp))
                        .padding(10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The Column, this 30.dp Box and the image loader are each given onClick, so
                    // they all lead to the same callback.
                    Box(modifier = Modifier.size(30.dp).clickable { onClick() }) {
                        // ColorFilter.tint replaces the image's colours with iconTint at 0.8
                        // alpha, so the loaded image shows as a single, slightly translucent
                        // colour at 30.dp by 30.dp.
                        text.loadImageForThisUrl(
                            width = 30.dp,
                            height = 30.dp,
                            onClick = { onClick() },
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(
                                LevelTheme.current.iconTint.copy(alpha = .8f)
                            )
                        )
                    }
                }
            }
        }
    }
}
