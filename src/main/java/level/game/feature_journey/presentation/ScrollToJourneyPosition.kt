/*
 * Resets a lazy list to its top, then animates it by a pixel distance computed from the offset,
 * the fraction and half the banner height.
 */
package level.game.feature_journey.presentation

import android.content.res.Resources
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Dp

import level.game.level_core.components.LevelContext

suspend fun scrollToJourneyPosition(listState: LazyListState, offset: Dp, fraction: Float, context: LevelContext) {
    // Starting from item 0 makes the animated distance count from the top, not from the current
    // scroll position.
    listState.scrollToItem(0)
    // Example: offset 400, fraction 0.5, maxBannerHeight 200 gives 400 × 0.5 − 100 = 100 dp, then converted to pixels.
    val pixelsOffset = (offset.value * fraction - (context.maxBannerHeight.value * 0.5f)) * Resources.getSystem().displayMetrics.density
    listState.animateScrollBy(
        value = pixelsOffset,
        animationSpec = tween(durationMillis = 1000)
    )
}
