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

@Composable
fun WrapUpIntroScreen(typography: Typography, title: String, footer: String) {
    // The composition is parsed from assets asynchronously, so its value can be null at first. The
    // raw value is passed down along with the progress state.
    val lottieStars = rememberLottieComposition(LottieCompositionSpec.Asset("stars.json"))
    // IterateForever loops the stars for as long as this screen stays composed.
    val lottieStarsAnimation = animateLottieCompositionAsState(
        lottieStars.value,
        iterations = LottieConstants.IterateForever
    )
    AnimatedVisibility(
        visible = true,
        enter = fadeIn(),
        exit = slideOutVertically(targetOffsetY = { -it })
    ) {
        WrapUpIntroContent(
            lottieStars = lottieStarsAnimation,
            title = title,
            footer = footer,
            lottieStarsValue = lottieStars.value
        )
    }
}
