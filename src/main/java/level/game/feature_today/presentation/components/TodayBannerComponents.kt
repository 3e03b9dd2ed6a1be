/*
 * Composables for the Today screen's banner area. A horizontal pager, sized to 70% of the
 * context's maximum banner height, renders one BannerPagerItem per entry of
 * state.todayBannerItemAd and forwards bannerClicked to each. Whenever the visible page changes, a
 * page-visit event is sent for that entry's campaign. When there is more than one page, a row of
 * animated dots is overlaid to mark the current page. TodayBannerCard is a separate rounded,
 * clickable row that pairs an optional "data unit" label with an image supplied by the caller.
 */
package level.game.feature_today.presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_gift_a_subscription.presenation.screens.BannerPagerItem
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.SmallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import unnamed.LocalLevelContext

// Plain JVM name: the Java restart lambda TodayBannerComposable calls it.
@JvmName("TodayBannerCard")
@Composable
fun TodayBannerCard(
    modifier: Modifier,
    data: String,
    unit: String,
    image: @Composable () -> Unit,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    // Padding comes last in the chain, so the 8dp inset sits inside the coloured rounded
    // background, and the whole card, padding included, responds to clicks.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .background(
                backgroundColor,
                RoundedCornerShape(20.dp)
            )
            .clip(
                RoundedCornerShape(20.dp)
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty data string drops both the spacer and the label, leaving only the image; unit
        // is never shown by itself. For example, data "5" with unit "min" renders "5 min".
        if (data.isNotEmpty()) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "$data $unit",
                color = LevelTheme.colors.body,
                lineHeight = 14.sp,
                style = bodySmall,
            )
        }
        // The image always follows the label, or starts the row when there is no label, and is
        // vertically centred like the text.
        image()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TodayBannerComponents(
    state: TodayScreenState,
    bannerClicked: (position: Int, id: Int) -> Unit,
    eventHelper: EventHelper,
) {
    val levelContext = LocalLevelContext.current
    // For example, a maximum banner height of 200dp gives a 140dp box, and that same reduced
    // height is passed to every page.
    val height = levelContext.maxBannerHeight * 0.7f
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(height),
        contentAlignment = Alignment.TopStart
    ) {
        val todayBannerItemAd = state.todayBannerItemAd
        // The page count is read through a lambda, so the pager picks up a new list size on
        // recomposition.
        val pagerState = rememberPagerState { todayBannerItemAd.size }
        val currentPage = pagerState.currentPage

        // Logs a page visit for the campaign of the banner that is shown
        LaunchedEffect(currentPage) {
            // getOrNull means an empty list or a stale page index logs nothing instead of
            // throwing; blank campaign names are skipped as well.
            val campaignName = todayBannerItemAd.getOrNull(pagerState.currentPage)?.campaignName.orEmpty()
            if (campaignName.isNotEmpty())
                eventHelper.pageVisitEvent("Today Banner", "Today", campaignName)
        }

        Column {
            Box {
                // The lambda's currentPage shadows the outer value: it is the index of the page
                // being laid out, not necessarily the visible one.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(1f),
                ) { currentPage ->
                    BannerPagerItem(
                        todayBannerItemAd,
                        levelContext.maxBannerHeight,
                        height,
                        bannerClicked,
                        levelContext,
                        currentPage
                    )
                }
            }
        }

        // A single banner gets no dots; the indicator appears only when there are two or more
        // pages.
        if (pagerState.pageCount > 1) {
            SmallSpacer()
            // As a child of the outer Box, this row is overlaid on the pager, centred horizontally
            // and 20dp above the bottom edge.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 20.dp)
                    .fillMaxWidth(1f)
            )
            {
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .height(15.dp)
                        .align(Alignment.Center),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {
                    for (iteration in 0 until pagerState.pageCount) {
                        // Each dot animates colour and size independently: the current page is
                        // white at 10dp, and every other page is grey at 8dp.
                        val color by animateColorAsState(
                            targetValue = if (pagerState.currentPage == iteration) Color.White else Color.Gray,
                            label = ""
                        )
                        val radius by animateDpAsState(
                            targetValue = if (pagerState.currentPage == iteration) 10.dp else 8.dp,
                            label = ""
                        )
                        // Padding is applied before clip and size, so each dot keeps a 2dp gap
                        // outside its circle.
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .clip(CircleShape)
                                .background(color)
                                .size(radius)
                        )
                    }
                }
            }
        }
    }
}
