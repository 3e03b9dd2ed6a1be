/*
 * Draws a full-screen page shown while a free-trial payment is still being processed. One
 * composable stacks four layers in a Box: a cropped background image, a bordered card with a logo
 * and status text, a column of refund notes with a tappable contact link, and a bottom bar with
 * the Start Now button. Data comes in only through the two parameters: the user supplies the
 * contact intent, and onStartNow runs when the button is pressed. No state is held, so each
 * recomposition rebuilds the same layout.
 */
package level.game.feature_free_trial.presentation.components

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.R
import level.game.level_core.domain.User
import level.game.level_core.ui.BackgroundColor
import level.game.level_core.ui.CardBackgroundColor
import level.game.level_core.ui.CardBorderColor
import level.game.level_core.ui.PrimaryColor
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.titleLarge
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer2
import unnamed.LocalLevelContext

/**
 * Stateless screen whose only outputs are the onStartNow callback and the contact activity it may
 * launch.
 */
@Composable
fun FreeTrialPendingScreen(
    onStartNow: () -> Unit,
    user: User,
) {
    // The Android context is captured here, during composition, because the click lambda runs
    // later and needs it to resolve and start the contact intent.
    val context = LocalContext.current
    val levelContext = LocalLevelContext.current
    // Builds the footer text as two styled spans: a plain white lead-in and an underlined link in
    // the primary color.
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = Color.White
            )
        ) {
            append("Have queries?   ")
        }
        // The annotation is pushed right before "Contact us" and popped right after it, so only
        // that range carries the "contactus" tag. Taps on the lead-in text match no annotation and
        // do nothing.
        pushStringAnnotation(tag = "contactus", annotation = "")
        withStyle(
            style = SpanStyle(
                color = PrimaryColor,
                textDecoration = TextDecoration.Underline,
            )
        ) {
            append("Contact us")
        }
        pop()
    }
    // Children of this Box are drawn in order, so the bottom button bar (last) paints over
    // anything that reaches into its area.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = BackgroundColor, shape = RectangleShape)) {
        Image(
            painter = painterResource(id = R.drawable.premiumscreenbg),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Modifier order decides the size. Top padding is applied first, so fillMaxHeight(0.5f)
        // takes half of what remains: on an 800dp screen the card is (800 - 200) * 0.5 = 300dp
        // tall. Horizontal padding comes after fillMaxWidth, so the border and background are
        // drawn 20dp in from each edge.
        Box(
            modifier = Modifier
                .padding(top = 200.dp)
                .fillMaxHeight(0.5f)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .border(
                    width = 2.dp,
                    color = CardBorderColor,
                    shape = RoundedCornerShape(20.dp)
                )
                .background(color = CardBackgroundColor, shape = RoundedCornerShape(20.dp))
        ) {
            // Centered inside the card, with 10dp between each item in addition to the explicit
            // Spacer below.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.zerotospyyy),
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
                    style = titleLarge
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The explicit fontSize overrides the size in the bodySmall style, while its other
                // attributes are kept.
                Text(
                    text = stringResource(R.string.if_there_are_any_issues_your_money_will_be_refunded_to_your_account_within_24_hours),
                    color = Color.White,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    style = bodySmall,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        // Anchored to the bottom, with 150dp of padding so the notes sit above the button bar
        // rather than under it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 150.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "If any funds were deducted, they will\nbe refunded to your bank account\nwithin 24 hours",
                color = Color.White,
                style = bodyMedium,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            SmallSpacer2()
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The onClick offset is the index of the tapped character. Querying annotations
                // with start and end both equal to that offset returns only those covering that
                // character, and firstOrNull yields null outside the link.
                ClickableText(
                    style = bodySmall,
                    text = annotatedString,
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(
                            tag = "contactus",
                            start = offset,
                            end = offset
                        )
                            .firstOrNull()
                            ?.let {
                                // with(context) makes packageManager and startActivity resolve
                                // against the captured context.
                                with(context) {
                                    // The intent is started only if resolveActivity finds an app
                                    // that can handle it. If none exists, the tap is silently
                                    // ignored instead of throwing ActivityNotFoundException.
                                    user.toEmailIntent().takeIf { it.resolveActivity(
                                        packageManager
                                    ) != null }
                                        ?.let { startActivity(it) }
                                }
                            }
                    },
                    modifier = Modifier.align(Alignment.Center),
                )
            }
            MediumSpacer()
            Text(
                text = "Please check back with us in 24 hours",
                color = Color.White,
                style = bodySmall
            )
        }
        // The background is applied before safeDrawingPadding, so it fills the system inset area
        // while the divider and button stay inside the safe region.
        Column(
            modifier = Modifier
                .background(color = BackgroundColor, shape = RectangleShape)
                .safeDrawingPadding()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.Gray.copy(alpha = 0.5f),
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The zero-width transparent stroke means no visible border is drawn, so the button
            // relies on its fill color alone.
            BorderedButton(
                text = "Start Now",
                onClick = { onStartNow() },
                backgroundColor = PrimaryColor,
                textStyle = titleLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                shape = RoundedCornerShape(20.dp),
                borderStroke = BorderStroke(0.dp, Color.Transparent),
                cornerRadius = 8.dp
            )
        }
    }
}
