/*
 * Draws a full-screen payment-failure screen in Compose. It shows a background image, a bordered
 * card near the middle with a logo and the failure message, a refund notice with a tappable
 * "Contact us" link, and a bar of Cancel and Try Again buttons along the bottom. The screen holds
 * no state of its own: the two buttons hand control back through onDismiss and onRetry. The link
 * opens an email draft whose body is the text of user.toString().
 */
@file:JvmName("CommonPaymentFailedScreenKt")

package level.game.level_core.components.payment_screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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

import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.domain.User
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.CardBackground
import level.game.level_core.ui.CardBorder
import level.game.level_core.ui.ScreenBackground
import level.game.level_resources.theme.labelMedium
import level.game.level_resources.theme.labelSmall
import level.game.level_resources.theme.titleMedium

import unnamed.LocalLevelContext

@Composable
fun CommonPaymentFailedScreen(onDismiss: () -> Unit, onRetry: () -> Unit, user: User) {
  val properties = LocalLevelContext.current

  // Box draws its children in order, so each later child is drawn over the earlier ones: first the
  // background image, then the card, then the notice, and last the button bar.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(ScreenBackground, RectangleShape),
    contentAlignment = Alignment.TopStart
  ) {
    Image(
      modifier = Modifier.fillMaxSize(),
      painter = painterResource(2131231941),
      contentDescription = "background",
      contentScale = ContentScale.FillBounds
    )

    // fillMaxHeight(0.38f) makes the card 38% of the screen height, about 304 dp on an 800 dp
    // screen. offset(y = -100.dp) then moves it up from the centre without changing the space it
    // takes in layout.
    Box(
      modifier = Modifier
        .align(Alignment.Center)
        .padding(horizontal = 20.dp)
        .fillMaxHeight(0.38f)
        .fillMaxWidth()
        .offset(y = -100.dp)
        .border(1.5.dp, CardBorder, RoundedCornerShape(20.dp))
        .background(color = CardBackground, shape = RoundedCornerShape(20.dp)),
      contentAlignment = Alignment.TopStart
    ) {

      Column(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally

      ) {
        Image(
          modifier = Modifier.size(110.dp),
          painter = painterResource(2131231925),
          contentDescription = "logo",
          contentScale = ContentScale.FillBounds
        )
        SmallSpacer()

        Text(
          "Payment failed.",
          color = Color(0xFFE63838),
          style = labelMedium
        )

        Text(
          "Please try again",
          color = Color.White,
          style = titleMedium
        )

        Spacer(modifier = Modifier.height(20.dp))
      }
    }

    // A fixed 230 dp of bottom padding places the notice above the button bar, which is aligned to
    // the same bottom edge.
    Column(
      modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 230.dp),
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The lead-in text is plain. "Contact us" sits inside the "contactus" annotation, so only
      // taps on those characters find a match.
      val bodyText = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.White)) {
          append("Have queries?   ")
        }
        // Only the tag is checked when a tap is handled. The annotation value is never read.
        pushStringAnnotation(tag = "contactus", annotation = "")
        // Apply specific style for the underlined text
        withStyle(style = SpanStyle(color = AccentColor, textDecoration = TextDecoration.Underline)) {
          append("Contact us") // The text to be underlined
        }
        // pop closes the annotated range so that it covers exactly the ten characters of "Contact
        // us".
        pop()
      }
      // The context is read during composition because the onClick lambda runs later, outside
      // composition, where LocalContext.current cannot be read.
      val context = LocalContext.current

      // The explicit line breaks fix the notice at three lines whatever the screen width.
      Text(
        "If any funds were deducted, they will\nbe refunded to your bank account\nwithin 24 hours",
        modifier = Modifier.fillMaxWidth(),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = titleMedium
      )
      SmallSpacer()

      Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // onClick receives the character offset of the tap. Querying with start and end both set
        // to that offset returns only annotations covering that one character, so a tap on "Have
        // queries?" does nothing.
        ClickableText(
          text = bodyText, modifier = Modifier.align(Alignment.Center), style = titleMedium,
          onClick = { offset ->
            // Only the "Contact us" part carries the annotation
            bodyText.getStringAnnotations(tag = "contactus", start = offset, end = offset).firstOrNull()?.let {
              // ACTION_SENDTO with a bare mailto: URI targets email apps and puts no address in
              // the draft. The subject is fixed, and the body is the user's toString() text.
              val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "Payment failed")
                .putExtra(Intent.EXTRA_TEXT, user.toString())
              // startActivity throws ActivityNotFoundException when no installed app handles the
              // intent. Catching it means the tap then has no effect instead of ending the app.
              try {
                context.startActivity(intent)
              } catch (e: ActivityNotFoundException) {
                // No app on the device handles mailto links.
              }
            }
          }
        )
      }
    }

    // The bar is painted with ScreenBackground, which hides the background image behind it.
    // navigationBarsPadding keeps the buttons above the system navigation bar.
    Column(
      modifier = Modifier.background(ScreenBackground, RectangleShape).navigationBarsPadding().padding(bottom = 20.dp).fillMaxWidth()
        .align(Alignment.BottomCenter),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {

      HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = Color.Gray.copy(alpha = 0.5f)
      )

      Spacer(modifier = Modifier.height(10.dp))

      // Cancel is an outlined button: its fill matches the screen background, and a 2 dp accent
      // border marks its edge.
      BorderedButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        shape = RoundedCornerShape(20.dp),
        color = ScreenBackground,
        onClick = { onDismiss() },
        verticalPadding = 8.dp,
        text = "Cancel",
        textStyle = labelSmall,
        borderStroke = BorderStroke(2.dp, AccentColor)
      )

      SmallSpacer()

      // Try Again is filled with the accent color. Its 0 dp transparent stroke leaves it with no
      // visible border.
      BorderedButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        shape = RoundedCornerShape(20.dp),
        color = AccentColor,
        onClick = onRetry,
        verticalPadding = 8.dp,
        text = "Try Again",
        textStyle = labelSmall,
        borderStroke = BorderStroke(0.dp, Color.Transparent)
      )

    }
  }
}
