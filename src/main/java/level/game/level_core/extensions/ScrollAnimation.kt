/*
 * Content transform for swapping content: new content slides 50 px up from below while fading in,
 * old content slides 50 px upward while fading out, and both use the default tween.
 */
package level.game.level_core.extensions

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

object ScrollAnimation {
    /**
     * The invoke operator lets callers write ScrollAnimation() to get a fresh transform on each
     * call.
     */
    operator fun invoke(): ContentTransform {
        val enterOffset = slideInVertically(
            animationSpec = tween(),
            initialOffsetY = { 50 } // Enter from below
        ) + fadeIn()

        val exitOffset = slideOutVertically(
            animationSpec = tween(),
            targetOffsetY = { -50 } // Exit to top
        ) + fadeOut()

        // Runs the enter and exit animations at the same time.
        return enterOffset togetherWith exitOffset
    }
}
