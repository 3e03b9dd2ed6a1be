/*
 * Renders a full-screen reveal card with a vertical gradient backdrop, a fixed two-line headline,
 * and a shadowed, rounded panel whose inner card shows the caller's title above its description. A
 * confetti Lottie animation loaded from the app assets is layered over the upper part of the
 * screen and plays through once. The only state is the Lottie composition and its progress, so
 * every recomposition redraws the same layout from the text inputs.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import level.game.level_core.components.CircularListSpacer
import level.game.level_core.components.MediumSpacer
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.ui.cardColor
import level.game.level_core.ui.gradientStart
import level.game.level_core.ui.textColor
import level.game.level_resources.theme.bodySmall

@Composable
fun IdentityScreen(
    typography: Typography,
    title: String,
    description: String,
) {
    // The composition loads asynchronously from the asset file and is null until it is ready;
    // reading it through the by delegate makes the screen recompose once loading finishes.
    val lottieComposition by rememberLottieComposition(
        LottieCompositionSpec.Asset(
            "side_confetti.json",
        ),
    )
    // With iterations = 1 the progress runs from 0 to 1 a single time and then holds on the last
    // frame; while the composition is still null the progress stays at its start.
    val lottieAnimatable = animateLottieCompositionAsState(
        lottieComposition,
        iterations = 1,
    )
    // Children of this Box stack in declaration order, so the Lottie layer declared after the
    // Column is drawn over the headline and the card.
    Box(
        modifier = Modifier.background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    gradientStart,
                    Color(color = 0xFF38216A),
                ),
            ),
        ).fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 200.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The headline is fixed text with an embedded line break, so it always renders as two
            // centred lines whatever title is passed in.
            Text(
                text = "YOUR VIBES MATCH\nWITH...",
                color = Color.White,
                lineHeight = 32.sp,
                textAlign = TextAlign.Center,
                style = bodySmall.copy(
                    fontSize = 28.sp,
                    fontFamily = FontFamily(Font(2131296276)),
                ),
            )

            CircularListSpacer()

            // The shadow is applied before width and background, so it is drawn around the whole
            // 350 dp panel; the panel's own colour then shows as a frame around the inner card.
            Box(
                modifier = Modifier
                    .coloredShadow(
                        color = textColor,
                        blurRadius = 10.dp,
                        spread = 19f,
                        alpha = 0.3f,
                    )
                    .width(350.dp)
                    .background(
                        color = Color(color = 0xFF381B74),
                        shape = RoundedCornerShape(size = 20.dp),
                    ),
            ) {
                // Padding comes before background here, so the card colour is painted only inside
                // the 20 dp inset and the outer panel colour stays visible as a 20 dp border;
                // swapping the two modifiers would cover that border.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            20.dp,
                        )
                        .background(
                            color = cardColor,
                            shape = RoundedCornerShape(size = 20.dp),
                        ),
                ) {
                    // The 50 dp top padding leaves empty space inside the card above the title,
                    // while the sides keep the text 25 dp from the card edges.
                    Column(
                        modifier = Modifier.padding(
                            start = 25.dp,
                            top = 50.dp,
                            end = 25.dp,
                        ),
                    ) {
                        Text(
                            text = title,
                            color = textColor,
                            lineHeight = 27.sp,
                            style = bodySmall.copy(
                                fontSize = 24.sp,
                                fontFamily = FontFamily(
                                    Font(2131296276),
                                ),
                            ),
                        )
                        MediumSpacer()
                        // The description uses a smaller size and tighter line height than the
                        // title, so long text wraps into a denser block under it.
                        Text(
                            text = description,
                            color = textColor,
                            lineHeight = 22.sp,
                            style = bodySmall.copy(
                                fontSize = 18.sp,
                                fontFamily = FontFamily(Font(2131296273)),
                            ),
                        )
                    }
                }
            }
        }
        // Progress is passed as a lambda so the animated value is read only when this layer draws,
        // not in the enclosing composition. The layer is moved up 20 dp and cropped to a 400 dp
        // band across the full width, which puts the confetti over the headline area.
        LottieAnimation(
            composition = lottieComposition,
            progress = { lottieAnimatable.progress },
            modifier = Modifier.fillMaxWidth().offset(y = (-20).dp).fillMaxWidth().height(400.dp),
            contentScale = ContentScale.Crop,
        )
    }
}
