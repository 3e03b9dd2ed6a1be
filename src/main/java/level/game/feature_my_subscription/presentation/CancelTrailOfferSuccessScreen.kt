/*
 * Shows a full-screen confirmation that a discount has been applied to the user's subscription,
 * with a one-shot confetti animation, the discount percentage, the old price struck through next
 * to the new price per billing period, and the date the charge will be taken. All figures come
 * from the passed UserStatsUiState; the screen keeps no state besides the remembered period label.
 * The back arrow and the bottom button only forward to the caller's onBack and onContinueClick
 * callbacks. TrailAnim is drawn inside the root Box, after the background image and before the
 * text, so the confetti plays behind the content.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import level.game.R
import level.game.level_core.components.ButtonSpacer
import level.game.level_core.components.DiscountSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.PriceSpacer
import level.game.level_core.components.ScreenTopSpacer
import level.game.level_core.components.TextSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.ButtonColor
import level.game.level_core.ui.LLight
import level.game.level_core.ui.ScreenBackground
import level.game.level_core.ui.SecondaryText
import level.game.level_resources.theme.BaseTextStyle
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.PriceTextStyle
import unnamed.LocalLevelContext

/**
 * Builds a layered Box: the gradient image fills it, the confetti sits above that, the content
 * column comes next, and a bottom-aligned button panel is drawn last so it overlaps the lower part
 * of the column.
 */
