/*
 * Supplies static content and two Compose layouts for a subscription-gift flow: a fixed five-entry
 * list of how-it-works steps, a header panel with a close control, and a payment-failure panel
 * with Cancel and Try Again buttons. Neither composable holds state. Each reads its colors from
 * LevelTheme and LevelBrand and reports taps only through the lambdas it receives, so the caller
 * owns closing, cancelling and retrying. Both panels apply status-bar and navigation-bar padding
 * themselves, so a caller wrapping them should not add those insets again.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.components.BorderedButton
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelSmall

/**
 * The list order is the step order as written. Each imageId is a raw integer literal, not a
 * generated resource reference, so the compiler will not flag it if the resource it points to is
 * renamed or removed. The last description contains an explicit newline, which forces a line break
 * wherever that text is rendered.
 */
val howItWorksSteps = listOf(
    HowItWorksInfo(
        imageId = 2131231292,
        title = "Select Quantity",
        description = "Gift up to 10 subscriptions at once using Swa:aha. ",
    ),
    HowItWorksInfo(
        imageId = 2131231293,
        title = "Customize your cards",
        description = "Choose from our range of gifting templates and personalize your message for that special occasion.",
    ),
    HowItWorksInfo(
        imageId = 2131231294,
        title = "Complete Payment",
        description = "Finalize the payment to receive your gift cards."
    ),
    HowItWorksInfo(
        imageId = 2131231295,
        title = "Share your Gift Cards",
        description = "Surprise your loved ones with Acme premium."
    ),
    HowItWorksInfo(
        imageId = 2131231296,
        title = "Redeem",
        description = "To use the gift card, click on the \n'Got a Coupon Code' button and follow the subsequent instructions."
    ),
)


/**
 * Lays out a vertical stack of a close icon, a tinted icon, a greeting and a centered message,
 * with 15dp between each child. The caller's modifier comes first in the chain, so its constraints
 * apply before the 40% height fraction.
 */
@Composable
fun GiftHeader(
    typography:Typography,
    modifier: Modifier = Modifier,
    onClose:() -> Unit
){
    // The background is drawn before the inset paddings, so the surface color extends under the
    // system bars while the content stays inside them.
    Column(
        modifier= modifier
            .fillMaxHeight(0.4f)
            .background(LevelTheme.colors.surfaceVariant, shape = RectangleShape)
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The full-width Box lets the close icon be pinned to the top-end corner without
        // disturbing the centered alignment of the other children.
        Box (
            modifier= Modifier
                .fillMaxWidth()
        ){
            // Because bounceClick follows both padding and size in the chain, only the 30dp icon
            // area responds to taps, not the 20dp gap at its end.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "close",
                modifier = Modifier
                    .padding(end = 20.dp)
                    .size(30.dp)
                    .align(Alignment.TopEnd)
                    .bounceClick {
                        onClose()
                    },
                tint = LevelTheme.colors.onSurface
            )
        }

        // Tinting with the brand primary recolors the painter uniformly, whatever colors the
        // drawable itself carries.
        Icon(
            painter = painterResource(2131231211),
            contentDescription = "bell",
            modifier = Modifier.size(50.dp),
            tint = LevelBrand.primary
        )

        Text(
            text = "Hey,",
            style = headlineMedium,
            color = LevelTheme.colors.onSurface
        )

        // The explicit 18.sp fontSize overrides the size in labelSmall while keeping the rest of
        // that style.
        Text(
            text = stringResource(2132017716),
            style = labelSmall,
            textAlign = TextAlign.Center,
            color = LevelTheme.colors.onSurface,
            fontSize = 18.sp ,
            modifier = Modifier
                .padding(horizontal = 50.dp)
        )
    }
}

/**
 * Wires the Cancel and Try Again buttons directly to onCancel and onTryAgain. The modifier has no
 * default value, so every caller must pass one.
 */
@Composable
fun PaymentFailedContent(
    onCancel:() -> Unit,
    modifier: Modifier,
    onTryAgain:() -> Unit,
    typography:Typography
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start,
        modifier=modifier
            .background(LevelTheme.colors.surfaceVariant, shape = RectangleShape)
            .statusBarsPadding()
            .navigationBarsPadding()
    ){
        // Offset only moves where the card is drawn, not its layout slot, so the siblings below
        // are still placed from its unshifted position. The 40% height is taken from the space
        // left inside the outer column's insets.
        Box (
            modifier=Modifier
                .offset(y = (-70).dp)
                .fillMaxHeight(0.4f)
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp)
                .border(
                    width = 2.dp,
                    color = LevelTheme.colors.outline,
                    shape = RoundedCornerShape(20.dp)
                )
                .background(LevelTheme.colors.surface, shape = RoundedCornerShape(20.dp))
        ){
            Column (
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                Image(
                    painter = painterResource(id = 2131231925),
                    contentDescription ="emoji" ,
                    modifier = Modifier
                        .size(80.dp),
                )
                Text(
                    text = "Oops!",
                    style = headlineMedium,
                    color = LevelTheme.colors.onSurface
                )

                Text(
                    text = "Your payment has failed.",
                    style = bodySmall,
                    color = LevelTheme.colors.onSurface
                )

                Text(
                    text = "Please try again.",
                    style = bodySmall,
                    color = LevelTheme.colors.onSurface
                )
            }
        }

        // The 70dp horizontal padding narrows the width available for wrapping this message. The
        // -30dp offset raises it visually toward the lifted card without changing its layout slot.
        Text(
            text = stringResource(2132017715),
            style = bodySmall,
            textAlign = TextAlign.Center,
            color = LevelTheme.colors.onSurface,
            fontSize = 18.sp,
            modifier=Modifier
                .offset(y = (-30).dp)
                .padding(horizontal = 70.dp)
                .fillMaxWidth(1f)
        )

        // spacedBy adds 5dp on each side of this Spacer, so the laid-out gap between the message
        // and Cancel is 5 + 5 + 5 = 15dp.
        Spacer(modifier = Modifier.height(5.dp))

        // Cancel is filled with the panel color and drawn with a thin outline, which sets it apart
        // from the filled Try Again button below.
        BorderedButton(
            onClick = onCancel,
            shape = RoundedCornerShape(20.dp),
            color = LevelTheme.colors.surfaceVariant,
            text = "Cancel",
            textColor = LevelTheme.colors.onSurface,
            border = BorderStroke(1.dp, LevelTheme.colors.onSurface),
            style = labelSmall,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp)
        )

        // The border uses the same color as the fill, so Try Again shows no separate outline;
        // white text keeps the label readable against the brand color.
        BorderedButton(
            onClick = onTryAgain,
            shape = RoundedCornerShape(20.dp),
            color = LevelBrand.primary,
            text = "Try Again",
            textColor = Color.White,
            border = BorderStroke(2.dp, LevelBrand.primary),
            style = labelSmall,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp)
        )
    }
}
