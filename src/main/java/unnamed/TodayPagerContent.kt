/*
 * Draws one page of a horizontal pager on the Today screen, scaling it by its distance from the
 * current scroll position and animating changes to its content. When selectedIndex is set, that
 * page shows the super-soul banner image. Other pages show trending activities, with pages after
 * the banner shifted back by one index. Clicks on the banner or a card go to remembered action
 * objects built from the context and screen state or from onActivityClick.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.loadImageForThisUrl

internal class TodayPagerContent(
    private val pagerState: PagerState,
    private val levelContext: LevelContext,
    private val screenState: TodayScreenState,
    private val selectedIndex: Int?,
    private val context: Context,
    private val onActivityClick: (Int) -> Unit,
) {
    @Composable
    fun renderPage(
        pagerScope: PagerScope,
        page: Int,
    ) {
        val pageSize = levelContext.screenWidth
        // Absolute scroll position in fractional pages, e.g. page 2 scrolled 0.3 toward the next
        // gives 2.3.
        val absoluteOffset = pagerState.currentPageOffsetFraction + pagerState.currentPage
        // Signed distance of this page from that position: page 3 at position 2.3 gives 0.7.
        val pageOffset = page - absoluteOffset
        // Pages shrink as they move away from the centre of the pager.
        val scaleFactor = 1f - abs(pageOffset)
        // Maps scaleFactor 0..1 onto 0.9..1, so an offset of 0.7 gives factor 0.3 and scale 0.93.
        val scale = lerp(0.9f, 1f, scaleFactor)
        // Both ends of these lerps are equal, so the content offset stays 10 dp right and 8 dp up
        // whatever the scale factor.
        val offsetY = lerp((-8).toFloat(), (-8).toFloat(), scaleFactor)
        val offsetX = lerp(10f, 10f, scaleFactor)
        Box(
            modifier =
                Modifier
                    .size(pageSize)
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                    },
            contentAlignment = Alignment.Center,
        ) {
            // Keyed on page, so the content animates only when the page value for this slot
            // changes.
            AnimatedContent(
                targetState = page,
                label = "feature_content_animation",
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .offset(offsetX.dp, offsetY.dp),
            ) { targetPage ->
                renderPagerPage(targetPage)
            }
        }
    }

    @Composable
    private fun renderPagerPage(targetPage: Int) {
        val state = screenState.trendingActivities
        val banner = state.superSoulBanner?.banner
        // The banner is drawn only when selectedIndex is set, equals this page and the banner is
        // non-null; a null banner leaves the page empty.
        if (selectedIndex != null && targetPage == selectedIndex) {
            banner?.let {
                val width = levelContext.screenWidth * 0.85f
                val height = levelContext.screenHeight / 2.6f
                // remember keeps one ContextStateAction per context and screenState pair, so
                // recompositions reuse the same click object.
                val onBannerClick = remember(context, screenState) { ContextStateAction(context, 1, screenState, false) }
                it.loadImageForThisUrl(
                    Modifier
                        .clip(RoundedCornerShape(20))
                        .clickable(onClick = onBannerClick),
                    width,
                    height,
                )
            }
        } else {
            // The banner occupies one page, so trending items after it are shifted back by one.
            val index = if (selectedIndex != null && targetPage > selectedIndex) {
                // With selectedIndex 1, page 3 reads trending[2], while page 0 reads trending[0]
                // unchanged.
                targetPage - 1
            } else {
                targetPage
            }
            // A missing trending entry falls back to a default ActivityResponse instead of
            // throwing, so the pager may have more pages than trending items.
            val activity =
                state.trending.getOrNull(index)?.activity
                    ?: ActivityResponse()
            val width = levelContext.screenWidth * 0.85f
            val height = levelContext.screenHeight / 2.6f
            // Compares against the settled current page only, not the fractional scroll offset.
            val isCurrentPage = pagerState.currentPage == targetPage
            val onClick = remember(onActivityClick) { CallbackAction(0, onActivityClick) }
            showActivityCard(activity, onClick, height, width, isCurrentPage)
        }
    }
}
