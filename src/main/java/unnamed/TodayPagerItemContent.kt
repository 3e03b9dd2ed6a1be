/*
 * Draws one pager page, shifted by an offset derived from how far the page sits from the current
 * scroll position, and hands the page body to TodayPagerPage. The class holds only values that
 * Content forwards unchanged to TodayPagerPage. pagerState and levelContext are also read
 * directly: the first gives the page distance and the second gives the box size.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.LevelContext

class TodayPagerItemContent(
    val pagerState: PagerState,
    val levelContext: LevelContext,
    val lowerLimitNanos: Ref.ObjectRef<Any?>,
    val selectedPeriodIndex: TodayScreenState,
    val periodState: (Any?) -> Unit,
    val stateLifecycle: Float,
    val indicatorContext: (Any?) -> Unit,
    val onChangePeriodId: () -> Unit,
    val indicatorPositionOnContext: Int,
    val onAppendItemPosition: () -> Unit,
    val indicatorPositions: (indicatorPosition: Any?, indicatorDim: Any?, context: Any?, end: Any?) -> Unit,
) {
    @Composable
    fun PagerScope.Content(page: Int) {
        // Both offsets are in dp. For example, with currentPage 2, page 3 and an offset fraction
        // of 0.25, the distance is -0.75 and the lerp fraction is 1 - 0.75 = 0.25.
        val startTime = -25f
        val endTime = -10f
        // Distance of this page from the current scroll position, in pages.
        val indicatorPosition = pagerState.currentPage -
            page + pagerState.currentPageOffsetFraction
        // Start and stop are both endTime, so the vertical offset is -10 at every page distance.
        val fromClamped = lerp(
            start = endTime,
            stop = endTime,
            fraction = 1f - abs(indicatorPosition),
        )
        // This lerp is unclamped. A centred page (distance 0) gets -10, and a page at distance
        // 0.75 gets -25 + 15 * 0.25 = -21.25. Beyond one page the fraction turns negative:
        // distance 2 gives -40.
        val scaleClamped = lerp(
            start = startTime,
            stop = endTime,
            fraction = 1f - abs(indicatorPosition),
        )

        // The box takes its size from levelContext.pagerItemSize and centres the animated page
        // inside it.
        Box(
            modifier = Modifier
                .size(levelContext.pagerItemSize),
            contentAlignment = Alignment.Center,
        ) {
            // Keyed on page, the animation runs only when this slot's page number changes, not
            // while the pager is dragged. The offset computed above applies to whatever content it
            // shows.
            AnimatedContent(
                targetState = page,
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(scaleClamped.dp, fromClamped.dp),
                label = "",
            ) { targetPage ->
                TodayPagerPage(
                    lowerLimitNanos,
                    targetPage,
                    selectedPeriodIndex,
                    periodState,
                    stateLifecycle,
                    levelContext,
                    indicatorContext,
                    onChangePeriodId,
                    indicatorPositionOnContext,
                    onAppendItemPosition,
                    indicatorPositions,
                )
            }
        }
    }
}
