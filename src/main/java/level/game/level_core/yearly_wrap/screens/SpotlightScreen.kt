/*
 * Renders a full-screen percentage reveal: a stretched background, two spotlight images that slide
 * toward each other, a title, a percentage badge that rises from below the screen, and a footer.
 * One remembered boolean is the target switch for three 700 ms linear animations, and a launched
 * effect sets it once after a one-second wait, so the spotlights and the badge start and finish
 * together. Box draws its children in order, so each later child paints over the earlier ones.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import level.game.level_core.R
import level.game.level_core.ui.LevelGreen
import level.game.level_resources.theme.BodySmall
import level.game.level_resources.theme.HeaderMedium
import level.game.level_resources.theme.TitleText

@Composable
fun SpotlightScreen(typography: Typography, percentage: Int, title: String, footer: String) {
    // 1. Internal State for Animations
    var startAnim by remember { mutableStateOf(false) }

    // 2. Animate the left spotlight
    val leftOffset by animateFloatAsState(
        targetValue = if (startAnim) 10f else 130f,
        animationSpec = tween(durationMillis = 700, easing = LinearEasing),
        label = ""
    )

    // 3. Animate the percentage block up from below the screen
    val wipeOffset by animateIntOffsetAsState(
        targetValue = if (startAnim) IntOffset(0, 0) else IntOffset(0, 1900),
        animationSpec = tween(durationMillis = 700, easing = LinearEasing),
        label = ""
    )

    // This creates the string: the number then "%" appended
    val debosedText = buildAnnotatedString {
        // The digits get their own span at 60 sp and the percent sign a second span at 50 sp. For
        // percentage 42 the result is a large 42 followed by a slightly smaller %, both green in
        // the Anton font; toString applies no clamping, so -5 shows as -5%.
        withStyle(
            SpanStyle(
                color = LevelGreen,
                fontSize = 60.sp,
                fontFamily = FontFamily(Font(R.font.anton_regular))
            )
        ) {
            append(percentage.toString())
        }
        withStyle(
            SpanStyle(
                color = LevelGreen,
                fontSize = 50.sp,
                fontFamily = FontFamily(Font(R.font.anton_regular))
            )
        ) {
            append("%")
        }
    }

    // 4. Animate the right spotlight
    val rightOffset by animateFloatAsState(
        targetValue = if (startAnim) -10f else -130f,
        animationSpec = tween(durationMillis = 700, easing = LinearEasing),
        label = ""
    )

    // Keyed on Unit, the effect runs once when the screen enters composition and is not restarted
    // by recomposition. If the screen leaves within the first second the coroutine is cancelled,
    // and on return remember starts again from false, so the sequence replays.
    LaunchedEffect(Unit) {
        delay(1000) // Wait 1 second on screen
        startAnim = true
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            painter = painterResource(id = R.drawable.color_squares),
            contentDescription = "Wrap Up Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // Aligned to the top end, then shifted by a graphicsLayer translation that animates from
        // 130 to 10 pixels. graphicsLayer moves only the drawing, not layout, and works in pixels,
        // so the distance travelled varies with display density, unlike the fixed 10 dp offset
        // after it.
        Image(painterResource(id = R.drawable.left_spotlight),
            contentDescription = "Wrap Up Spotlight",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .graphicsLayer { translationX = leftOffset }
                .offset(x = 10.dp)
                .fillMaxSize(0.7f),
            contentScale = ContentScale.FillBounds)

        // Mirrors the left spotlight: it is aligned to the top start and its translation runs from
        // -130 to -10 pixels, plus a fixed -10 dp offset.
        Image(painterResource(id = R.drawable.right_spotlight),
            contentDescription = "Wrap Up Spotlight",
            modifier = Modifier
                .align(Alignment.TopStart)
                .graphicsLayer { translationX = rightOffset }
                .offset(x = (-10).dp)
                .fillMaxSize(0.7f),
            contentScale = ContentScale.FillBounds)


        // The Title
        Text(
            text = title,
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 210.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            lineHeight = 30.sp,
            style = TitleText.copy(fontSize = 40.sp)
        )

        // The Percentage Text (Moving Wipe)
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset { wipeOffset }
        ) {
            // The enclosing box is bottom-aligned and moved by the lambda form of offset, which
            // reads wipeOffset during placement in pixels, so it starts 1900 px down and ends at
            // its laid-out place. The image itself is stretched by FillBounds into a fixed 240 dp
            // square.
            Image(painter = painterResource(R.drawable.percent_background),
                contentDescription = "Cylinder",
                modifier = Modifier
                    .size(240.dp)
                    .fillMaxWidth(0.66f)
                    .align(Alignment.Center),
                contentScale = ContentScale.FillBounds)
            // Placed 50 dp below the top centre of the badge box so it overlays the upper part of
            // the image. The span styles in debosedText take priority over the size and family
            // from BodySmall.
            Text(
                text = debosedText,
                modifier = Modifier.align(Alignment.TopCenter).offset(y = 50.dp),
                color = LevelGreen,
                style = BodySmall
            )
        }

        // The Text Footer
        Text(
            text = footer,
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .align(Alignment.Center)
                    .offset(y = 190.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 30.sp,
                    style = HeaderMedium
            )

    }


}
