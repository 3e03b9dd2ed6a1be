/*
 * Compose pieces for a payments screen: a spaced list of feature lines with an optional tilted
 * cloud, and a selectable plan card. renderProductCard splits the store's formatted price string
 * into a currency symbol and a whole-unit number. From these it derives a per-month figure and
 * builds two styled strings, one for the left column and one for the right. Selection is not held
 * here: the caller passes selectedPlan, which sets the border width and colour, the cloud's
 * opacity and, together with showCheckMark, a check badge. A tap runs onBoxTap and then onEvent
 * with the card's details, and discount markings appear only for offerDiscount values from 1 to
 * 99.
 */
@file:JvmName("PaymentDynamicComponenetsKt")

package level.game.feature_payments.presentation

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_payments.domain.ProductCardDetails
import level.game.level_core.components.CloudImage
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.BannerTextColor
import level.game.level_core.ui.CardBorderColor
import level.game.level_core.ui.CheckIconColor
import level.game.level_core.ui.HighlightColor
import level.game.level_core.ui.SubtitleColor
import level.game.level_core.ui.TagTextColor
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.labelTextStyle
import level.game.level_resources.theme.priceTextStyle
import level.game.level_resources.theme.titleTextStyle
import unnamed.ProductCard
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Lays out each string through PremiumHeader with 25 dp between rows, and the whole column is
 * lifted 10 dp. When lastPositive is true, a 70 by 27 dp cloud turned 23 degrees is drawn over the
 * right side of the column, 20 dp in from the end and centred vertically. Because it is a later
 * child of the Box, it sits on top of the rows.
 */
@Composable
fun renderFeatureList(list: List<String>,typography: Typography,lastPositive: Boolean = false) {
    Box {
        Column(
            modifier = Modifier.offset(y=(-10).dp),
            verticalArrangement = Arrangement.spacedBy(25.dp),
            horizontalAlignment = Alignment.Start
        ) {

            list.forEach {
                    line->
                PremiumHeader(line,typography,true)
            }

        }

        if (lastPositive) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 20.dp)
            ) {
                CloudImage(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .width(70.dp)
                        .height(27.dp)
                        .graphicsLayer {
                            rotationZ = 23f
                        }
                )
            }
        }
    }
}

/**
 * The width argument sets the card's height, not its width. gutter is the horizontal inset in dp
 * and also places the check badge. idx only chooses which cloud is drawn. productCard, when given,
 * can replace the banner text and the discount badge text.
 */
