/*
 * Shows the gift products as an auto-advancing horizontal pager with a row of page dots once the
 * products are loaded, and a shimmering placeholder of the same height before that. Each automatic
 * advance first reports the new index through onEvent as UpdateSelectedProduct and then scrolls
 * the pager, so the state's selected product and the visible page move together. Page content
 * comes from GiftPagerLambda in its product-card mode, with onProductClick as each card's click
 * action.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.components.LevelItemSetup
import level.game.level_core.extensions.shimmerEffect
import unnamed.LocalLevelContext

/**
 * width serves as the pager's height, as the size handed to each product card, and as the
 * placeholder's height.
 */
class GiftProductsPagerItem(
    val state: GiftASubscriptionState,
    val width: Dp,
    val onEvent: (GiftSubscriptionEvents) -> Unit,
    val onProductClick: () -> Unit
    ) : @Composable (LazyItemScope.() -> Unit) {

        @Composable
        override fun invoke(scope: LazyItemScope) {
            LevelItemSetup()
            val levelContext = LocalLevelContext.current
            if (state.isProductsLoaded) {
                // The page count lambda reads giftProducts.size, so the pager follows changes to
                // the product list.
                val pagerState = rememberPagerState(
                    pageCount = { state.giftProducts.size }
                )

                // Restarted on every page change; moves on to the next product after a pause
                LaunchedEffect(key1 = pagerState.currentPage) {
                    // Because animateScrollToPage changes currentPage, which is the effect's key,
                    // the effect is normally restarted after each advance, so the loop mostly runs
                    // one round per page. A manual swipe also restarts the 3000 ms wait.
                    while (true) {
                        delay(3000)
                        // Wraps to the first page after the last: with 4 products, page 3 moves on
                        // to page 0.
                        val next = (pagerState.currentPage + 1) % state.giftProducts.size
                        // The selection event is sent before scrolling starts, so the state is
                        // updated while the animation is still running.
                        onEvent(
                            GiftSubscriptionEvents.UpdateSelectedProduct(
                                index = next
                            )
                        )
                        pagerState.animateScrollToPage(next)
                    }
                }

                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each page is 88 percent of the screen width. On a 360 dp wide screen a page
                    // is 316.8 dp, which leaves about 8 dp of the next page visible after the 20
                    // dp start padding and 15 dp spacing.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(width),
                        contentPadding = PaddingValues(horizontal = 20.dp),
                        pageSize = PageSize.Fixed(levelContext.screenWidth() * .88f),
                        pageSpacing = 15.dp,
                        pageContent = GiftPagerLambda(state, onProductClick, width)
                    )
                    // Page indicator: the current page's dot is drawn larger
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        (0 until pagerState.pageCount).forEach { iteration ->
                            val size by animateDpAsState(
                                targetValue = if (pagerState.currentPage == iteration) 12.dp else 8.dp,
                                label = ""
                            )
                            // The 2 dp padding sits outside the clipped, coloured circle, giving 4
                            // dp between neighbouring dots.
                            Box(
                                modifier = Modifier
                                    .padding(2.dp)
                                    .clip(CircleShape)
                                    .background(
                                        color = Color(0xFF6A6CFA)
                                    )
                                    .size(size)
                            )
                        }
                    }
                }
            } else {
                // Placeholder while the products are not loaded yet
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(width)
                        .padding(horizontal = 20.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .shimmerEffect()
                )
            }
        }
    }
