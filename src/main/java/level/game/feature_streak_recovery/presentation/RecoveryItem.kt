/*
 * Shows one streak-recovery row in a lazy list: a progress header, a horizontal pager of activity
 * cards, and two lines of text. Each page draws a PlayingNextCard that shares the same activity
 * and callbacks, differing only in index, colour and scale, which follows the pager's current
 * page.
 */
package level.game.feature_streak_recovery.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import level.game.level_core.components.LevelContext
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getActivityNameFromType
import level.game.level_resources.theme.bodySmall

import unnamed.ActivityResponseLambda

/**
 * activities must hold at least pageCount entries, since each page i reads activities[i].
 */
@Composable
fun LazyItemScope.RecoveryItem(
    currentIndex: Int,
    pageCount: Int,
    levelContext: LevelContext,
    activities: List<Color>,
    activity: ActivityResponse,
    eventHelper: EventHelper,
    onAction: (ActivityResponse) -> Unit,
    sizeFraction: Float
) {
    ActivityProgressHeader(currentIndex, pageCount)
    MediumSpacer()
    // Rebuilt only when pageCount changes, so the pager keeps the same page-count supplier across
    // recompositions.
    // (IntValueSupplier(pageCount, 10), not in the build: its kind 10 returns the count it holds.)
    val rememberedIndexValueSupplier: () -> Int = remember(pageCount) {
        { pageCount }
    }
    // Starts on index 1, so the strip first settles on the second page; the page count comes from
    // the remembered supplier.
    val state = rememberPagerState(
        initialPage = 1,
        pageCount = rememberedIndexValueSupplier
    )
    // With a minBannerHeight of 100 dp, each page is 63 dp wide with 19 dp of padding on both
    // sides.
    val size = levelContext.minBannerHeight * 0.63f
    HorizontalPager(
        state = state,
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(
            start = levelContext.minBannerHeight * 0.19f,
            top = 0.dp,
            end = levelContext.minBannerHeight * 0.19f,
            bottom = 0.dp
        ),
        pageSize = PageSize.Fixed(size),
        verticalAlignment = Alignment.CenterVertically
    ) { i ->
        // the current page is skipped when it is the last one
        if (!(currentIndex == pageCount - 1 && i == currentIndex)) {
            // With pageCount 5 and currentIndex 4, page 4 draws nothing and pages 0 to 3 draw; for
            // any other currentIndex all pages draw.
            val colorIndex = activities[i]
            // A null activityType falls back to 2 for the name lookup, and sizeFraction is used
            // directly as dp.
            PlayingNextCard(
                i, colorIndex, when (i) {
                    state.currentPage -> 1.0f
                    else -> 0.75f
                }, remember(
                    eventHelper,
                    currentIndex,
                    onAction,
                    activity
                ) {
                    // Keyed on every captured value so the card keeps one click lambda across
                    // recompositions and gets a new one only when an input changes.
                    val click = AutoPlayClickLambda(
                        eventHelper,
                        currentIndex,
                        onAction,
                        activity,
                        1
                    );
                    { click.invoke() }
                }, remember(
                    onAction,
                    activity
                ) {
                    // Same pattern for the timeout handler, rebuilt only when onAction or activity
                    // changes.
                    val timeOut = ActivityResponseLambda(
                        onAction,
                        activity,
                        14
                    );
                    { timeOut.invoke() }
                },
                sizeFraction.dp,
                activity, Typography(), getActivityNameFromType(activity.activityType ?: 2)
            )
        }
    }
    MediumSpacer()
    Text(
        "Streak recovery mode.",
        color = Color.White,
        style = bodySmall
    )
    SmallSpacer()
    Text(
        "Complete your last one to save you streak!",
        color = Color.White,
        style = bodySmall
    )
}
