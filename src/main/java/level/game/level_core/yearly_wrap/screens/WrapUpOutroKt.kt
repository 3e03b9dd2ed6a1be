/*
 * Draws the closing wrap screen: a vertical gradient covered by a stretched spiral image, with a
 * centred headline and message and a looping star animation at the left and right edges. Both
 * stars use one composition and one progress value, so they always play in step. Box children are
 * drawn in order, so the spiral covers the gradient and the stars are drawn last, above the text.
 */
@file:JvmName("WrapUpOutroKt")

package level.game.level_core.yearly_wrap.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import level.game.level_core.R
import level.game.level_core.ui.BackgroundGradientStart
import level.game.level_core.ui.PrimaryTextColor
import level.game.level_resources.theme.bodySmall

@Composable
fun WrapUpOutroContent(typography: Typography,modifier:Modifier = Modifier) {
    // Lottie Stars animation
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("stars.json"))
    // IterateForever keeps the progress value cycling from 0 to 1 for as long as this screen stays
    // composed.
    val progress by animateLottieCompositionAsState(composition = composition, iterations = LottieConstants.IterateForever)

    // The caller's modifier comes first in the chain, so any size or padding it adds applies
    // before fillMaxSize and the gradient background.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        BackgroundGradientStart,
                        Color(0xFF38216A)
                    )
                )
            ),
    ) {
        Image(
            painter = painterResource(id = R.drawable.bg_spiral),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // The headline takes its colour from a gradient brush set in the style rather than a
            // plain color. With no start or end given, the gradient runs diagonally across the
            // text's bounds.
            Text(
                text = "That’s A Wrap!",
                style = bodySmall.copy(
                    brush = Brush.linearGradient(
                        colors = listOf(PrimaryTextColor, Color(0xFFFF409A))
                    ),
                    fontSize = 48.sp,
                    fontFamily = FontFamily(Font(R.font.title_font))
                ),
            )

            // The line height is 23 sp against a 20 sp font, which adds 3 sp between lines when
            // the message wraps inside the 25 dp side padding.
            Text(
                "See you next month, That’s right. Wrap will be available every month to measure your awesomeness!",
                modifier = Modifier.padding(horizontal = 25.dp),
                textAlign = TextAlign.Center,
                color = PrimaryTextColor,
                lineHeight = 23.sp,
                style = bodySmall.copy(
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.body_font))
                )
            )
        }
        // The top padding makes this layout slot 310 dp tall, and the slot is centred vertically.
        // Its top sits 155 dp above the middle of the screen, so the 90 dp star starts 65 dp below
        // the middle.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(top = 220.dp)
                .size(90.dp)
        )
        // offset moves only where the star is drawn, not its layout. The centred 90 dp star is
        // therefore drawn with its centre 90 dp above the middle of the screen.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(y = (-90).dp)
                .size(90.dp)
        )
    }
}
