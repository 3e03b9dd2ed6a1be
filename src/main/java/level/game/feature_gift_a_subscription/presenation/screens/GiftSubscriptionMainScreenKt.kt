/*
 * Builds the gift-a-subscription screen as a scaffold around one lazy column: header, a swipeable
 * pager of gift product cards, the amount message, the message form selector, alternate actions
 * and, once a product is selected, a mailing form and save button. Data arrives only through
 * GiftASubscriptionState, and user actions leave through onEvent or the navigation lambdas. The
 * list scroll state is created in the outer screen and passed into the content, so the top bar
 * colour and the list read the same position. Each pager page change is sent as
 * OnGiftAmountChanged. Save & Continue sends OnSaveContinueClick and then requests navigation.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.feature_gift_a_subscription.presenation.GiftInfoBottomSheet
import level.game.feature_gift_a_subscription.presenation.states.GiftProduct
import level.game.level_core.components.LevelDefaultSpacer
import level.game.level_core.components.LevelSpacer
import level.game.level_core.ui.defaultTextColor
import level.game.level_core.components.LevelScaffold
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.newPimaryGoldText
import level.game.level_resources.R
import level.game.level_resources.theme.h1
import level.game.level_resources.theme.h3
import unnamed.LocalLevelContext

/**
 * Owns the how-it-works sheet flag and the list scroll state, and passes the state, events and
 * navigation callbacks through to the content.
 */
@Composable
public fun GiftSubscriptionMainScreenUI(
    screenState: GiftASubscriptionState,
    onEvent: (GiftSubscriptionEvents) -> Unit,
    continueToMakeTemplateScreen: () -> Unit,
    navigateToHistoryScreen: () -> Unit,
    navigateToGiftRedeemScreen: () -> Unit,
    goBack: () -> Unit,
    sendEmailForPartnerships: () -> Unit
) {
    val context = LocalLevelContext.current
    val typography = MaterialTheme.typography
    // Starts false, is flipped by each how-it-works click from the content, and is reset to false
    // when the sheet is dismissed.
    val showHow = remember { mutableStateOf(false) }
    val scrollState = rememberLazyListState()
    // Wrapping the check in derivedStateOf means readers recompose only when the boolean flips,
    // not on every scroll offset change. For example, index 0 gives false and a transparent bar,
    // and index 1 or more gives true and the surface colour.
    val isScrolled by remember { derivedStateOf { scrollState.firstVisibleItemIndex > 0 } }

    val topColor = if (isScrolled) LevelTheme.colors.surface else Color.Transparent

    LevelScaffold(
        backgroundColor = LevelTheme.colors.background,
        topBarColor = topColor,
        onBack = { goBack() },
        actions = {
            RowText(
                text = "History",
                backgroundColor = Color.Transparent,
                textColor = LevelBrand.primary,
                onClick = navigateToHistoryScreen,
                endIconImageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_forward)
            )
        },
        content = {
            GiftSubscriptionContent(
                screenState = screenState,
                onEvent = onEvent,
                continueToMakeTemplateScreen = continueToMakeTemplateScreen,
                onHowItWorksClick = { showHow.value = !showHow.value },
                navigateToGiftRedeemScreen = navigateToGiftRedeemScreen,
                sendEmailForPartnerships = sendEmailForPartnerships,
                typography = typography,
                scrollState = scrollState
            )
        },
        contentPadding = 0.dp,
        showBottomBar = false
    )
    // "How it works" (GiftMessageFormSelector) toggles the gift info sheet.
    if (showHow.value) {
        // The sheet is composed after the scaffold, outside its content, and stays present only
        // while showHow is true.
        GiftInfoBottomSheet(onDismiss = { showHow.value = false })
    }
}

