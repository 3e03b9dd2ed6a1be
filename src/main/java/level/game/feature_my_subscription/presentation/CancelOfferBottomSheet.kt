/*
 * Renders a discounted plan offer as a sheet that slides up over a dimmed backdrop, with actions
 * to take the offer or cancel the subscription. CancelOfferBottomSheet reads the screen height
 * from LocalLevelContext, starts that context's upsell timer once, and hands the measurements to
 * CancelOfferBottomSheetContent. The content composable turns DiscountedProductData into a plan
 * title and price texts. It then animates the sheet in after the first composition and passes that
 * state, plus the three callbacks, to CancelOfferSheetContent.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.extensions.getHeightFor
import level.game.level_resources.R
import level.game.level_resources.theme.displayTextStyle
import level.game.level_resources.theme.labelTextStyle

import unnamed.LocalLevelContext

/**
 * Sample annual offer with fixed rupee prices; its productId maps to the "Annual Plan" title
 * below.
 */
private val defaultDiscountedProductData = DiscountedProductData(
    discountPercent = 50,
    discountedPrice = "₹499",
    actualPrice = "₹999",
    productId = "level.game.annual",
    offerId = "offer_123",
    priceWIthCurrency = "₹499",
    countryCode = "IN",
    currency = "INR",
    monthlyPrice = "",
    bannerTitle = "Special Offer",
    bannerDescription = "Get 50% off on annual plan"
)
@Composable
fun CancelOfferBottomSheet(modifier: Modifier = Modifier, discountedProductData: DiscountedProductData, onConfirm: () -> Unit, onDismiss: () -> Unit, onDetails: () -> Unit) {
    val context = LocalLevelContext.current
    // Sheet height for the bottom-sheet card type, derived from the screen height; it reaches
    // CancelOfferSheetContent as sheetHeight in raw dp units.
    var initialValue = context.screenHeight.getHeightFor(ActivityCardType.BOTTOM_SHEET)
    // Keyed on Unit, so the timer starts once when the sheet enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        context.startUpsellTimer()
    }

    CancelOfferBottomSheetContent(modifier = modifier, startPadding = initialValue, screenHeight = context.screenHeight, discountedProductData = discountedProductData, onConfirm = onConfirm, onDetails = onDetails, onDismiss = onDismiss)

}

@Composable
@JvmName("CancelOfferBottomSheetContent")
fun CancelOfferBottomSheetContent(modifier: Modifier = Modifier, discountedProductData: DiscountedProductData, startPadding: Dp, screenHeight: Dp, isSelected: Boolean? = null, onConfirm: () -> Unit, onDismiss: () -> Unit,onDetails: () -> Unit) {
    // Only the annual and monthly ids get their own titles; any other id, including unknown ones,
    // shows "Half Yearly Plan". It is remembered without keys, so it keeps the first product's
    // title.
    val selectedPlanState = remember { mutableStateOf(when (discountedProductData.productId) {
        "level.game.annual" -> "Annual Plan"
        "level.game.monthly" -> "Monthly Plan"
        else -> "Half Yearly Plan"
    }) }
     // Local state shadows the parameter and starts as false unless the caller passes true.
     var isSelected by remember { mutableStateOf(isSelected ?:false) }

    val interactionSource =  remember { MutableInteractionSource() }
    val density = LocalDensity.current

    // Example: a discountedPrice of "₹499.00" renders as "at  " in 20sp bold, then "₹499" at 42sp;
    // a price with no dot is kept whole.
    val priceDetails=  buildAnnotatedString {
        withStyle(
            style = labelTextStyle.toSpanStyle().copy(
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.comfortaa_bold))
            )
        ){
            append("at  ")
        }
        withStyle(
            style = displayTextStyle.toSpanStyle().copy(
                color = Color.White,
                fontSize = 42.sp
            )
        ) {
            append(discountedProductData.discountedPrice.substringBefore('.'))
        }
    }
    // Same dot truncation as the discounted price, computed once and shared as state with the
    // sheet.
    val priceTextState = remember { mutableStateOf( discountedProductData.actualPrice.substringBefore('.')) }

    // Flipping to true after the first frame gives AnimatedVisibility a false-to-true change, so
    // the enter slide plays; if the caller passed true, the sheet appears already visible with no
    // slide.
    LaunchedEffect(Unit, block = {
        isSelected = true
    })

    // Tapping the dimmed full-width backdrop calls onConfirm with no ripple; the caller's modifier
    // goes to the inner sheet instead of this Box.
    Box(modifier = Modifier
        .fillMaxWidth(1f)
        .clickable(interactionSource, null, onClick = {
            onConfirm()
        })
        .background(Color.Black.copy(alpha = 0.4f), RectangleShape)
        ) {

        AnimatedVisibility(
            isSelected,
            modifier = Modifier.fillMaxSize(1f).align(Alignment.BottomCenter),
            enter = slideInVertically(tween(500)) {
                // The initial offset is screenHeight in pixels, so the sheet starts below and
                // slides up over 500 ms.
                with(density) { screenHeight.roundToPx() }
            },
            exit = slideOutVertically()

        ) {
            Box {
                // Callback mapping: onDetails becomes the one-time-offer action, onDismiss cancels
                // the subscription, and onConfirm also serves as the close action.
                CancelOfferSheetContent(
                    modifier,
                    sheetHeight = startPadding.value,
                    titleState = selectedPlanState,
                    subtitle = priceDetails,
                    originalPriceState = priceTextState,
                    onOneTimeOffer = onDetails,
                    onCancelSubscription = onDismiss,
                    onClose = onConfirm,
                    product = discountedProductData
                )
            }

        }

    }
    
    
}
