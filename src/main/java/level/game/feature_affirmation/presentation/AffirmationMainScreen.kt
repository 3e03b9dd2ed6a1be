/*
 * Shows an introductory affirmations screen whose only input is the callback run when its single
 * button is pressed. The screen keeps no state and reads the banner size from the
 * `LocalLevelContext` composition local. A banner image sits at the top. Below it, a gradient
 * panel fills the rest of the height and holds a two-tone headline, a line of text from string
 * resources, and a button pinned to the panel's bottom.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text

import level.game.feature_affirmation.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.ImageBackground
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.TallSpacer
import level.game.level_core.ui.backgroundColor
import level.game.level_core.ui.buttonColor
import level.game.level_core.ui.gradientEnd
import level.game.level_core.ui.gradientStart
import level.game.level_core.ui.highlightEnd
import level.game.level_core.ui.highlightStart
import level.game.level_resources.R as ResR
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.labelSmall
import unnamed.LocalLevelContext

/**
 * Each click on the bottom button calls `onStartNowClicked`. The screen does nothing else in
 * response to input.
 */
@Composable
fun AffirmationMainScreen(
    onStartNowClicked: () -> Unit,
) {
    val levelContext = LocalLevelContext.current
    // The banner takes half of the context's maximum banner height. For example, a maximum of 300
    // gives a banner of 150.
    val bannerHeight = levelContext.maxBannerHeight * 0.50f

    // The outer box and the inner column both paint `backgroundColor`, so that color shows
    // wherever the banner and panel leave space.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = backgroundColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The banner's background is `gradientStart`, the same color the panel below begins
            // with, so the two meet without a visible color change.
            ImageBackground(
                drawableResourceId = ResR.drawable.things_bg,
                backgroundColor = gradientStart,
                height = bannerHeight,
            )
            // `weight(1f)` gives this panel all the height the banner leaves. The vertical
            // gradient starts at the panel's top and, with the default end, runs to its bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(gradientStart, gradientEnd),
                            startY = 0f,
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TallSpacer()

                // Both spans set 22.sp, which overrides the size in `bodySmall`. The first span's
                // unspecified color falls back to the color in the text style.
                Text(
                    text = androidx.compose.ui.text.buildAnnotatedString {
                        withStyle(style = headlineMedium.toSpanStyle().copy(color = Color.Unspecified, fontSize = 22.sp)) {
                            append("What are ")
                        }
                        // A brush in the span style paints the glyphs themselves with the
                        // highlight gradient, instead of using a single color.
                        withStyle(
                            style = headlineMedium.toSpanStyle().copy(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        highlightStart,
                                        highlightEnd,
                                    )
                                ),
                                fontSize = 22.sp,
                            )
                        ) {
                            append("Affirmations?")
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 20.dp),
                    style = bodySmall,
                    textAlign = TextAlign.Center,
                )

                SmallSpacer2()

                // The 50.dp side padding keeps this line narrower than the headline, which uses
                // 20.dp.
                Text(
                    text = stringResource(R.string.affirmation_line_2),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 50.dp),
                    style = bodySmall,
                    color = Color.Unspecified,
                    fontSize = 22.sp,
                    textAlign = TextAlign.Center,
                )

                SmallSpacer2()

                // Filling the remaining height gives the button's bottom alignment the full lower
                // part of the panel to align against.
                Box(
                    modifier = Modifier
                        .fillMaxHeight(),
                ) {
                    // Modifier order matters here. System-bar insets apply first, then the 20.dp
                    // bottom gap, then bottom-center alignment and full width with 20.dp side
                    // padding. The zero-width transparent stroke means no border is drawn.
                    BorderedButton(
                        modifier = Modifier
                            .safeDrawingPadding()
                            .padding(bottom = 20.dp)
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(1f)
                            .padding(horizontal = 20.dp),
                        icon = null,
                        onClick = onStartNowClicked,
                        backgroundColor = buttonColor,
                        text = "Start Affirmations",
                        textStyle = labelSmall,
                        borderStroke = BorderStroke(0.dp, Color.Transparent),
                    )
                }
            }
        }
    }
}
