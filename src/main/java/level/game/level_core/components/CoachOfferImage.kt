/*
 * Shows a full-screen discount offer for a coach product, built with Jetpack Compose.
 * CoachOfferScreen draws a loading view until a DiscountedProductData arrives. Once one arrives,
 * it stacks a header with a remote image over a lower panel that shows the discount and the price
 * line. A bottom button sits over the whole stack. The caller's lambdas handle every action:
 * onBack closes the screen and navigateToPaymentPage continues to payment, so the screen itself
 * keeps no state.
 */
package level.game.level_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import level.game.level_core.R
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.extensions.fadingEdge
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.buttonColor1
import level.game.level_core.ui.colorPrimary
import level.game.level_core.ui.primary
import level.game.level_core.ui.primaryCircle44343
import level.game.level_core.ui.roundedPrice
import level.game.level_core.ui.roundedPrice2
import level.game.level_core.ui.subTitle
import level.game.level_resources.theme.swrFeatureTitle1

/**
 * Called again whenever product changes, so switching from null to a loaded product moves the
 * screen from the loading view to the offer without any local state; typography defaults to the
 * theme's set read at the call site.
 */
@Composable
fun CoachOfferScreen(
    imageUrl: String?,
    typography: Typography = MaterialTheme.typography,
    product: DiscountedProductData?,
    onBack: () -> Unit,
    navigateToPaymentPage: () -> Unit
) {
    // Built on every composition, even while product is null, but it is only displayed inside the
    // non-null branch further down.
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.berkshireswelly_regular))
            )
        ) {
            append("Enjoy Swa:aha for a\n")
        }
        withStyle(
            style = SpanStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.berkshireswelly_regular))
            )
        ) {
            append("year at ")
        }
        // The old price is drawn struck through in a different font so it reads as the crossed-out
        // price next to the new one.
        withStyle(
            style = SpanStyle(
                color = roundedPrice,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.typo_bitwonder_12_bold)),
                textDecoration = TextDecoration.LineThrough
            )
        ) {
            // substringBefore('.') keeps only the part before the first dot, so "1999.00" shows as
            // "1999"; a string with no dot is kept whole. The leading space separates it from
            // "year at ".
            append(" ${product?.actualPrice?.substringBefore('.')}")
        }
        withStyle(
            style = SpanStyle(
                color = roundedPrice2,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.berkshireswelly_regular))
            )
        ) {
            // Two leading spaces put a wider gap between the struck-through old price and the
            // discounted price.
            append("  ${product?.discountedPrice?.substringBefore('.')}")
        }
    }
    // Background for the whole screen, running from primaryCircle44343 at the top to the second
    // fixed color at the bottom.
    val grad1 = Brush.verticalGradient(
        colors = listOf(
            primaryCircle44343, Color(0xFF38216A)
        )
    )
    // Color stops keep solid black over the top half, then blend to transparent at the bottom
    // edge; this brush is handed to fadingEdge on the header image box.
    val grad = Brush.verticalGradient(
        0.5f to Color.Black,
        1f to Color.Transparent
    )

    // Inside this branch the compiler smart-casts product to non-null, which is why
    // product.discountPercent later needs no safe call.
    if (product != null) {

        // Children of this Box are drawn in order, so the button declared last is painted over the
        // bottom of the Column.
        Box(
            modifier = Modifier
                .background(grad1)
                .fillMaxSize(1f)
        ) {

            Column(
                modifier = Modifier.fillMaxSize()
            ) {


                // Holds the header image and the overlaid titles; the titles are aligned to this
                // Box's bottom, so its size comes from the image box.
                Box {


                    // Since fillMaxWidth has already fixed the width, the later fillMaxSize(.45f)
                    // only limits the height, to 45% of the space available. On an 800dp-tall
                    // screen the header is about 360dp.
                    Box(
                        modifier = Modifier.fillMaxWidth(1f)
                            .fillMaxSize(.45f)
                            .fadingEdge(grad)
                            .background(primaryCircle44343, RectangleShape)
                    ) {
                        // Fills the header box and crops to it; the two dp values are passed
                        // through as the sizes the extension asks for.
                        imageUrl.loadImageForThisUrl(
                            Modifier.fillMaxSize(),
                            400.dp,
                            250.dp,
                            contentScale = ContentScale.Crop
                        )

                        // The status bar padding keeps the close button below the system bar. The
                        // padding comes before the background, so the translucent circle sits
                        // inside the margin and only that circle is clickable.
                        Box(
                            modifier = Modifier
                                .statusBarsPadding()
                                .padding(top = 30.dp, end = 20.dp)
                                .align(Alignment.TopEnd)
                                .background(
                                    colorPrimary.copy(alpha = 0.5f),
                                    CircleShape
                                )
                                .clickable {
                                    onBack()
                                }
                        ) {
                            // The 8dp padding makes the circle larger than the icon, which
                            // enlarges the touch area.
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = "",
                                modifier = Modifier.padding(8.dp),
                                tint = Color.White
                            )
                        }
                    }



                    // The offset moves the drawing 20dp down past the header's bottom edge without
                    // changing the measured layout, so the titles overlap the top of the next
                    // section.
                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter)
                            .offset(y = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "I'm Proud of You",
                            color = Color.White,
                            style = typography.swrFeatureTitle1.copy(
                                fontSize = 24.sp,
                                fontFamily = FontFamily(Font(R.font.typo_bitwonder_24_bold))
                            )
                        )
                        SmallSpacer2()
                        Text(
                            text = "You\u2019ve done amazing this year. Let\u2019s make 2025\neven better!",
                            color = Color.White,
                            style = typography.swrFeatureTitle1.copy(
                                fontSize = 16.sp,
                                fontFamily =
                                FontFamily(Font(R.font.typo_bitwonder_24_regular))
                            ),
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp
                        )
                    }


                }

                // The Column gives this Box the height left below the header, and the half-circle
                // image fills all of it as the panel background.
                Box {
                    Image(
                        painter = painterResource(R.drawable.half_circle_coach_offers),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    // The 60dp top padding pushes the card below the part of the panel where the
                    // offset titles reach down.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 60.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box {
                            // The rotation only changes how the card is drawn, not the space it
                            // takes, so the centered text row stays aligned to the card's
                            // unrotated bounds.
                            Image(
                                painter = painterResource(R.drawable.coach_card),
                                contentDescription = "",
                                modifier = Modifier.height(110.dp).width(180.dp).rotate(-5f),
                                contentScale = ContentScale.Crop,
                            )
                            // Tilted at -14°, more than the card's -5°, and centered over the card
                            // image.
                            Row(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .rotate(-14f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // With discountPercent 40, this row reads "40" followed by a small
                                // "%" stacked over "off".
                                Text(
                                    text = "${product.discountPercent}",
                                    color = primary,
                                    style = typography.swrFeatureTitle1.copy(
                                        fontSize = 45.sp,
                                        fontFamily = FontFamily(Font(R.font.typo_bitwonder_12_bold))
                                    )
                                )
                                VerticalSpacer2()
                                // The negative offset lifts the "%" and "off" column 4dp so it
                                // lines up with the top of the large number.
                                Column(
                                    modifier = Modifier.offset(y = (-4).dp),
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    Text(
                                        text = "%",
                                        color = primary,
                                        style = typography.swrFeatureTitle1.copy(
                                            fontSize = 13.sp,
                                            fontFamily = FontFamily(Font(R.font.typo_bitwonder_24_bold))
                                        )
                                    )
                                    SmallSpacer3()
                                    Text(
                                        text = "off",
                                        color = primary,
                                        style = typography.swrFeatureTitle1.copy(
                                            fontSize = 15.sp,
                                            fontFamily = FontFamily(Font(R.font.typo_bitwonder_24_bold))
                                        )
                                    )
                                }

                            }
                        }

                        // Subtitle under the card, in the subTitle color.
                        Text(
                            text = "New Year's Offer",
                            color = subTitle,
                            style = typography.swrFeatureTitle1.copy(
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.typo_bitwonder_24_regular))
                            )
                        )

                        // Two spacers in a row give twice the gap of one before the price line.
                        SmallSpacer2()

                        SmallSpacer2()
                        // Each span of text carries its own color, font and size; the shared
                        // typography here sets only the properties the spans leave open.
                        Text(
                            text = text,
                            style = typography.swrFeatureTitle1,
                            lineHeight = 28.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

            }

            // Aligned to the bottom of the outer Box, with navigation bar padding so the button
            // stays above the system bar. A tap only calls navigateToPaymentPage and the screen
            // does nothing else.
            BorderedButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                onClick = { navigateToPaymentPage() },
                containerColor = buttonColor1,
                text = "Get this deal",
                typography = typography.swrFeatureTitle1,
                border = BorderStroke(1.dp, Color.Black)
            )

        }
    } else {
        // Shown whenever product is null; imageUrl and the callbacks are not used in this branch.
        LoadingView()
    }


}
