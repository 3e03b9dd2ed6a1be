/*
 * Shows a full-screen notice that a free-trial payment failed. A Box stacks its children in order:
 * a stretched background image, a centred card with the logo and the failure message, a refund
 * note with a "Contact us" link, and a bottom bar with a Cancel button. Later children draw over
 * earlier ones where they overlap. Tapping the link calls contactSupportEmailAction with the user,
 * and Cancel calls onCancel.
 */
package level.game.feature_free_trial.presentation.components

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material3.HorizontalDivider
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
import level.game.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.domain.User
import level.game.level_core.ui.accentColor
import level.game.level_core.ui.backgroundColor
import level.game.level_core.ui.blueCard
import level.game.level_core.ui.cardBackground
import level.game.level_resources.theme.labelMedium
import level.game.level_resources.theme.titleMedium
import level.game.level_resources.theme.labelSmall
import unnamed.LocalLevelContext

@Composable
fun FreeTrialFailedScreen(onCancel: () -> Unit, onDismiss: () -> Unit, user: User?) {
    val context = LocalLevelContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor, RectangleShape)
    ) {

        // This image is drawn first, so it sits behind everything. FillBounds stretches the
        // drawable to the full screen without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.new_upi_bg),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Modifier order sets the card's box. The padding comes before fillMaxWidth, so the card
        // is inset 20dp on each side. It takes 38% of the parent's height and is then moved up
        // 100dp from the centre. Border and background come after the offset, so they move with it
        // and share the same 20dp corner shape.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 20.dp)
                .fillMaxHeight(0.38f)
                .fillMaxWidth()
                .offset(y = (-100).dp)
                .border(1.5.dp, blueCard, RoundedCornerShape(20.dp))
                .background(cardBackground, RoundedCornerShape(20.dp))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.level_logo),
                    contentDescription = "logo",
                    modifier = Modifier.size(110.dp),
                    contentScale = ContentScale.FillBounds
                )
                SmallSpacer()
                // The failure line uses a fixed red colour literal rather than a theme colour.
                Text(
                    text = "Payment failed.",
                    style = labelMedium,
                    color = Color(0xFFE63838)
                )
                Text(
                    text = "Please try again",
                    style = titleMedium,
                    color = Color.White
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        // This column is anchored at the bottom centre and lifted 230dp from the bottom edge, so
        // it sits above the bottom bar.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 230.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the "Contact us" span is wrapped between pushStringAnnotation and pop. So only
            // that text carries the "contactus" tag, and the white "Have queries?" prefix does
            // not.
            val annotatedText = buildAnnotatedString {
                withStyle(SpanStyle(color = Color.White)) {
                    append("Have queries?   ")
                }
                // The annotation's value is empty because the click handler checks only that the
                // tag is present at the tapped offset.
                pushStringAnnotation(tag = "contactus", annotation = "")
                withStyle(
                    style = SpanStyle(
                        color = accentColor,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append("Contact us")
                }
                pop()
            }
            // This holds the Android Context from LocalContext, which is passed to
            // contactSupportEmailAction as its context.
            val uriHandler = LocalContext.current
            Text(
                text = "If any funds were deducted, they will\nbe refunded to your bank account\nwithin 24 hours",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = titleMedium
            )
            SmallSpacer()
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // onClick receives the character offset of the tap. getStringAnnotations with that
                // offset as both start and end returns the tagged ranges that cover it. For
                // example, "Have queries?   " is 16 characters long, so offsets 0 to 15 return an
                // empty list and do nothing, while offsets 16 to 25 fall inside "Contact us" and
                // start the email action.
                ClickableText(
                    modifier = Modifier.align(Alignment.Center),
                    text = annotatedText,
                    style = titleMedium,
                    onClick = {
                        annotatedText.getStringAnnotations("contactus", it, it)
                            .firstOrNull()?.let {
                                // user is nullable here and is passed on unchanged.
                                contactSupportEmailAction(user = user, context = uriHandler)
                            }
                    }
                )
            }
        }
        // This bar is the last child of the outer Box, so it draws over anything beneath it. Its
        // background is applied before navigationBarsPadding, so the fill extends under the
        // navigation bar while the divider and button stay above the inset.
        Column(
            modifier = Modifier
                .background(backgroundColor, RectangleShape)
                .navigationBarsPadding()
                .padding(bottom = 20.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Color.Gray.copy(alpha = 0.5f)
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Tapping the button only calls onCancel. This screen takes no other action on cancel.
            level.game.level_core.components.BorderedButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                shape = RoundedCornerShape(20.dp),
                onClick = { onCancel() },
                containerColor = backgroundColor,
                cornerRadius = 8.dp,
                text = "Cancel",
                textStyle = labelSmall,
                border = BorderStroke(2.dp, accentColor)
            )
            SmallSpacer()
        }
    }
}
