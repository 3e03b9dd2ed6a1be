/*
 * Draws the screen shown after a failed payment, as layers stacked in one full-size Box: a
 * background fill and a cropped image, a centred card with a red cross and the failure text, a
 * refund notice with a "Contact us" link, and a bottom bar with Cancel and Try Again buttons. The
 * screen holds no state of its own. Each tap is passed straight to one of the lambdas the caller
 * supplies. Box children drawn later paint over earlier ones, so the button bar covers anything
 * beneath it.
 */
package level.game.feature_payments.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import level.game.level_core.domain.User
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.BorderedButton
import level.game.level_core.ui.backgroundColor
import level.game.level_core.ui.borderColor
import level.game.level_core.ui.cardColor
import level.game.level_core.ui.linkColor
import level.game.level_resources.R
import level.game.level_resources.theme.labelMedium
import level.game.level_resources.theme.titleMedium
import level.game.level_resources.theme.labelSmall
import unnamed.LocalLevelContext

/**
 * Each callback is invoked only from a tap handler. onContactUs fires for a tap anywhere on the
 * clickable line, not only on the link words.
 */
@Composable
fun PaymentUnSuccessfulScreen(
    onCancel: () -> Unit,
    onTryAgain: () -> Unit,
    user: User,
    onContactUs: () -> Unit,
) {
    val levelContext = LocalLevelContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor, RectangleShape)
    ) {
        Image(
            painter = painterResource(id = R.drawable.bg_mildpink),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // fillMaxHeight(0.38f) makes the card 38% of the screen height. On an 800dp-tall screen
        // that is about 304dp. The offset of -100dp moves it up only when drawn, so its layout
        // slot stays centred and nothing else shifts to follow it.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 20.dp)
                .fillMaxHeight(0.38f)
                .fillMaxWidth()
                .offset(y = (-100).dp)
                .border(1.5.dp, borderColor, RoundedCornerShape(20.dp))
                .background(cardColor, RoundedCornerShape(20.dp)),

            ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Crop scales the icon to fill the 110dp square and trims any overflow instead of
                // letting the image letterbox.
                Image(painter = painterResource(id = R.drawable.red_cross), contentDescription = "logo", modifier = Modifier.size(110.dp), contentScale = ContentScale.Crop)
                SmallSpacer()
                Text(text = "Payment failed.", style = labelMedium, color = Color(0xFFE63838))
                Text(text = "Please try again", style = titleMedium, color = Color.White)
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        // This column is anchored to the bottom and lifted 230dp so it sits above the button bar.
        // On short screens the lift is measured from the bottom, so it can overlap the card above.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 230.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text is built on every recomposition. That is cheap here because it never
            // changes.
            val annotatedString = buildAnnotatedString {
                withStyle(style = SpanStyle(color = Color.White)) {
                    append("Have queries?   ")
                }
                // The "contactus" tag with an empty value marks only the link span up to pop().
                // The onClick below ignores the offset it receives and never reads this
                // annotation, so the tag affects nothing at runtime.
                pushStringAnnotation("contactus", "")
                withStyle(
                    style = SpanStyle(
                        color = linkColor,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append("Contact us")
                }
                pop()

            }
            LocalContext.current

            // The explicit line breaks fix the wrapping, so wider screens still show three centred
            // lines.
            Text(
                text = "If any funds were deducted, they will\nbe refunded to your bank account\nwithin 24 hours",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                style = titleMedium,
                textAlign = TextAlign.Center
            )
            SmallSpacer()
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier.align(Alignment.Center),
                    style = titleMedium,
                    onClick = {
                        onContactUs()
                    }
                )
            }
        }
        // The bar has its own background fill, so it hides whatever lies behind it.
        // navigationBarsPadding keeps the buttons clear of the system navigation bar. The 20dp
        // bottom padding is added on top of that inset.
        Column (
            modifier = Modifier
                .background(backgroundColor, RectangleShape)
                .navigationBarsPadding()
                .padding(bottom = 20.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
        ){
            // A half-opacity black line separates the bar from the content above.
            Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = Color.Black.copy(alpha = 0.5f))
            Spacer(modifier = Modifier.height(10.dp))
            // Cancel is the outlined button: a 2dp linkColor border over the screen background.
            // Wrapping onCancel in a lambda behaves the same as passing it directly, as Try Again
            // does.
            BorderedButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                shape = RoundedCornerShape(20.dp),
                onClick = { onCancel() },
                backgroundColor = backgroundColor,
                verticalPadding = 8.dp,
                text = "Cancel",
                textStyle = labelSmall,
                border = BorderStroke(2.dp, linkColor),
            )
            SmallSpacer()
            // Try Again is filled with linkColor. Its zero-width transparent border keeps the same
            // BorderedButton call shape as Cancel without drawing an outline.
            BorderedButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                shape = RoundedCornerShape(20.dp),
                onClick = onTryAgain,
                backgroundColor = linkColor,
                verticalPadding = 8.dp,
                text = "Try Again",
                textStyle = labelSmall,
                border = BorderStroke(0.dp, Color.Transparent),
            )
        }

    }
}
