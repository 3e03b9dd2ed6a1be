/*
 * Shows a full-screen notice that a payment is still being processed. The parts are a stretched
 * background image, a centred card with a logo, headings and a details string resource, a refund
 * notice with a tappable contact link, and a bottom bar with one button. The contact link is an
 * annotated string rebuilt on each composition. Tapping it looks up the tagged range at the tap
 * offset and, on a hit, opens a mail composer with the user's string form as the body. The button
 * only calls the onClick passed in, so the caller decides what happens next.
 */
package level.game.feature_payments.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.domain.User
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.BackgroundColor
import level.game.level_core.ui.CardBackgroundColor
import level.game.level_core.ui.CardBorderColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.CaptionTextStyle
import level.game.level_resources.theme.HeadingTextStyle
import level.game.level_resources.theme.SubheadingTextStyle
import unnamed.LocalLevelContext

/**
 * Stateless apart from the two composition locals: all text is fixed or comes from resources, and
 * user is read only when the contact link is tapped.
 */
@Composable
fun PaymentPendingScreen(onClick: () -> Unit, user: User) {
    val context = LocalContext.current
    val levelContext = LocalLevelContext.current

    val annotatedText = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.White)) {
            append("Have queries?   ")
        }
        // The tag is what the tap handler matches on. The range starts here, after the plain
        // prefix, so "Have queries?" is not tappable.
        pushStringAnnotation(tag = "contactus", annotation = "")
        withStyle(
            style = SpanStyle(
                color = AccentColor,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append("Contact us")
        }
        // Closes the annotated range so it covers only "Contact us". Anything appended after this
        // line would fall outside it and would not open the mail app.
        pop()
    }


    // Children of this Box stack in declaration order, so each later child draws over the earlier
    // ones where they overlap.
    Box(
        Modifier
            .fillMaxSize(1f)
            .background(BackgroundColor, RectangleShape)
    ) {
        // FillBounds stretches the image to the screen size without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.jeee),
            contentDescription = "background",
            Modifier.fillMaxSize(1f),
            contentScale = ContentScale.FillBounds
        )
        // Modifier order matters here. The top padding is applied first, so fillMaxHeight(0.5f)
        // takes half of what remains: on an 800dp-tall screen, 600dp remain and the card is 300dp.
        // The horizontal padding comes before border and background, so both are drawn inset 20dp
        // from each side.
        Box(
            Modifier
                .padding(top = 200.dp)
                .fillMaxHeight(0.5f)
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp)
                .border(
                    width = 2.dp,
                    color = CardBorderColor,
                    RoundedCornerShape(20.dp)
                )
                .background(
                    CardBackgroundColor,
                    RoundedCornerShape(20.dp)
                )
        ) {
            // spacedBy adds 10dp between children. Together with the explicit 10dp Spacer below,
            // this gives 20dp above the details text.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Box {
                    Image(
                        painter = painterResource(id = R.drawable.logo),
                        contentDescription = "logo",
                        Modifier
                            .padding(10.dp)
                            .size(150.dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
                Text(text = "Processing your payment...", color = Color(0xFFF5BC2B), style = HeadingTextStyle)
                Text(text = "Sorry for the delay", color = Color.White, style = SubheadingTextStyle)

                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.details),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 20.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    style = BodyTextStyle
                )
            }
        }

        // Anchored to the bottom with 150dp of padding so this block sits above the button bar
        // declared after it.
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 150.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "If any funds were deducted, they will\nbe refunded to your bank account\nwithin 24 hours",
                modifier = Modifier.fillMaxWidth(1f),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = CaptionTextStyle,
            )
            SmallSpacer()
            Box(
                Modifier.fillMaxWidth(1f),
                contentAlignment = Alignment.Center
            ) {
                // offset is the index of the tapped character. With start and end both set to it,
                // only annotations whose range contains that index are returned. "Have queries?
                // " is 16 characters, so offsets 0 to 15 match nothing and offsets 16 to 25 hit
                // "Contact us".
                ClickableText(
                    text = annotatedText,
                    modifier = Modifier.align(Alignment.Center),
                    style = BodyTextStyle,
                    onClick = { offset ->
                        // Opens the mail app when the "Contact us" span is tapped
                        annotatedText.getStringAnnotations(tag = "contactus", start = offset, end = offset)
                            .firstOrNull()
                            ?.let {
                                // ACTION_SENDTO with a mailto URI limits the choice to apps that
                                // handle email. The user's string form is passed as the message
                                // text.
                                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"))
                                    .putExtra(Intent.EXTRA_TEXT, user.toString())
                                // startActivity throws when no activity can take the intent.
                                // Catching the exception turns that case into a silent no-op
                                // instead of a crash.
                                try {
                                    context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    // No app on the device handles mailto links.
                                }
                            }
                    }
                )
            }
            MediumSpacer()
            Text(text = "Please check back with us in 24 hours", color = Color.White, style = BodyTextStyle)
        }

        // Declared last, so it draws above everything else at the bottom edge. Its own
        // BackgroundColor fill covers the background image behind it.
        Column(
            Modifier
                .background(BackgroundColor, RectangleShape)
                .statusBarsPadding()
                .fillMaxWidth(1f)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        ) {
            HorizontalDivider(
                Modifier.fillMaxWidth(1f),
                thickness = 1.dp,
                color = Color.Gray.copy(alpha = 0.5f),
            )


            Spacer(modifier = Modifier.height(10.dp))
            // A zero-width transparent border keeps the button borderless. The lambda just
            // forwards to the caller's onClick.
            BorderedButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 20.dp),
                shape = RoundedCornerShape(20.dp),
                onClick = { onClick() },
                backgroundColor = AccentColor,
                cornerRadius = 8.dp,
                text = "Start Now",
                textStyle = SubheadingTextStyle,
                borderStroke = BorderStroke(0.dp, Color.Transparent)
            )
        }
    }
}