@Composable
fun GiftSubscriptionContent(
    screenState: GiftASubscriptionState,
    onEvent: (GiftSubscriptionEvents) -> Unit,
    continueToMakeTemplateScreen: () -> Unit,
    onHowItWorksClick: () -> Unit,
    navigateToGiftRedeemScreen: () -> Unit,
    sendEmailForPartnerships: () -> Unit,
    typography: Typography,
    scrollState: LazyListState
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        // The available width in dp, taken as a plain Float, becomes each card's height, so cards
        // are square to the screen width. For example, a 360dp-wide screen gives 360dp-tall cards.
        val cardSize = maxWidth.value
        LazyColumn(
            state = scrollState,
            modifier = Modifier.fillMaxSize()
        ) {
            item {
                GiftScreenHeader(
                    LevelBrand.primary,
                    typography = typography
                )
            }
            item {
                LevelSpacer(size = 12.dp)
            }
            item {
                // Entries that are not GiftProduct are dropped, so the pager's page count and page
                // indices both refer to this filtered list.
                val giftProducts = screenState.giftProducts.filterIsInstance<GiftProduct>()
                // The page count is read from the filtered list, so an empty product list produces
                // a pager with zero pages.
                val pagerState = rememberPagerState(pageCount = { giftProducts.size })
                // Reports the gift amount of the page that is currently shown
                LaunchedEffect(pagerState.currentPage) {
                    // getOrNull returns null instead of throwing when the current page has no
                    // matching product, such as before any products exist.
                    val currentPageItem = giftProducts.getOrNull(pagerState.currentPage)
                    // month is the 1-based page number. duration is the product's own value, or 6
                    // on page 0 and 3 on any other page when no product is found. For example,
                    // page 1 holding a 12-month product sends month 2 and duration 12.
                    onEvent(
                        GiftSubscriptionEvents.OnGiftAmountChanged(
                            month = pagerState.currentPage + 1,
                            duration = currentPageItem?.duration ?: if (pagerState.currentPage == 0) 6 else 3
                        )
                    )
                }
                // Each page indexes the same filtered list whose size set the page count, so page
                // indices stay within bounds.
                HorizontalPager(state = pagerState) { page ->
                    GiftSubscriptionCard(
                        modifier = Modifier.fillMaxWidth(),
                        months = giftProducts[page].duration,
                        screenState = screenState,
                        size = cardSize
                    )
                }
            }
            item {
                LevelSpacer(size = 12.dp)
            }
            item {
                GiftAmountMessage(
                    screenState = screenState,
                    typography = typography
                )
            }
            item {
                LevelSpacer(size = 24.dp)
            }
            item {
                GiftMessageFormSelector(
                    screenState = screenState,
                    onEvent = onEvent,
                    typography = typography,
                    onHowItWorksClick = onHowItWorksClick
                )
            }
            item {
                LevelSpacer(size = 24.dp)
            }
            item {
                LTextButton(buttonText = "Or Gift a Recurring Subscription") {
                    sendEmailForPartnerships()
                }
            }
            item {
                AlternativeActions("Redeem A Gift") {
                    navigateToGiftRedeemScreen()
                }
            }
            item {
                LevelSpacer(size = 24.dp)
            }
            item {
                // The mailing form and the button below it stay hidden until a product has been
                // selected in the state.
                AnimatedVisibility(screenState.selectedProduct != null) {
                    MailingForm(onEvent = onEvent, screenState = screenState)
                }
            }
            item {
                LevelSpacer(size = 24.dp)
            }
            item {
                AnimatedVisibility(screenState.selectedProduct != null) {
                    // The save event is dispatched before navigation is requested, so the handler
                    // receives the click before the screen changes.
                    LevelFilledPrimaryButton(buttonText = "Save & Continue") {
                        onEvent(GiftSubscriptionEvents.OnSaveContinueClick)
                        continueToMakeTemplateScreen()
                    }
                }
            }
        }
    }
}

/**
 * Draws one product card: the background image and text colour depend on whether the duration is 6
 * months, and the price comes from the first product matching that duration.
 */
@Composable
fun GiftSubscriptionCard(
    modifier: Modifier,
    months: Int,
    screenState: GiftASubscriptionState,
    size: Float
) {

    // A 6-month card gets the gold text colour and every other duration gets the default colour.
    // Keying on months recomputes the colour when a pager slot is reused for a different duration.
    val textColor = remember(months) { mutableStateOf(if (months == 6) newPimaryGoldText else defaultTextColor) }
    // Keyed on months and the product list, so the lookup reruns when either changes; with
    // duplicate durations the first matching product's price is used.
    val giftProduct = remember(months, screenState.giftProducts) { mutableStateOf(screenState.giftProducts.filterIsInstance<GiftProduct>().firstOrNull { it.duration == months }) }

    // The height comes from the caller's width-derived size, while the width comes from the passed
    // modifier.
    Box(
        modifier = modifier.height(
            size.dp
        )
    ) {
        // Uses the same duration check as the text colour, so the gold image always pairs with
        // gold text.
        if (months == 6) {
            Image(
                painter = painterResource(id = R.drawable.img_premium_gold),
                contentDescription = "gift_subscriptions_card",
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(20.dp))
                    .border(
                        BorderStroke(
                            2.dp,
                            LevelTheme.colors.border
                        ),
                        shape = RoundedCornerShape(20.dp)
                    )
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.img_premium_dark),
                contentDescription = "gift_subscriptions_card",
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(20.dp))
                    .border(
                        BorderStroke(
                            2.dp,
                            LevelTheme.colors.border
                        ),
                        shape = RoundedCornerShape(20.dp)
                    )
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }

        // The text is inset 20dp from the left and 60dp from the top so it sits over the card
        // image.
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 60.dp)
        ) {
            Text(
                text = "$months Month Premium",
                color = textColor.value,
                style = h3.copy(
                    fontSize = 20.sp,
                    fontFamily = FontFamily(
                        Font(R.font.switzer_bold)
                    )
                )
            )
            LevelDefaultSpacer()
            // The currency string is joined directly before the price with no separator. For
            // example, currency "₹" and price 499 give "₹499".
            Text(
                text = screenState.currency + giftProduct.value?.price.toString(),
                color = textColor.value,
                style = h1.copy(
                    fontSize = 20.sp
                )
            )

        }
    }
}
