/*
 * Shows a full-screen confirmation after a premium purchase: a cropped background image, a centred
 * card with a logo and congratulation text, and a bottom bar with an optional validity line and a
 * Start Now button. Both the button and the system back gesture call the single continue callback,
 * so the caller decides what happens next. Colours come from the current LocalLevelContext value,
 * which is opened as a receiver.
 */
@file:JvmName("CommonPaymentSuccessfulScreenKt")

package level.game.level_core.components.payment_screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.components.TallSpacer
import level.game.level_core.ui.backgroundColor
import level.game.level_core.ui.borderColor
import level.game.level_core.ui.cardColor
import level.game.level_core.ui.iconTint
import level.game.level_core.ui.buttonColor
import level.game.level_resources.R
import level.game.level_resources.theme.labelMedium
import level.game.level_resources.theme.titleMedium
import level.game.level_resources.theme.labelSmall

import unnamed.LocalLevelContext

/**
 * Keeps no remembered state, so recomposing with a new validTill simply redraws the bottom text.
 */
@Composable
fun PaymentSuccessfulScreen(
    validTill: String,
    onContinue: () -> Unit
) {
    // While this screen is composed, back is intercepted and sent to onContinue, so it acts
    // exactly like pressing Start Now.
    BackHandler {
        onContinue()
    }
    // Colour names used below, such as backgroundColor and cardColor, are read inside this
    // receiver scope of the context value.
    with(LocalLevelContext.current) {
        // Children draw in order, so the image is at the bottom, the card sits above it and the
        // bottom bar is drawn last, on top of both.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
        ) {
            Image(
                painter = painterResource(id = R.drawable.level_bg),
                contentScale = ContentScale.Crop,
                contentDescription = "background",
                modifier = Modifier.fillMaxSize()
            )
            // The card takes 40% of the available height, for example 320dp on an 800dp-tall
            // screen. Padding comes before border and background, so both are inset 20dp on each
            // side and share the 20dp rounded shape.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxHeight(0.4f)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .border(1.5.dp, borderColor, RoundedCornerShape(20.dp))
                    .background(cardColor, RoundedCornerShape(20.dp))
            ) {
                // The column is aligned to the card's centre and centres its children
                // horizontally, so the content sits in the middle both ways.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Crop scales the logo to fill the fixed 180 by 40dp box and cuts off whatever
                    // overflows. The 10dp padding lies outside that box, giving 200dp of total
                    // width.
                    Image(
                        painter = painterResource(id = R.drawable.logo_auth),
                        contentScale = ContentScale.Crop,
                        contentDescription = "logo",
                        modifier = Modifier
                            .padding(10.dp)
                            .width(180.dp)
                            .height(40.dp)
                    )
                    SmallSpacer()
                    Text(
                        text = "Congratulations",
                        color = Color(0xFF51B7B3),
                        style = labelMedium
                    )
                    SmallSpacer2()
                    Text(
                        text = "You are now a level premium user",
                        color = Color.White,
                        style = titleMedium
                    )
                    SmallSpacer2()
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.robot_header),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp),
                            tint = iconTint
                        )
                        SmallSpacer3()
                        // fillMaxWidth lets TextAlign.Center centre both lines across the card,
                        // and the explicit 18.sp overrides the size from titleMedium.
                        Text(
                            text = "Begin your Mindfulness\n Journey Today!",
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            fontSize = 18.sp,
                            style = titleMedium
                        )
                    }
                }

            }
            // The bar first paints backgroundColor over the image, then pads by the system bar
            // insets so its text and button stay clear of those bars. It also adds 20dp below the
            // button.
            Column(
                modifier = Modifier
                    .background(backgroundColor)
                    .windowInsetsPadding(WindowInsets.systemBars)
                    .padding(bottom = 20.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // If validTill is empty, this line is left out entirely; a value X is shown as
                // "Membership Valid till X".
                if (validTill.isNotEmpty()) {
                    Text(
                        text = "Membership Valid till $validTill",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = titleMedium
                    )
                }
                TallSpacer()
                // Half-transparent black, so the divider darkens whatever colour lies beneath it.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color.Black.copy(alpha = 0.5f)
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The zero-width transparent border leaves only the filled button visible, and the
                // click goes to the same onContinue as back.
                BorderedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    shape = RoundedCornerShape(20.dp),
                    onClick = {
                        onContinue()
                    },
                    color = buttonColor,
                    elevation = 8.dp,
                    text = "Start Now", textStyle = labelSmall,
                    border = BorderStroke(0.dp, Color.Transparent)
                )
            }

        }
    }
}
