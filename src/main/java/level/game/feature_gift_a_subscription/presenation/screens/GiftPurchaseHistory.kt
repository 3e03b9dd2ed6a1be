/*
 * Renders the gift purchase history screen: the entry composable asks for purchased gifts once,
 * then picks a loading view, an error view, an empty-state banner or the history list from the
 * shared GiftASubscriptionState. The list sorts the response's purchases and draws one card per
 * order, and every tap on a card is routed to navigateToOrderDetails for that card's item. Data
 * flows one way: these composables only read screenState and report back through onEvent and the
 * navigation callbacks.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.feature_gift_a_subscription.domain.parseDateIntoHistoryFormat
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.data.GiftHistoryItem
import level.game.feature_gift_subscription.data.GiftHistoryResponse
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.components.LoadingScreen
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.IconTint
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

@Composable
fun GiftPurchaseHistoryScreen(
    screenState: GiftASubscriptionState,
    onEvent: (GiftSubscriptionEvents) -> Unit, navigateToOrderDetails: (GiftHistoryItem) -> Unit, goBack: () -> Unit
) {
    val context = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val localContext = LocalContext.current
    // Keyed on Unit, so the load request is sent once when the screen enters composition, not on
    // every recomposition; it passes the Android context from LocalContext rather than the level
    // context.
    LaunchedEffect(Unit) {
        onEvent(GiftSubscriptionEvents.LoadPurchasedGifts(localContext))
    }
    BoxWithConstraints() {
        // The order of checks matters: loading wins over a stale error, and an error wins over an
        // empty list, so a failed load never shows the empty banner.
        if (screenState.isLoading) {
            LoadingScreen()
        } else if (screenState.purchasedGiftsError != null) {
            ErrorScreen(
                message = (screenState.purchasedGiftsError ?: "Something went wrong"),
                buttonText = "Try Again",
                buttonAction = {},
                goBack = goBack
            )
        } else if (screenState.giftsHistoryList?.purchasedGifts.isNullOrEmpty()) {
            // No purchase yet: the banner instead of the list (as GiftHistorySectionLambda.java does)
            GiftHeaderBanner(typography)
        } else {
            // Reached only when giftsHistoryList is non-null and holds at least one purchase, so
            // the empty GiftHistoryResponse fallback exists only to satisfy the nullable type.
            GiftPurchaseHistoryScreenUI(
                screenState,
                maxHeight,
                response = screenState.giftsHistoryList ?: GiftHistoryResponse(),
                navigateToOrderDetails,
                typography
            )
        }
    }

}

@Composable
@JvmName("GiftPurchaseHistoryScreenUI")
fun GiftPurchaseHistoryScreenUI(
    screenState: GiftASubscriptionState,
    maxHeight: Dp,
    response: GiftHistoryResponse,
    navigateToOrderDetails: (GiftHistoryItem) -> Unit,
    typography: Typography
) {
    val context = LocalLevelContext.current
    // Computed once here and handed to every card, where it sets both the card height and the
    // image height, so all cards share one size.
    val paymentButtonheight = getHeaderHeight(context.maxBannerHeight)

    Box(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(LevelTheme.colors.background)
    ) {
        // System bar insets are applied to the list itself so the first and last cards are not
        // drawn under the status or navigation bar; each item is keyed by orderId, and Compose
        // requires those keys to be unique within the list, so two purchases with the same order
        // ID would fail at runtime.
        LazyColumn(
            modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
            verticalArrangement = Arrangement.spacedBy(35.dp)
        ) {
            // Newest purchases first
            items(
                response.purchasedGifts.sortedByDescending { it.date },
                key = { it.orderId }
            ) { item ->
                GiftHistoryItemCard(
                    screenState,
                    item.couponQuantity,
                    item,
                    paymentButtonheight,
                    { navigateToOrderDetails(item) },
                    typography
                )
            }
        }

    }
}

/**
 * Draws one order as a date line above a rounded card whose left 60% holds the order text and
 * whose right side holds the image and a details button; the card, the image and the arrow all
 * call function, so any of them opens the same order.
 */