@SuppressLint("DefaultLocale")
@Composable
fun renderProductCard(typography:Typography,width: Float,productDetails: ProductCardDetails,selectedPlan: Boolean,onEvent: (ProductCardDetails) -> Unit,gutter:Float = 20f,boxTapped:Boolean = false,idx:Int,hasMultiplePlans: Boolean = false, onBoxTap: () -> Unit = {},productCard:ProductCard?,showCheckMark: Boolean = false) {

    // Only the whole-unit part of the price is kept: "$59.99" becomes "$59", and "1.299,00 €" in a
    // locale with a comma decimal becomes "1.299". The cut is at the device locale's decimal
    // separator, or at "." when the price has no such separator. With neither the whole string is kept.
    val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
    val rawWithoutDecimal = productDetails.priceWithSymbol.substringBefore(if (decimalSeparator in productDetails.priceWithSymbol) decimalSeparator else '.')

    // Starts as the whole integer part, so a string with no digit before the separator is used
    // entirely as the symbol.
    var rawSymbol = rawWithoutDecimal

    //the currency symbol is everything before the first digit
    for(c in rawWithoutDecimal.indices){
        if(rawWithoutDecimal[c].isDigit()){
            // A leading digit gives an empty prefix here, e.g. "59" yields "", and the fallback
            // below then fills it.
            rawSymbol = rawWithoutDecimal.substring(0,c)
            break;
        }
    }
    // A symbol written after the number, as in "59,99 €", is taken from the end instead.
    if (rawSymbol.isEmpty()) rawSymbol = productDetails.priceWithSymbol.takeLastWhile { !it.isDigit() }.trim()

    // Digits only, so group separators such as the "." of "1.299" are dropped.
    val numbers = rawWithoutDecimal.filter { it.isDigit() }
    // The whole-unit digits, e.g. 59f from "$59.99", are the base for the per-month figure.
    // realPrice is used only when no digit comes before the separator.
    val planCutThroughPrice = if(numbers.isNotEmpty() && numbers.isNotBlank()){
        numbers.toFloat()
    } else productDetails.realPrice.toFloat()


    // Keyed on realPrice and duration only, so the text is recomputed when either of these
    // changes. %.2f rounds and uses the default locale's separator: 59 over a duration of 12 gives
    // "4.92", or "4,92" in a comma-decimal locale.
    val perMonthPrice = remember(productDetails.realPrice,productDetails.duration) {
        derivedStateOf {
            String.format("%.2f", planCutThroughPrice / productDetails.duration)
        }
    }

    // Product ids not listed here give an empty title.
    val planTitle = when(productDetails.productId){
        "level.game.monthly"->{
            "Month"
        }
        "level.game.halfyear"->{
            "Half Year"
        }
        "level.game.annual"->{
            "Annual"
        }
        else->{
            ""
        }
    }

    // Label for the "(Paid …)" prefix; an unknown id leaves "(Paid ) ".
    val monthlyPrice = when(productDetails.productId){
        "level.game.monthly"->{
            "Monthly"
        }
        "level.game.halfyear"->{
            "Six Months"
        }
        "level.game.annual"->{
            "Annually"
        }
        else->{
            ""
        }
    }

    //building the monthlyCutThroughPrice string
    val monthlyCutThroughPrice: AnnotatedString = buildAnnotatedString {
        // For an annual plan priced "$59.99" over 12, the result reads "(Paid Annually) 4.92/
        // Month", all in one 13 sp subtitle style. No currency symbol is put before the per-month
        // figure.
        withStyle(
            SpanStyle(
                color = SubtitleColor.copy(alpha = 0.8f),
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(2131296273))
            )
        ) { append("(Paid $monthlyPrice) ") }

        // The discount check does not change this string: both branches append the same figure in
        // the same style.
        if(productDetails.offerDiscount in 1..99)
            withStyle(
                SpanStyle(
                    color = SubtitleColor.copy(alpha = 0.8f),
                    fontSize = 13.sp,
                    fontFamily = FontFamily(Font(2131296273))
                )
            ) {
                append(perMonthPrice.value)
            }
        else
            withStyle(
                SpanStyle(
                    color = SubtitleColor.copy(alpha = 0.8f),
                    fontSize = 13.sp,
                    fontFamily = FontFamily(Font(2131296273))
                )
            ) {
                append(perMonthPrice.value)
            }

        withStyle(
            SpanStyle(
                color = SubtitleColor.copy(alpha = 0.8f),
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(2131296273))
            )
        ) { append("/ Month") }
    }


    // With a discount of 1 to 99, the text is the struck-through red old price, a space, and then
    // the current price, e.g. "$99 $59". The old price is productDetails.planCutThroughPrice as
    // given, not the figure parsed above, and the current price has no decimals. A discount of 0,
    // 100 or anything outside that range shows only the current price.
    val priceText: AnnotatedString = buildAnnotatedString {
        if(productDetails.offerDiscount in 1..99) {
            withStyle(
                SpanStyle(
                    color = Color(0xFFFB5061).copy(alpha = 0.76f),
                    fontSize = 18.sp,
                    textDecoration = TextDecoration.LineThrough,
                    fontFamily = FontFamily(Font(2131296276))
                )
            ) { append("$rawSymbol${productDetails.planCutThroughPrice}") }

            append(" ")
        }

        withStyle(
            SpanStyle(
                color = AccentColor,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(2131296276))
            )
        ) { append("$rawSymbol$numbers") }
    }

    // Remembered so the same source survives recomposition. With indication set to null below, a
    // tap shows no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }


    Box {

        // Modifier order matters here. clickable comes before padding, so the gutter strips on
        // both sides can be tapped too, while clip, background and border come after it and are
        // inset by the gutter. A tap calls onBoxTap before onEvent. The height is width dp when a
        // tag exists and 20 dp less otherwise, e.g. width 140 gives 140 or 120.
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onBoxTap()
                        onEvent(productDetails)
                    }
                )
                .fillMaxWidth()
                .height((width - if (productDetails.tag.isNotEmpty() && productDetails.tag.isNotBlank()) 0f else 20f).dp)
                .padding(horizontal = gutter.dp)
                .clip(
                    RoundedCornerShape(
                        20.dp
                    )
                )
                .background(
                    Color(0xFF251155))
                .then(
                    if (selectedPlan) Modifier.border(
                        width = 2.dp,
                        color = HighlightColor,
                        shape = RoundedCornerShape(
                            20.dp
                        )
                    ) else Modifier.border(
                        width = 1.dp,
                        color = CardBorderColor,
                        shape = RoundedCornerShape(
                            20.dp
                        )
                    )
                )
        ) {

            // The banner text is productCard.banner when that is non-empty. Otherwise it is
            // productDetails.tag, which is also used when productCard or its banner is null. A
            // blank result draws no banner.
            val bannerText = productCard?.banner?.ifEmpty { productDetails.tag } ?: productDetails.tag
            if (bannerText.isNotEmpty() && bannerText.isNotBlank()) {
                // Sits at the Box's default top-start position, with only its top-start and
                // bottom-end corners rounded.
                Box(
                    modifier = Modifier
                        .background(
                            color = HighlightColor,
                            shape = RoundedCornerShape(
                                topStart = 12.dp,
                                bottomEnd = 12.dp
                            )
                        )
                        .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 6.dp)
                ) {
                    // The explicit color argument takes precedence over the black set in the style
                    // copy.
                    Text(
                        text = bannerText.uppercase(Locale.getDefault()),
                        color = BannerTextColor,
                        style = labelTextStyle.copy(color = Color.Black, fontSize = 10.sp),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp)
                    )
                }
            }


            // Drawn after the banner in the same Box, so it overlaps the banner rather than moving
            // it aside.
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.Start
            ) {

                if(productDetails.offerDiscount in 1..99) {
                    // productCard.tag replaces the generated label only when it is non-empty.
                    // Otherwise the label is built from the discount, e.g. 25 gives "25% OFF".
                    val processedTag = productCard?.tag?.takeIf { it.isNotEmpty() }
                        ?: "${productDetails.offerDiscount}% OFF"

                    // offset moves the badge only where it is drawn. It still takes its full
                    // height in the Column, so the Row below starts under it.
                    Box(
                        modifier = Modifier
                            .offset(x = -20.dp, y = 23.dp)
                            .background(
                                color = AccentColor,
                                shape = RoundedCornerShape(6.dp),
                            )
                            .padding(11.dp, 5.5.dp)
                            .align(Alignment.End)
                    ) {
                        Text(
                            text = processedTag,
                            modifier = Modifier.align(Alignment.CenterStart),
                            color = TagTextColor,
                            style = labelTextStyle.copy(fontSize = 10.sp)
                        )
                    }
                }


                // fillMaxSize inside the Column takes whatever height is left after the badge, if
                // one is shown. SpaceBetween pushes the title block to the left edge and the price
                // to the right.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = 15.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = planTitle,
                            style = titleTextStyle.copy(fontSize = 22.sp),
                            color = AccentColor,
                        )

                        Spacer(
                            modifier = Modifier.height(4.dp)
                        )

                        // Unspecified colour leaves the colouring to the spans inside the
                        // annotated string.
                        Text(
                            text = monthlyCutThroughPrice,
                            color = Color.Unspecified,
                            style = bodyTextStyle
                        )
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(end = 15.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = priceText,
                                style = priceTextStyle
                            )
                        }
                    }
                }
            }


        }

        // alternating cloud decorations below the card
        if (idx % 2 == 0) {
            // An even idx gets a 60 by 30 dp cloud centred under the card. An odd idx, including
            // negative odd values whose remainder is -1, gets an 85 by 38 dp cloud shifted 60 dp
            // to the right. Padding placed after the size leaves the image 10 dp shorter, and both
            // clouds are drawn on top of the card.
            val cloudModifier = Modifier
                .align(Alignment.BottomCenter)
                .width(60.dp)
                .height(30.dp)
                .padding(bottom = 10.dp)
            // A selected card shows its cloud fully opaque; any other card shows it at half alpha.
            val layeredModifier = if (selectedPlan) {
                cloudModifier.then(Modifier.graphicsLayer { alpha = 1f })
            } else {
                cloudModifier.then(Modifier.graphicsLayer { alpha = 0.5f })
            }
            CloudImage(modifier = layeredModifier)
        } else {
            val cloudModifier = Modifier
                .align(Alignment.BottomCenter)
                .width(85.dp)
                .height(38.dp)
                .offset(x = 60.dp)
                .padding(bottom = 10.dp)
            val layeredModifier = if (selectedPlan) {
                cloudModifier.then(Modifier.graphicsLayer { alpha = 1f })
            } else {
                cloudModifier.then(Modifier.graphicsLayer { alpha = 0.5f })
            }
            CloudImage(modifier = layeredModifier)
        }

        // The offset is measured from the outer Box's top-end, which lies gutter dp outside the
        // card's border. With gutter 20 the badge moves 13 dp left and 7 dp up, so the 25 dp
        // circle (a 19 dp icon plus 3 dp padding on each side) straddles the card's top-right
        // corner.
        if(selectedPlan && showCheckMark) {
            Box(
                modifier = Modifier
                    .offset(
                        x = -gutter.dp + 7.dp,
                        y = -7.dp
                    )
                    .background(
                        color = AccentColor,
                        shape = CircleShape
                    )
                    .padding(3.dp)
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center

            ) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "",
                    modifier = Modifier
                        .size(19.dp),
                    tint = CheckIconColor
                )
            }
        }

    }


}
