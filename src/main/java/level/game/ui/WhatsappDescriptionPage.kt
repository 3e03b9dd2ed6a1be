/*
 * Builds a static full-screen Compose page that promotes a WhatsApp group: a cropped header
 * picture, then a gradient-backed section where a rounded card is laid over a tall picture. The
 * card holds a heading and four benefit rows. Each row is drawn by BenefitRow from an icon
 * resource and a string. Nothing is read from state, so the page renders the same on every
 * composition.
 */
package level.game.ui

import level.game.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.ui.surfaceColor
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelMedium
import unnamed.LocalLevelContext

@Composable
fun WhatsappDescriptionPage() {
    val context = LocalLevelContext.current
    Column(
        modifier = Modifier.fillMaxSize().background(surfaceColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed 250dp height with Crop scaling fills the full width and trims whatever overflows,
        // so the header keeps the same height on any screen width.
        Image(
            painter = painterResource(id = R.drawable.paywall_top),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            contentScale = ContentScale.Crop
        );
        //middle
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.background(
                Brush.verticalGradient(
                    0.45f to Color(0xFF2D3E48),
                    1.0f to Color(0xFF51B7B3),
                    startY = 0.0f,
                )
            )
        )
        {
            // Declared first, so it sits beneath the card in the Box, and its 600dp height is what
            // sizes the gradient section, since the card is only overlaid.
            Image(
                painter = painterResource(id = R.drawable.level_step_tricks),
                contentDescription = "",
                modifier = Modifier.height(600.dp).fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // Padding comes before clip, so the 20dp margins on the start, top and end stay
            // outside the rounded shape. Only the inner area is clipped to 20dp corners and filled
            // with surfaceColor.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .clip(
                        RoundedCornerShape(20.dp)
                    )
                    .background(
                        surfaceColor,
                    ),

                ) {
                // spacedBy puts 10dp between the heading and each row. The vertical padding adds
                // another 10dp above the first child and below the last.
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier

                        .padding(horizontal = 0.dp, vertical = 10.dp)
                ) {
                    // The explicit 20.sp fontSize takes precedence over the size in labelMedium,
                    // while the rest of that style still applies.
                    Text(
                        modifier = Modifier

                            .padding(start = 30.dp, top = 20.dp, end = 20.dp),
                        text = "Join other like minded people who have invested in themselves and want to grow.",
                        color = Color.White,
                        style = labelMedium,
                        fontSize = 20.sp
                    )

                    // The four rows appear in call order, top to bottom. Each pairs a drawable
                    // with a localized string.
                    BenefitRow(iconRes = R.drawable.icons_star, description = stringResource(R.string.upsell_whatsapp_ideas))
                    BenefitRow(iconRes = R.drawable.icons_goals, description = stringResource(R.string.upsell_whatsapp_taskattacks))
                    BenefitRow(iconRes = R.drawable.icons_mummy, description = stringResource(R.string.upsell_whatsapp_never_alone))
                    BenefitRow(iconRes = R.drawable.level_nav_rouine, description = stringResource(R.string.upsell_whatsapp_practical_solutions))
                }

            }
        }
    }
}

/**
 * Lays out one benefit line: a circular icon badge on the start side, with its description to the
 * right, centered vertically against it.
 */
@Composable
fun BenefitRow(iconRes: Int, description: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip to CircleShape comes before the background, so surfaceColor fills a circle
        // rather than a square behind the icon.
        Box(
            contentAlignment = Alignment.TopStart, modifier = Modifier
                .clip(CircleShape)
                .background(
                    surfaceColor,
                )

        ) {
            // Size is applied before padding, so the badge is 80dp across and the icon is drawn in
            // the inner 60dp.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = Modifier.size(80.dp).padding(10.dp)
            )
        }
        // No width limit is set here, so long text takes whatever width is left in the row after
        // the 80dp badge.
        Text(
            text = description,
            color = Color.White,
            style = bodySmall
        )
    }
}
