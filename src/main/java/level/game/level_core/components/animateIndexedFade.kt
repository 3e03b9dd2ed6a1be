package level.game.level_core.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

// Staggers the fade-in by the item's index before animating to full value.
suspend fun animateIndexedFade(
    index: Int,
    animatable: Animatable<Float, AnimationVector1D>
) {
    // The stagger is 120 ms per index. Item 0 starts at once and item 3 after 360 ms.
    delay(120L * index)
    // Fades over 400 ms to 1f. The stagger comes from the delay above, so delayMillis stays 0.
    animatable.animateTo(
        1f,
        animationSpec = tween(
            400,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        )
    )
}
