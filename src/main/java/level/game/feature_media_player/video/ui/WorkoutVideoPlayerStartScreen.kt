/*
 * Plays the workout_start.json Lottie asset once across the full screen and calls onFinish when
 * the animation reaches its last frame.
 */
package level.game.feature_media_player.video.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun WorkoutVideoPlayerStartScreen(onFinish: () -> Unit) {

    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset(assetName = "workout_start.json")
    )

    // No iteration count is given, so the animation runs once and progress climbs from 0 to 1,
    // then stops.
    val progress = animateLottieCompositionAsState(
        composition = composition,
    )

    // Survives recreation so onFinish is only called once
    val started = rememberSaveable { mutableStateOf(false) }

    LottieAnimation(
        composition = composition,
        progress = { progress.progress },
        modifier = Modifier
            .fillMaxSize(), contentScale = ContentScale.Fit,
    )


    // The effect restarts on every progress change, and only an exact value of 1f counts as
    // finished.
    LaunchedEffect(progress.progress) {
        if (progress.progress == 1f) {
            if (!started.value) {
                onFinish()
                // The flag is set after the callback, so later effect runs that still see progress
                // at 1f skip the call, including runs after recreation.
                started.value = true
            }

        }
    }

}
