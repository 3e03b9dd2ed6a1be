/*
 * Draws the coach's opening screen: a fixed glow band at the top and, only when a quote is given,
 * the quote with a reply pill below it. Children of the outer Box stack in order, so the glow is
 * drawn first and the quote column lies over it. Taps on the pill go straight to the caller's
 * onReplyClicked.
 */
package level.game.feature_personal_coach.ui.components

import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelColors
import level.game.level_resources.R
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodyMedium

@Composable
fun CoachInitialView(
    modifier: Modifier = Modifier,
    title: String,
    quote: String,
    colors: LevelColors,
    onReplyClicked: () -> Unit,
) {
    // Fills whatever space the caller's modifier allows; the glow box overrides the TopStart
    // default with its own TopCenter alignment.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Glow background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .padding(20.dp)
                .align(Alignment.TopCenter),
            contentAlignment = Alignment.TopStart
        ) {
            // The glow uses fixed brand colours rather than the passed-in palette, so it looks the
            // same under any LevelColors.
            GlowBackground(
                startColor = LevelBrand.primary,
                endColor = LevelBrand.accent,
            )
        }
        // With an empty quote only the glow is shown, and there is no reply button to tap.
        if (quote.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer and the one at the bottom split the leftover height 0.9 to 0.1, so
                // with 500dp free about 450dp sit above the quote and 50dp below the button,
                // keeping the content near the bottom.
                Spacer(modifier = Modifier.weight(0.9f, fill = true))
                Text(
                    text = quote,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colors.textPrimary,
                    fontSize = 20.sp,
                    lineHeight = 30.sp,
                    textAlign = TextAlign.Center,
                    style = bodyLarge
                )

                // Reply button
                Spacer(modifier = Modifier.height(20.dp))
                // The border comes before the click and the padding, so the outline and the tap
                // area both enclose the inner padding.
                Row(
                    modifier = Modifier
                        .border(1.dp, colors.textPrimary, RoundedCornerShape(24.dp))
                        .bounceClick { onReplyClicked() }
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Reply",
                        color = colors.textPrimary,
                        fontSize = 14.sp,
                        style = bodyMedium
                    )
                    // The icon has no content description, so accessibility services read only the
                    // "Reply" text.
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp),
                        tint = colors.textPrimary,
                    )
                }
                Spacer(modifier = Modifier.weight(0.1f, fill = true))
            }
        }
    }
}
