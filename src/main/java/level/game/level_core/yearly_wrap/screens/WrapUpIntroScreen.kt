/*
 * Builds the opening page of the yearly wrap: a looping stars animation from the bundled
 * stars.json asset fills the screen behind a centred title and a footer at the bottom.
 * WrapUpIntroScreen loads the composition and creates an endlessly repeating progress state. It
 * then hands both, along with the texts, to WrapUpIntroContent, which only draws. Loading is
 * asynchronous, so the composition starts as null and the page recomposes once it arrives.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import level.game.level_resources.theme.baseTextStyle

/**
 * lottieStars.value is reread on each recomposition, so the content is redrawn with the loaded
 * composition as soon as it is available.
 */
@Composable
fun WrapUpIntroScreen(typography: Typography, title: String, footer: String) {
    // rememberLottieComposition keeps the load result across recompositions. Its value is null
    // until the asset has been parsed.
    val lottieStars = rememberLottieComposition(LottieCompositionSpec.Asset("stars.json"))
    // IterateForever restarts progress at 0 after each pass, so the stars keep looping while this
    // page is shown.
    val lottieStarsAnimation = animateLottieCompositionAsState(
        lottieStars.value,
        iterations = LottieConstants.IterateForever
    )
    // visible is the constant true, so the page fades in when it first enters composition.
    AnimatedVisibility(
        visible = true,
        enter = fadeIn(),
        exit = slideOutVertically(targetOffsetY = { -it })
    ) {
        // Both the progress state and the raw composition are passed on, because LottieAnimation
        // needs the composition to draw and reads only progress from the state.
        WrapUpIntroContent(
            lottieStars = lottieStarsAnimation,
            title = title,
            footer = footer,
            lottieStarsValue = lottieStars.value
        )
    }
}

/**
 * The intro page: the looping stars fill the screen behind the title (centred) and the footer
 * (at the bottom). Nothing of the stars is drawn until their composition has loaded.
 */
@Composable
fun WrapUpIntroContent(
    lottieStars: LottieAnimationState,
    title: String,
    footer: String,
    lottieStarsValue: LottieComposition?
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Progress is passed as a lambda, so each frame reads the latest value without recomposing
        // the Box. Crop scales the stars to cover the whole screen and cuts off whatever
        // overflows.
        LottieAnimation(
            composition = lottieStarsValue,
            progress = { lottieStars.progress },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Alignment.Center puts the title in the middle of the screen, and the 20 dp horizontal
        // padding keeps long titles away from the edges.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = baseTextStyle.copy(fontSize = 32.sp, lineHeight = 40.sp)
        )
        // The footer is pinned to the bottom centre and raised 60 dp above the bottom edge.
        Text(
            text = footer,
            modifier = Modifier.align(Alignment.BottomCenter).padding(start = 20.dp, end = 20.dp, bottom = 60.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = baseTextStyle.copy(fontSize = 16.sp)
        )
    }
}
