/*
 * Suspending effect that scrolls the lazy list forward by 1300 pixels over 300 milliseconds with
 * fast-out-slow-in easing. It suspends until the animation ends or is cancelled.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

internal class MeditationMainScreenScrollAnimEffect(private val listState: LazyListState) {
    suspend fun run() {
        val tweenFloat = tween<Float>(durationMillis = 300, easing = FastOutSlowInEasing)
        listState.animateScrollBy(1300f, tweenFloat)
    }
}
