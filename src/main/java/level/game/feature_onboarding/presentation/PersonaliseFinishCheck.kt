/*
 * If the Lottie animation has reached its end and isDone is still false, it waits two seconds,
 * sets isDone and then calls onFinished.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimatable
import kotlinx.coroutines.delay

suspend fun personaliseFinishCheck(
    isDone: MutableState<Boolean>,
    animatable: LottieAnimatable,
    onFinished: () -> Unit
) {
    if (animatable.value >= 1f && !isDone.value) {
       delay(2000)

        isDone.value = true
        onFinished()
    }
}
