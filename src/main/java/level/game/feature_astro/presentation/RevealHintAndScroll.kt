/*
 * When expectedPosition is 1, the hint is not yet shown and the astro report has loaded, this
 * scrolls the list forward by a fifth of scaledHalfScreenHeight over 800 ms. hintShown is set
 * before the 300 ms wait, so any call that arrives during the wait skips the scroll.
 */
package level.game.feature_astro.presentation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.delay
import level.game.feature_astro.events.AstroState

internal suspend fun revealHintAndScroll(
    expectedPosition: Int,
    hintShown: MutableState<Boolean>,
    astroState: AstroState,
    density: Density,
    listState: LazyListState,
    scaledHalfScreenHeight: Dp,
) {
    if (expectedPosition == 1 &&
        // Skip if the hint was already shown
        !hintShown.value &&
        // Wait until the astro data is loaded
        astroState.astroReportData != null
    ) {
        hintShown.value = true
        delay(300L)
        // For example, 400.dp at density 2 gives 80.dp, which is 160 px.
        listState.animateScrollBy(
            value = with(density) { (scaledHalfScreenHeight * (1 / 5f)).toPx() },
            animationSpec = tween(
                durationMillis = 800,
                easing = FastOutSlowInEasing,
            ),
        )
    }
}
