/*
 * Plays the workout_end.json Lottie animation full screen, stretched to fill its bounds, and calls
 * onFinish once the animation reaches its last frame.
 */
package level.game.feature_media_player.video.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun WorkoutVideoPlayerEndScreen(onFinish: () -> Unit) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("workout_end.json")
    )
    // With default arguments the animation plays a single iteration, so progress climbs from 0 to
    // 1 and then stays there. While the composition is still loading, progress remains 0.
    val progress by animateLottieCompositionAsState(
        composition
    )
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.fillMaxSize(1f),
        contentScale = ContentScale.FillBounds
    )
    // Keyed on progress, so this effect relaunches on every progress change. Only the final value
    // 1f calls onFinish, which normally happens once at the end of the single run.
    LaunchedEffect(key1 = progress) {

        if (progress == 1f) {

            onFinish()
        }
    }
}
