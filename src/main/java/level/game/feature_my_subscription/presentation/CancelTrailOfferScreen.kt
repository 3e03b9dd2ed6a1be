/*
 * Renders a full-screen retention offer built from the discountedProductData and
 * isCancellationLoading fields of UserStatsUiState. It first derives a billing-period label from
 * the product id. It then layers a background gradient and image, a centred column with the
 * headline, discount banner, struck-through original price and highlighted discounted price, and a
 * bottom-anchored panel with two buttons. Each missing price or percent falls back to 0 in the
 * displayed text. Back, cancel and accept taps go straight to the caller's callbacks, and the
 * caller sets isCancellationLoading to cover the screen with a loading overlay.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.LoadingOverlay
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.hintTextColor
import level.game.level_core.ui.overlayBackgroundColor
import level.game.level_core.ui.priceHighlightColor
import level.game.level_core.ui.primaryButtonColor
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.displayTextStyle
import level.game.level_resources.theme.titleTextStyle
import unnamed.LocalLevelContext

/**
 * Stateless apart from the remembered period label: the screen only reads state and forwards each
 * tap to onBack, onNegativeClick or onPositiveClick, so the outcome of a tap lives in the caller.
 */
@Composable
fun CancelTrailOfferScreen(
    eventHelper: EventHelper,
    state: UserStatsUiState,
    onBack: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    // Maps the product id to the word shown after each price. Any other id, or a null
    // discountedProductData, falls into the else branch and yields "6 months". For example,
    // "level.game.monthly" makes the original price read "Original price 9.99 / month".
    val productPeriod = remember {
        mutableStateOf(
            when (state.discountedProductData?.productId) {
                "level.game.annual" -> "year"
                "level.game.monthly" -> "month"
                else -> "6 months"
            }
        )
    }

    val levelContext = LocalLevelContext.current
    val context = LocalContext.current
    // Vertical gradient painted as the Box background, behind the full-screen image drawn as its
    // first child.
    val gradient = Brush.verticalGradient(
        listOf(Color(0xFF3B0B67), Color(0xFF1B032B))
    )
    // Box draws its children in order, so the content column is covered by the bottom button
    // panel, and the loading overlay, added last, covers both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gradient)
    ) {
        // FillBounds stretches the image to the whole screen without keeping its aspect ratio.
        Image(
            painter = painterResource(2131231940),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LargeSpacer()
            Row(modifier = Modifier.fillMaxWidth()) {
                // The 44.dp size with 22.dp corners makes a circle. Because clickable comes before
                // size, the whole 44.dp circle responds to taps, not just the 22.dp icon.
                Box(
                    modifier = Modifier
                        .clickable { onBack() }
                        .size(44.dp)
                        .background(
                            color = Color(0xFF110920).copy(alpha = 0.6f), // Background color
                            shape = RoundedCornerShape(22.dp) // Circular shape
                        )
                        .padding(10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        modifier = Modifier.size(22.dp),
                        contentDescription = "",
                        tint = Color.White
                    )
                }

                // fillMaxWidth inside the Row takes only the width left after the back button, so
                // the title is centred in that remaining space rather than on the screen.
                Text(
                    text = "Here’s a special offer\njust for you!",
                    style = titleTextStyle.copy(letterSpacing = 0.8.sp),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weights 0.4 above and 1 below split the free vertical space 0.4 : 1.4 and 1
                // : 1.4, so about 29% goes above the offer block and 71% below, lifting it above
                // the bottom button panel.
                Spacer(
                    modifier = Modifier.weight(0.4f)
                )
                Column {
                    // Stacks the promo background image under the text column, so the headline and
                    // discount read on top of the image.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 30.dp),
                    ) {
                        Image(
                            painter = painterResource(R.drawable.bg_member_promo),
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillBounds
                        )
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 20.dp, vertical = 20.dp)
                                .fillMaxWidth()
                        ) {
                            Text(
                                text = "Don’t cancel and",
                                style = titleTextStyle.copy(letterSpacing = 0.8.sp),
                                modifier = Modifier.fillMaxWidth(),
                                color = Color.White,
                                fontSize = 28.sp,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            // A null percent shows as "GET 0% OFF". A percent of 30 gives "GET 30%
                            // OFF" in orange-to-pink gradient text.
                            GradientText(
                                "GET ${state.discountedProductData?.discountPercent ?: 0}% OFF",
                                listOf(Color(0xFFFFA500), Color(0xFFFF0066)),
                                48.sp
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                    // The span color (gray) overrides the Text color for the styled range. The
                    // faded white would only apply to characters outside that range, and there are
                    // none.
                    Text(
                        text = buildAnnotatedString {
                            append(
                                "Original price ${
                                    state.discountedProductData?.actualPrice ?: 0
                                } / ${productPeriod.value}"
                            )
                            // The range 0 to length covers everything appended so far, so the
                            // whole "Original price … / period" string is struck through in one
                            // style.
                            addStyle(
                                SpanStyle(
                                    color = Color.Gray,
                                    fontSize = 18.sp,
                                    fontFamily = FontFamily(Font(2131296272)),
                                    textDecoration = TextDecoration.LineThrough
                                ),
                                0,
                                length
                            )
                        },
                        style = bodyTextStyle,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White.copy(alpha = 0.4f),
                        textAlign = TextAlign.Center
                    )
                    SectionSpacer()
                    // Two spans give "Your Price " in white and the amount in priceHighlightColor.
                    // With discountedPrice 49.99 and an annual product, it reads "Your Price 49.99
                    // / year".
                    Text(
                        text = buildAnnotatedString {
                            val price = "${
                                state.discountedProductData?.discountedPrice ?: 0
                            } / ${productPeriod.value}"
                            withStyle(
                                style = SpanStyle(
                                    color = Color.White,
                                    fontSize = 20.sp,
                                    fontFamily = FontFamily(Font(2131296276))
                                )
                            ) {
                                // The trailing space separates the label from the amount, because
                                // the two spans are joined with no separator.
                                append("Your Price ")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = priceHighlightColor,
                                    fontSize = 20.sp,
                                    fontFamily = FontFamily(Font(2131296257))
                                )
                            ) {
                                append(price)
                            }
                        },
                        style = bodyTextStyle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 40.dp),
                        textAlign = TextAlign.Center,
                        lineHeight = 35.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Same null-to-0 fallback as the price line but without the period suffix, so
                    // the sentence below embeds just the bare amount.
                    val discountedPrice = "${
                        state.discountedProductData?.discountedPrice ?: 0
                    }"
                    Text(
                        text = "Stay with Calmora to get $discountedPrice off on your membership for lifetime",
                        style = bodyTextStyle,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp
                    )
                }
                // Takes the larger share of leftover height. This keeps the text block clear of
                // the bottom panel, which is drawn over this column.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
            }
        }
        // Five evenly spaced gradient stops fall at 0, 0.25, 0.5, 0.75 and 1. The panel therefore
        // fades from transparent to overlayBackgroundColor over its top quarter and stays opaque
        // below, hiding content scrolled under the buttons. navigationBarsPadding keeps the
        // buttons above the system navigation bar.
        Box(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            overlayBackgroundColor,
                            overlayBackgroundColor,
                            overlayBackgroundColor,
                            overlayBackgroundColor
                        )
                    )
                )
                .navigationBarsPadding()
                .padding(horizontal = 20.dp)
                .align(Alignment.BottomCenter)
        ) {
            Column {
                SectionSpacer()
                Text(
                    text = "Hurry, this offer won’t last!",
                    style = buttonTextStyle.copy(fontSize = 13.sp),
                    modifier = Modifier.fillMaxWidth(),
                    color = hintTextColor.copy(alpha = 0.8f),
                    textAlign = TextAlign.Center
                )
                VerticalSpacer()
                // The transparent background and zero-width border make this a text-only button,
                // visually weaker than the primary one below it.
                BorderedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onNegativeClick() },
                    backgroundColor = Color.Transparent,
                    text = "Cancel membership",
                    textColor = Color.White,
                    textStyle = buttonTextStyle,
                    border = BorderStroke(0.dp, Color.Transparent)
                )
                VerticalSpacer()
                // Uses the same percent fallback as the banner, so both always show the same
                // number. A null percent gives "Get 0% off now".
                BorderedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onPositiveClick() },
                    backgroundColor = primaryButtonColor,
                    text = "Get ${state.discountedProductData?.discountPercent ?: 0}% off now",
                    textColor = Color.White,
                    textStyle = buttonTextStyle,
                    border = BorderStroke(0.dp, Color.Transparent)
                )
                SectionSpacer()
            }
        }

        // Drawn last in the Box, so while the caller keeps isCancellationLoading true, the overlay
        // sits above the buttons.
        if (state.isCancellationLoading) {
            LoadingOverlay()
        }
    }
}

/**
 * Centred, full-width display text filled with a colour gradient instead of a solid colour. The
 * explicit fontSize argument wins over the size in displayTextStyle.
 */
@Composable
fun GradientText(
    text: String,
    gradientColors: List<Color>,
    fontSize: TextUnit
) {
    // linearGradient without start and end offsets runs diagonally from the top-left to the
    // bottom-right of the drawn text, with the colours spaced evenly in list order.
    val gradient = Brush.linearGradient(colors = gradientColors)
    // The brush goes into the text style rather than the color parameter. The negative letter
    // spacing tightens the large glyphs.
    val textStyle = displayTextStyle.copy(brush = gradient, letterSpacing = -0.5.sp)

    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        fontSize = fontSize,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}
