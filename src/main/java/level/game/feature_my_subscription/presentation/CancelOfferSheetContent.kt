/*
 * Draws the cancel-subscription offer sheet in Compose: a bottom-anchored panel with a mirrored
 * background, a title card showing the current title, subtitle and struck-through original price,
 * and buttons for the offer and for cancelling. A round discount badge overlaps the panel's top
 * edge. Text comes from the MutableState holders and the AnnotatedString passed in, so changing a
 * state's value recomposes only what reads it. User actions leave through the onOneTimeOffer,
 * onCancelSubscription and onClose callbacks. Product data is used only for its discount percent.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.ui.DiscountTextColor
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.OriginalPriceColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelLarge

/**
 * Declared on BoxScope so it can align itself inside the caller's Box. The modifier parameter is
 * applied only to the inner sheet Box, not to the outer wrapper. sheetHeight is a plain Float that
 * is read as dp.
 */
@Composable
internal fun BoxScope.CancelOfferSheetContent(
    modifier: Modifier,
    sheetHeight: Float, // Pass the height from the parent
    titleState: MutableState<String>,
    subtitle: AnnotatedString,
    originalPriceState: MutableState<String>,
    onOneTimeOffer: () -> Unit,
    onCancelSubscription: () -> Unit,
    onClose: () -> Unit,
    product: DiscountedProductData
) {
    // The empty clickable consumes taps on the sheet area so they do not reach whatever lies
    // behind it. imePadding lifts the whole sheet, badge included, above the soft keyboard when it
    // is shown.
    Box (
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .imePadding()
            .clickable {}
    ) {
        // The panel is 100dp taller than sheetHeight: for example, 400f gives a 500dp panel. Only
        // the top two corners are rounded, by 30dp each, so the bottom stays flush with the screen
        // edge.
        Box(
            modifier = modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height((sheetHeight + 100).dp) // Sheet height + 100dp
                .clip(RoundedCornerShape(30.dp, 30.dp, 0.dp, 0.dp))
        ) {
            Column(
                modifier = Modifier.fillMaxHeight().fillMaxWidth()
            ) {
                // Stacks the background image under the text and button column so that both share
                // the same bounds.
                Box {
                    // Image background
                    Image(
                        painter = painterResource(id = R.drawable.cancel_offer_bg),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth().fillMaxSize()
                            .graphicsLayer { scaleX = -1f },
                        contentScale = ContentScale.FillBounds
                    )
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 20.dp, vertical = 20.dp)
                    ) {

                        // The tall spacer and 30dp top padding push the heading down, leaving room
                        // for the discount badge that overlaps the top edge.
                        TallSpacer()
                        Text("Here's a special offer for you",
                            modifier = Modifier.padding(top = 30.dp),
                            style = bodyLarge,
                            color  = Color.White
                            )
                        SmallSpacer()
                        Text("We don't want you to go",
                            style = bodyLarge,
                            color  = Color.White)
                        SmallSpacer2()
                        // The title card image takes 56% of the available height. The title row
                        // and the price column are then laid over it, one at its top and one at
                        // its bottom.
                        Box {
                            Image(
                                painter = painterResource(id = R.drawable.cancel_offer_title_bg),
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp)
                                    .fillMaxHeight(0.56f),

                                contentScale = ContentScale.FillBounds
                            )
                            Row (
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.padding(top = 20.dp).align(Alignment.TopCenter)
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.emoji_orange_fire),
                                    contentDescription = "",
                                    modifier = Modifier.size(40.dp),
                                    contentScale = ContentScale.FillBounds
                                )
                                // Reading titleState.value here makes this Text recompose whenever
                                // the title state changes.
                                Text(
                                    titleState.value,
                                    style = bodyLarge.copy(fontSize = 21.sp),
                                    color = Color.White,
                                    modifier = Modifier.padding(10.dp)
                                )
                            }

                            // Anchored to the bottom of the title card and lifted 10dp, so the
                            // subtitle and price sit inside the card image.
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .offset(0.dp, (-10).dp)
                            ) {
                                Text(
                                    text = subtitle,
                                    style = bodySmall,
                                    color = Color.White,
                                )
                                SmallSpacer3()
                                // Shows the original price struck through, so it reads as the
                                // price before the discount.
                                Text(
                                    originalPriceState.value,
                                    style = bodyLarge.copy(fontSize = 18.sp),
                                    color = OriginalPriceColor,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            }
                        }
                        SmallSpacer()
                        // fillMaxSize lets this Box take the remaining space, so the two action
                        // buttons line up at its bottom, 30dp plus 10dp above the panel's lower
                        // edge.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = 30.dp)
                        )
                        {
                            Column (
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                                    .padding(bottom = 10.dp)
                            ){
                                // The offer button uses the brand colour with a 0dp border, so no
                                // border line is drawn.
                                BorderedButton(
                                    modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                                    onClick = { onOneTimeOffer() },
                                    backgroundColor = LevelBrand.primary,
                                    text = "Get one-time offer now",
                                    style = bodyMedium,
                                    border = BorderStroke(0.dp, Color.Blue)
                                )
                                // The cancel button inverts the look of the offer button:
                                // theme-coloured fill, secondary text and a 2dp brand-coloured
                                // border, which sets it apart from the offer button.
                                SmallSpacer()
                                // Cancel Subscription button
                                BorderedButton(
                                    modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                                    onClick = {
                                        onCancelSubscription.invoke()

                                    },
                                    backgroundColor = LevelTheme.colors.primary,
                                    text = "Cancel Subscription",
                                    textColor = LevelTheme.colors.secondary,
                                    style = bodyMedium,
                                    border = BorderStroke(2.dp, LevelBrand.primary)
                                )
                            }
                        }
                    }
                }
                // Placed below the image box in the column. Its button is aligned to the bottom
                // centre and lifted 20dp by the offset.
                Box (
                    modifier = Modifier.fillMaxHeight()
                ) {
                    BorderedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .offset(y = (-20).dp)
                            .align(Alignment.BottomCenter),
                        onClick = {},
                        backgroundColor = LevelBrand.primary,
                        text = "Claim Reward",
                        style = bodyMedium,
                        border = BorderStroke(0.dp, Color.Blue)
                    )
                }
            }
            // The close control is declared after the column, so it draws on top of it in the
            // panel's top-right corner, on a black circle.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(20.dp)
                    .background(Color.Black, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The clickable is applied after the 10dp padding, so only the 25dp icon itself
                // responds to taps, not the padded ring around it.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "close",
                    modifier = Modifier
                        .padding(10.dp)
                        .size(25.dp)
                        .clickable { onClose() },
                    tint = Color.White

                )
            }
        }
        // The badge is a sibling of the panel in the outer Box, aligned to its top centre and
        // shifted 70dp up. Because offset does not change layout size, the 150dp badge overlaps
        // the panel top by 80dp and draws 70dp above it.
        Box (
            modifier = Modifier
                .offset(0.dp, (-70).dp)
                .align(Alignment.TopCenter)
        ) {
            // Emoji image with the discount text on top
            Image(
                painter = painterResource(id = R.drawable.streak_emoji),
                contentDescription = "streak_emoji",
                modifier = Modifier.size(150.dp),
                contentScale = ContentScale.FillBounds
            )


            // Overlay the discount text on top of the emoji
            Text(
                "${product.discountPercent}%\noff",
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(y = 5.dp),
                style = labelLarge.copy(
                    fontSize = 26.sp
                ),
                color = DiscountTextColor,
                textAlign = TextAlign.Center
            )
        }
    }
}
