/*
 * Builds a transition in which new content fades in over delay milliseconds while old content
 * fades out at tween's default 300 ms.
 */
package level.game.level_core.extensions

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

object VisibilityAnimation {
    /**
     * Here delay sets the fade-in duration; it is not a start offset.
     */
    operator fun invoke(delay: Int): ContentTransform {
        return fadeIn(
            animationSpec = tween(
                durationMillis = delay,
            ),
        ) togetherWith fadeOut(animationSpec = tween())
    }
}