@Composable
@JvmName("GiftHistoryItemCard")
fun GiftHistoryItemCard(
    screenState: GiftASubscriptionState,
    quantity: Int,
    item: GiftHistoryItem,
    cardHeight: Dp,
    function: () -> Unit,
    typography: Typography
) {

    // Redeemed count is the part of the status before the slash
    val itemCount = remember { item.status?.split('/')?.getOrNull(0)?.toInt() ?: 0 }

    // The first and last styles stay open until the text ends
    val subcategoriesText = buildAnnotatedString {
        // For status "3/5" and couponQuantity 5 this builds "Gift Cards Redeemed : 3/5" with the 3
        // in titleMedium; the number after the slash comes from couponQuantity, not from the
        // status text, and a null status shows 0.
        pushStyle(bodySmall.toSpanStyle().copy(color = LevelBrand.primary))
        append("Gift Cards Redeemed : ")
        pushStyle(titleMedium.toSpanStyle().copy(color = LevelBrand.primary))
        append(itemCount.toString())
        // pop ends only the titleMedium style of the count, and the next push restores bodySmall
        // for the slash and total.
        pop()
        pushStyle(bodySmall.toSpanStyle().copy(color = LevelBrand.primary))
        append("/" + item.couponQuantity)
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start
    ) {
        // parseDateIntoHistoryFormat turns the item's raw date into the text shown after the
        // label, above and outside the card.
        Text(
            text = "Date Purchased: " + parseDateIntoHistoryFormat(item.date),
            style = bodySmall, color = LevelTheme.colors.primaryText, modifier = Modifier.padding(start = 20.dp)
        )
        // Padding comes before clip and border, so the rounded outline sits 20 dp in from the
        // screen edges; background after clip keeps the fill inside the rounded corners.
        Box(
            Modifier
                .height(cardHeight)
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(20.dp))
                .border(1.dp, LevelTheme.colors.border, RoundedCornerShape(20.dp))
                .background(LevelTheme.colors.cardBackground)
                .bounceClick {
                    function()
                }) {

            Row {
                Column(
                    Modifier
                        .padding(start = 20.dp, top = 20.dp)
                        .fillMaxWidth(0.6f),
                    verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start
                )
                {

                    // Long order IDs are cut to one line with an ellipsis so they cannot push the
                    // price and quantity down.
                    Text(
                        "Order ID :  " + item.orderId,
                        modifier = Modifier.padding(end = 10.dp),
                        style = bodySmall, color = LevelTheme.colors.primaryText,
                        overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                    Text(
                         item.priceAndCurrency
                            ?: "null",
                        style = titleLarge, color = LevelTheme.colors.primaryText
                    )
                    Text(
                        "Qty purchased : " + quantity,
                        style = bodySmall, color = LevelTheme.colors.primaryText
                    )
                    // This Box takes the height left under the three texts, which lets the
                    // redeemed line sit at the bottom of the card instead of directly below the
                    // quantity.
                    Box(
                        modifier = Modifier.fillMaxHeight(1f)
                    ) {
                        Text(
                            text = subcategoriesText,
                            modifier = Modifier
                                .padding(bottom = 20.dp)
                                .align(Alignment.BottomCenter),
                            style = bodySmall
                        )
                    }
                }
                // Takes the width the 60% column leaves; its dark tint is painted beneath the
                // children, so it shows wherever no image covers it, for example when
                // croppedImageUrl is null and nothing is loaded.
                Box(
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .background(Color.Black.copy(alpha = 0.3f))
                ) {

                    item.croppedImageUrl?.let {
                        // The image gets the same height as the card and its own onClick, so taps
                        // on the picture reach function even if the image consumes the touch
                        // before the card's bounceClick.
                        loadImageForThisUrl(
                            url = it,
                            modifier = Modifier.fillMaxWidth(1f),
                            cornersRoundedBy = 150.dp,
                            height = cardHeight,
                            onClick = { function() })
                    }
                    // Centered over the image so the arrow button and its label stay visible on
                    // top of it.
                    Column(

                        Modifier
                            .align(Alignment.Center)
                            .padding(end = 3.dp),
                        verticalArrangement = Arrangement.spacedBy(11.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Clipped to a circle before the background and click, so both the brand
                        // fill and the touch ripple stay round.
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(LevelBrand.primary)
                                .clickable {
                                    function()
                                }

                        ) {
                            Icon(
                                modifier = Modifier.padding(8.dp),
                                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                                tint = IconTint, contentDescription = ""
                            )
                        }

                        Text(
                            text = "View Details",
                            style = bodySmall, color = Color.White
                        )


                    }
                }
            }

        }
    }

}


/**
 * Empty-state view shown when there are no purchases: a centered 200 dp gift image and a headline
 * on the theme background; typography is accepted, but the headline takes its style from
 * titleLarge.
 */
@Composable
fun GiftHeaderBanner(typography: Typography) {
    Box(modifier = Modifier
        .fillMaxSize(1f)
        .background(LevelTheme.colors.background)) {
        Column(
            modifier = Modifier.align(Alignment.Center), verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.gift_a_subscription_banner),
                contentDescription = "",
                modifier = Modifier.size(200.dp)
            )
            Text(
                text = "Gift Serenia premium now!",
                style = titleLarge,
                color = LevelTheme.colors.primaryText
            )


        }


    }
}
