/*
 * Builds a full-screen premium-offer screen as three layers in one Box, where later children draw
 * on top of earlier ones. The scrolling list built by FreePremiumContent from count and benefits
 * sits at the bottom, a one-shot confetti animation is drawn over it, and a fixed bottom bar with
 * a message and the trial button covers both. The caller supplies onBack for the header's back
 * action and onDoneClicked for the button.
 */
package level.game.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieAnimation

import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelScrollableScreen
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.ui.BackgroundColor
import level.game.level_core.ui.PrimaryButtonColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.ButtonTextStyle
import unnamed.FreePremiumContent
import unnamed.LocalLevelContext

@Composable
fun FreePremiumScreen(
    onBack: () -> Unit,
    count: Int,
    benefits: List<String>,
    onDoneClicked: () -> Unit
) {
    // Header height comes from the screen height in LocalLevelContext and is used twice: for the
    // list content and to place the confetti. It must be at least 20.dp, since padding rejects
    // negative values.
    val headerHeight = getHeaderHeight(LocalLevelContext.current.screenHeight)
    val typography = MaterialTheme.typography
    // Remembered so the scroll position survives recomposition.
    val lazyListState = rememberLazyListState()

    // The composition is null while the asset loads, so nothing is drawn until loading finishes.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("confetti.json")
    )

    // The progress runs from 0 to 1 once and then holds on the last frame.
    val animationState = animateLottieCompositionAsState(
        composition = composition,
        iterations = 1 // Play once
    )

    Box(modifier = Modifier
        .fillMaxSize()
        .background(BackgroundColor)
    ) {

        // The bottom padding of 100.dp leaves room for the last list items to scroll clear of the
        // overlaid bottom bar.
        LevelScrollableScreen(
            lazyListState = lazyListState,
            onBackClick = onBack,
            content = remember(headerHeight, typography, count, benefits) {
                FreePremiumContent(headerHeight, typography, count, benefits)
            },
            backgroundColor = BackgroundColor,
            titleColor = Color.White,
            headerColor = BackgroundColor,
            bottomContentPadding = 100.dp,
        )

        // Progress is passed as a lambda so it is read each frame without recomposing the whole
        // screen. With a 120.dp header, the 220.dp confetti starts at 100.dp from the top.
        LottieAnimation(
            composition = composition,
            progress = { animationState.progress },
            modifier = Modifier
                .align(alignment = Alignment.TopCenter)
                .padding(top = headerHeight - 20.dp)
                .size(220.dp)
        )

        // The background comes before the padding, so the dark fill also covers the 10.dp top gap
        // and the navigation bar inset.
        Column(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .background(color = Color(0xFF1F0E41))
                .padding(top = 10.dp)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            Text(
                text = "You’ve completed 50+ sessions—let’s keep building!",
                modifier = Modifier,
                color = Color.White,
                style = BodyTextStyle.copy(
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(2131296276))
                )
            )

            // The button fills the bar's width minus 30.dp on each side and only forwards the
            // click to onDoneClicked.
            LevelButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, top = 10.dp, end = 30.dp),
                shape = RoundedCornerShape(20.dp),
                onClick = { onDoneClicked() },
                backgroundColor = PrimaryButtonColor,
                text = "Start my 30-day free trial",
                textColor = Color.White,
                isLoading = false,
                textStyle = ButtonTextStyle,
                border = BorderStroke(20.dp, Color.Blue)
            )
        }


    }
}
