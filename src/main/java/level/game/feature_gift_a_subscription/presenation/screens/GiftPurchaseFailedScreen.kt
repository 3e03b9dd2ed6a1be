/*
 * Draws a full-screen payment-failure page: an illustration, a heading and a refund note stacked
 * from the top, with a Contact Support button and a Try Again button pinned to the bottom. The
 * screen keeps no state of its own. Both buttons only pass taps on to the two callbacks the caller
 * supplies, so the caller decides what retrying or contacting support does.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_gift_a_subscription.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium
import unnamed.LocalLevelContext

/**
 * Each callback goes straight into one button's onClick without wrapping, so it runs once per tap
 * on that button.
 */
@Composable
fun GiftPurchaseFailedScreen(
   onContactSupport : ()->Unit,
   onRetry : ()->Unit
) {
   val levelContext = LocalLevelContext.current

   // The outer Box paints the theme background over the whole screen, so the column inside needs
   // no background of its own.
   Box(
      modifier = Modifier
         .fillMaxSize()
         .background(color = LevelTheme.colors.background, shape = RectangleShape)
   ) {
      // Top arrangement stacks the illustration and the texts from the top edge. The inner Box
      // further down takes the height that is left, which lets the buttons sit at the bottom.
      Column(
         modifier = Modifier.fillMaxSize(),
         verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.CenterHorizontally
      ) {
         // Two large spacers push the illustration down from the top edge. Their size comes from
         // the shared spacer component.
         LargeSpacer()
         LargeSpacer()
         // The image box is fixed at 370 by 400 dp. Crop scales the drawable to cover that box and
         // clips whatever overflows, so the image keeps its aspect ratio instead of stretching.
         Image(
            painter = painterResource(id = R.drawable.ic_failed),
            contentDescription = "",
            modifier = Modifier
               .width(370.dp).height(400.dp),
            contentScale = ContentScale.Crop
         )
         SmallSpacer2()
         // The heading has an explicit line break, so it always wraps after "payment" whatever the
         // width. Centre alignment applies to both lines.
         Text(
            text = "Oops, your payment\nhas failed",
            modifier = Modifier,
            color = Color(0xFFFF0808),
            textAlign = TextAlign.Center,
            style = bodyMedium.copy(
               fontFamily = FontFamily(Font(level.game.level_core.R.font.outfit_medium)),
               fontSize = 24.sp
            )
         )
         SmallSpacer2()
         // Horizontal padding of 40 dp narrows the refund note, so it wraps into centred lines
         // instead of running from edge to edge.
         Text(
            text = "If any funds were deducted, they will be refunded to your bank account within 24 hours",
            modifier = Modifier.padding(horizontal = 40.dp),
            style = bodyMedium.copy(
               fontFamily = FontFamily(Font(level.game.level_core.R.font.outfit_medium)),
               fontSize = 18.sp,
            ),
            color = LevelTheme.colors.textPrimary,
            textAlign = TextAlign.Center
         )
         // fillMaxSize here claims the height left below the texts. That gives the bottom-aligned
         // button column room to reach the bottom of the screen.
         Box(
            modifier = Modifier.fillMaxSize()
         ){
            // Inset padding keeps the buttons clear of the system bars and display cutouts. The
            // column is aligned to BottomCenter of the Box that fills the remaining space.
            Column(
               modifier = Modifier
                  .fillMaxWidth()
                  .align(Alignment.BottomCenter)
                  .safeDrawingPadding()
                  .navigationBarsPadding(),
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start
            ){
               // This is the outlined secondary action: a background-coloured fill with a 1 dp
               // border in the brand colour.
               BorderedButton(
                  modifier = Modifier
                     .fillMaxWidth()
                     .padding(horizontal = 20.dp),
                  onClick = onContactSupport,
                  containerColor = LevelTheme.colors.background,
                  text = "Contact Support",
                  contentColor = LevelTheme.colors.textPrimary,
                  textStyle = bodyMedium,
                  border = BorderStroke(1.dp, LevelBrand.brand),
               )
               SmallSpacer()
               // This is the primary action, filled with the brand colour. The 0 dp transparent
               // border sets the border parameter without drawing anything, and contentColor is
               // left to the component's default.
               BorderedButton(
                  modifier = Modifier
                     .fillMaxWidth()
                     .padding(horizontal = 20.dp),
                  onClick = onRetry,
                  containerColor = LevelBrand.brand,
                  text = "Try Again",
                  textStyle = bodyMedium,
                  border = BorderStroke(0.dp, Color.Transparent),
               )
            }
         }
      }

   }
}
