/*
 * Renders a full-screen pending-payment notice in Compose: a space background image, a bordered
 * card with the logo and processing messages, refund and support text near the bottom, and a
 * bottom bar with one action button. The action callback is wired only to that button. The user
 * and the Android context go only to the support-contact handler, which runs when the "Contact us"
 * text is tapped. No mutable state is kept; only the click handler is remembered. The outer Box
 * stacks its children in declaration order, so later children draw over earlier ones.
 */
package level.game.level_core.components.payment_screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.screens.ContactSupportEmailAction

import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelContext
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.domain.User
import level.game.level_core.ui.primaryAccent
import level.game.level_core.ui.screenBackground
import level.game.level_core.ui.cardBorder
import level.game.level_core.ui.cardBackground
import level.game.level_resources.R
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.labelSmall
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleLarge

import unnamed.LocalLevelContext

/**
 * The user is never read here; it is only forwarded to the contact action.
 */
@Composable
fun PaymentPendingScreen(onAction: () -> Unit, user : User) {
    val context = LocalContext.current
    val levelContext: LevelContext = LocalLevelContext.current
    // The annotated string is rebuilt on every composition and has two styled runs, and only the
    // underlined "Contact us" run is wrapped in the "contactus" annotation.
    val contactUs = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.White)) {
            append("Have queries?   ")
        }
        pushStringAnnotation(
            tag = "contactus",
            annotation = ""
        )
        withStyle(style = SpanStyle(color = primaryAccent, textDecoration = TextDecoration.Underline)) {
            append("Contact us")
        }
        // Popping here ends the annotation right after "Contact us", so the tag covers exactly
        // those characters and not the leading "Have queries?" text.
        pop()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(screenBackground, RectangleShape)
    ) {
        // The background image is drawn first, so every later child paints over it; Crop fills the
        // screen without distortion.
        Image(
            painter = painterResource(id = R.drawable.space_background),
            contentDescription = "background",
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Modifier order sets the card's size. The top padding is applied before fillMaxHeight, so
        // the half-height fraction uses the height left after 200dp: an 800dp screen leaves 600dp,
        // giving a 300dp card. The horizontal padding comes before the border and background, so
        // both are inset 20dp from each side.
        Box(
            modifier = Modifier
                .padding(top = 200.dp)
                .fillMaxHeight(0.5f)
                .fillMaxWidth(1.0f)
                .padding(horizontal = 20.dp)
                .border(width = 2.dp, color = cardBorder, shape = RoundedCornerShape(20.dp))
                .background(cardBackground, RoundedCornerShape(20.dp))
        ) {
            // spacedBy adds 10dp between children, so with the explicit Spacer below, the gap
            // between "Sorry for the delay" and the body text is 10 + 10 + 10 = 30dp.
            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box {
                    Image(
                        painter = painterResource(id = R.drawable.logo_with_name),
                        contentDescription = "logo",
                        modifier = Modifier
                            .padding(10.dp)
                            .size(150.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                Text(
                    text = "Processing your payment...",
                    color = Color(0xFFF5BC2B),
                    style = headlineMedium
                )
                Text(
                    text = "Sorry for the delay",
                    color = Color.White,
                    style = labelSmall
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The explicit fontSize 20.sp takes precedence over the size in the bodySmall
                // style.
                Text(
                    text = stringResource(id = R.string.pending_payment),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 20.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    style = bodySmall
                )
            }
        }
        // This column and the button bar are both aligned to BottomCenter. The 150dp bottom
        // padding is what lifts this text above the bar, which is declared later and would draw on
        // top of it if they overlapped.
        Column(
            modifier = Modifier
                .padding(bottom = 150.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // The embedded newlines fix the line breaks at three lines, whatever the screen width.
            Text(
                text = "If any funds were deducted, they will\nbe refunded to your bank account\nwithin 24 hours",
                modifier = Modifier
                    .fillMaxWidth(1f),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = titleLarge
            )
            SmallSpacer2()
            Box(
                modifier = Modifier.fillMaxWidth()
                ,contentAlignment = Alignment.Center
            ) {
                // ClickableText passes the character offset of the tap to onClick.
                ClickableText(
                    text = contactUs,
                    onClick = remember(contactUs, user, context) {
                        // The extra lambda discards the action's result and returns Unit, which
                        // matches ClickableText's (Int) -> Unit signature.
                        ContactSupportEmailAction(contactUs, user, context, 0).let { action -> { offset: Int -> action.invoke(offset); Unit } }
                    },
                    style = bodySmall,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            MediumSpacer()
            Text(text = "Please check back with us in 24 hours", color = Color.White, style = bodySmall)
        }
        // The background is applied before navigationBarsPadding, so the bar's colour also fills
        // the system navigation-bar inset. It also hides anything behind the bar.
        Column(
            modifier = Modifier
                .background(screenBackground, RectangleShape)
                .navigationBarsPadding()
                .fillMaxWidth(1f)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = Color.Gray.copy(alpha = 0.5f))

            Spacer(modifier = Modifier.height(10.dp))
            LevelButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 20.dp),
                shape = RoundedCornerShape(20.dp),
                onClick = onAction,
                color = primaryAccent,
                elevation = 8.dp,
                text = "Start Now",
                textStyle = labelSmall,
                border = BorderStroke(0.dp, Color.Transparent)
            )
        }
    }
}