@Composable
fun CancelTrailOfferSuccessScreen(
    eventHelper: EventHelper,
    onBack: () -> Unit,
    statsUiState: UserStatsUiState,
    onContinueClick: () -> Unit
) {
    // Computed once, because remember has no keys, so a discountedProductData that arrives after
    // the first composition does not change the label. For example, "level.game.annual" gives
    // "year", "level.game.monthly" gives "month", and a null product or any other ID gives "6
    // months".
    var selectedTime by remember {
        val time = when (statsUiState.discountedProductData?.productId) {
            "level.game.annual" -> "year"
            "level.game.monthly" -> "month"
            else -> "6 months"
        }
        mutableStateOf(time)
    }
    val context = LocalLevelContext.current
    LocalConfiguration.current
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Transparent)) {
        Image(
            painterResource(id = R.drawable.gradient_bg),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        TrailAnim()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ScreenTopSpacer()
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The 22dp corner radius is half of the 44dp size, so the back button's background
                // is a circle; clickable comes first in the chain, so the whole 44dp area takes
                // the tap.
                Box(
                    modifier = Modifier
                        .clickable(onClick = onBack)
                        .size(44.dp)
                        .background(
                            Color(0xFF110920).copy(alpha = 0.6f),
                            RoundedCornerShape(22.dp)
                        )
                        .padding(10.dp), contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painterResource(id = R.drawable.back), contentDescription = "",
                        modifier = Modifier.size(22.dp), tint = Color.White
                    )
                }
                // The empty Text takes the remaining row width after the 44dp back button, so the
                // row keeps its height and layout with no title.
                Text(
                    text = "",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    style = BaseTextStyle.copy(letterSpacing = 0.8.sp)
                )
            }
            // The two weighted spacers (0.5 and 1) share the leftover height in a 1:2 ratio, which
            // places the text block nearer the top than the bottom.
            Column(
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.weight(0.5f))
                Column(Modifier.fillMaxWidth()) {
                    Text(
                        text = "Congratulations",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFFFFC607),
                        textAlign = TextAlign.Center,
                        style = BaseTextStyle.copy(letterSpacing = 0.5.sp)
                    )
                    TextSpacer()

                    Text(
                        text = "You got",
                        modifier = Modifier.fillMaxWidth(),
                        color = SecondaryText.copy(alpha = 0.6f),
                        textAlign = TextAlign.Center,
                        style = BaseTextStyle.copy(letterSpacing = 0.5.sp)
                    )
                    TextSpacer()
                    // If the product or its percent is null, this shows "0% OFF"; a
                    // discountPercent of 30 gives "30% OFF".
                    val discount = "${statsUiState.discountedProductData?.discountPercent?:0}% OFF"
                    val gradientColorsPercentageOff =
                        listOf(
                            Color(0xFFFFA500),//start color
                            Color(0xFFFF0066) //end Color
                        )
                    // Draws the discount label with the orange-to-pink colour pair at 48sp, so it
                    // is larger than the surrounding text.
                    GradientText(
                        text = discount,
                        gradientColors = gradientColorsPercentageOff,
                        fontSize = 48.sp
                    )
                    DiscountSpacer()
                    Text(
                        text = "on your membership of lifetime",
                        modifier = Modifier.fillMaxWidth(),
                        color = SecondaryText.copy(alpha = 0.6f),
                        textAlign = TextAlign.Center,
                        style = BaseTextStyle.copy(letterSpacing = 0.5.sp)
                    )
                    PriceSpacer()
                    // If there is no product data, the struck-through price falls back to 0.
                    val price = statsUiState.discountedProductData?.actualPrice?:0
                    // Three spans are joined with no separators: "Your new price ", then the old
                    // price at 40% alpha with a line through it, then "discountedPrice / period".
                    // For example, actualPrice 100, discountedPrice 70 and a monthly product give
                    // "Your new price " + struck "100" + "70 / month".
                    val strike = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = LLight,
                                fontSize = 20.sp,
                                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                textDecoration = null
                            )
                        ) {
                            append("Your new price ")
                        }

                        withStyle(
                            style = SpanStyle(
                                color = LLight.copy(alpha = 0.4F),
                                fontSize = 20.sp,
                                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                textDecoration = TextDecoration.LineThrough
                            )
                        ) {
                            append("$price")
                        }
                        // Like the old price, this falls back to 0 when the product data is null,
                        // so the line can read "0 / 6 months".
                        val discountedPrice = statsUiState.discountedProductData?.discountedPrice?:0
                        val amountText = "${discountedPrice} / $selectedTime"
                        withStyle(
                            style = SpanStyle(
                                color = LLight,
                                fontSize = 20.sp,
                                fontFamily = FontFamily(Font(R.font.manrope_medium))
                            )
                        ) {
                            append(amountText)
                        }
                    }

                    Text(
                        text = strike, modifier = Modifier.fillMaxWidth(),
                        style = PriceTextStyle,
                        textAlign = TextAlign.Center,
                        lineHeight = 35.sp
                    )
                    TextSpacer()
                    // Falls back to the payment date when no premium end date is known
                    val amountText = if(statsUiState.userStats?.userData?.premium_till == null || statsUiState.userStats?.userData?.premium_till == ""){
                        "will be deducted on ${statsUiState.updatePaymentDate}"
                    }else{
                        "will be deducted on ${statsUiState.userStats?.userData?.premium_till}"
                    }
                    // The date is inserted exactly as the state holds it; an empty string for
                    // premium_till is treated the same as null.
                    Text(
                        text = amountText,
                        modifier = Modifier.fillMaxWidth(),
                        color = SecondaryText.copy(alpha = 0.6f),
                        textAlign = TextAlign.Center,
                        style = BaseTextStyle.copy(letterSpacing = 0.5.sp)
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        // It is aligned to BottomCenter inside the root Box, so this panel floats over the content
        // column. Its vertical gradient runs from transparent to ScreenBackground, which fades any
        // text that sits behind the button.
        Box(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(listOf(Color.Transparent, ScreenBackground))
                )
                .padding(horizontal = 20.dp)
                .align(Alignment.BottomCenter)
        ) {
            Column {
                ButtonSpacer()
                // isLoading is fixed at false, so the button never shows a loading state; a tap
                // calls onContinueClick directly.
                LevelButton(
                    Modifier.fillMaxWidth(),
                    style = ButtonTextStyle,
                    text = "Continue meditating",
                    border = BorderStroke(0.dp, Color.Transparent),
                    onClick = { onContinueClick() },
                    contentColor = ButtonColor,
                    isLoading = false,
                )
                TextSpacer()
            }
        }
    }
}

/**
 * Loads side_confetti.json from the app assets and plays it once across the full width, aligned to
 * the top-left of the screen.
 */
@Composable
fun TrailAnim() {
    val animState = remember {
        mutableStateOf(false)
    }
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("side_confetti.json")
    )

    // With iterations = 1, progress runs from 0 to 1 once and then holds the last frame. While the
    // composition is still loading, it is null and nothing is drawn.
    val animate = animateLottieCompositionAsState(
        composition = composition,
        iterations = 1
    )

    LaunchedEffect(key1 = Unit, block = {
        delay(100L)
        animState.value = true
    })

    Box(Modifier.fillMaxSize(),contentAlignment = Alignment.TopStart) {
        LottieAnimation(
            composition = composition,
            { animate.value },
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}
