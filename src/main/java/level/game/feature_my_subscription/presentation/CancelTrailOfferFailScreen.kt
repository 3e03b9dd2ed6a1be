/*
 * Shows a full-screen notice that a trial has been cancelled. It is built from three layers
 * stacked in one Box: a cropped background image, a centred message column, and a button bar
 * pinned to the bottom. The screen holds no state of its own and leaves all navigation to the
 * caller. The round arrow at the top left calls onBack, and the bottom "Continue meditating"
 * button calls onDoneClick. The button bar is drawn last, so it sits on top of the lower part of
 * the message column wherever the two overlap.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.BottomButtonSpacer
import level.game.level_core.components.BottomInsetSpacer
import level.game.level_core.components.LevelContext
import level.game.level_core.components.PrimaryButton
import level.game.level_core.components.TopInsetSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.DarkBackground
import level.game.level_core.ui.PrimaryButtonColor
import level.game.level_core.ui.SecondaryGrey
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.CaptionTextStyle
import level.game.level_resources.theme.HeaderTextStyle
import level.game.level_resources.theme.HeadlineTextStyle
import level.game.level_resources.theme.LinkTextStyle
import level.game.level_resources.theme.SubtitleTextStyle
import level.game.R
import unnamed.LocalLevelContext

/**
 * A stateless composable that only draws the screen and passes taps back through the callbacks, so
 * the caller decides what each tap does.
 */
@Composable()
public fun CancelTrailOfferFailScreen(
    eventHelper: EventHelper,
    onBack: () -> Unit,
    statsUiState: UserStatsUiState,
    onDoneClick: () -> Unit
) {
    val context: LevelContext = LocalLevelContext.current
    LocalContext.current
    // Box draws its children in order, so the image, the content column and the bottom bar stack
    // from back to front.
    Box(modifier = Modifier.fillMaxSize().background(color = Color.Transparent, shape = RectangleShape)) {
        // ContentScale.Crop fills the whole screen at the image's own aspect ratio and trims
        // whatever spills past the edges.
        Image(painter = painterResource(R.drawable.img_default_background_v2), contentDescription = "", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            TopInsetSpacer()
            // The weighted spacers inside this column split its leftover height 0.4 to 1. This
            // places the message block about 29% of the way down the free space instead of
            // centring it.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // clickable comes before size and padding, so the whole 44dp box responds to
                    // taps, not just the 22dp icon. A 22dp corner radius on a 44dp square turns
                    // the box into a circle.
                    Box(modifier = Modifier.clickable { onBack() }.size(44.dp).background(color = Color(0xFF110920).copy(alpha = 0.6f), shape = RoundedCornerShape(22.dp)).padding(10.dp), contentAlignment = Alignment.Center) {
                        Icon(painter = painterResource(R.drawable.arrow_left_white_icon), contentDescription = "", modifier = Modifier.size(22.dp), tint = Color.White)
                    }
                    // In a Row, fillMaxWidth takes only the width left after the 44dp button.
                    // Centred text here is therefore centred in that remaining space, not across
                    // the whole screen.
                    androidx.compose.material3.Text(text = "", modifier = Modifier.fillMaxWidth(), color = Color.White, textAlign = TextAlign.Center, lineHeight = 20.sp, style = HeaderTextStyle.copy(letterSpacing = 0.8.sp))
                }
                Spacer(modifier = Modifier.weight(0.4f))
                Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The explicit newline fixes where the headline breaks, whatever the screen
                    // width.
                    androidx.compose.material3.Text(text = "Your Trial Has Been \nCancelled", modifier = Modifier.fillMaxWidth(), color = Color.White, textAlign = TextAlign.Center, lineHeight = 26.sp, style = HeadlineTextStyle.copy(fontSize = 24.sp, letterSpacing = 0.8.sp))
                    Spacer(modifier = Modifier.height(20.dp))
                    androidx.compose.material3.Text(text = "Your free trial has ended.", color = SecondaryGrey.copy(alpha = 0.6f), style = SubtitleTextStyle.copy(letterSpacing = 0.8.sp))
                    Spacer(modifier = Modifier.height(30.dp))
                    Image(painter = painterResource(R.drawable.img_sunset), contentDescription = "")
                    Spacer(modifier = Modifier.height(30.dp))
                    androidx.compose.material3.Text(text = "Sorry to see you go!", color = SecondaryGrey.copy(alpha = 0.6f), style = BodyTextStyle.copy(letterSpacing = 0.8.sp))
                    Spacer(modifier = Modifier.height(60.dp))
                    // The same 20dp shape is used for clip, border and background so all three
                    // line up. Padding is applied last, which keeps the card's content 16dp inside
                    // the drawn outline.
                    Box(modifier = Modifier.clip(shape = RoundedCornerShape(20.dp)).border(width = 1.dp, color = SecondaryGrey.copy(alpha = 0.2f), shape = RoundedCornerShape(20.dp)).background(color = Color.Black.copy(alpha = 0.2f), shape = RoundedCornerShape(20.dp)).padding(16.dp)) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            androidx.compose.material3.Text(text = "For any further queries, contact us", color = Color.White, style = CaptionTextStyle)
                            Spacer(modifier = Modifier.height(10.dp))
                            androidx.compose.material3.Text(text = "Contact Us", modifier = Modifier.clickable(onClick = {  }), color = Color(0xFF9D77EE), style = LinkTextStyle.copy(fontSize = 12.sp, letterSpacing = 0.8.sp))
                        }
                    }
                }
                // This spacer has weight 1f against the 0.4f above it, so it takes the larger
                // share of the spare height and pushes the content upward.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        // Bottom button area fading in from transparent over the background
        Box(
            modifier = Modifier
                .background(Brush.verticalGradient(listOf(Color.Transparent, DarkBackground, DarkBackground, DarkBackground, DarkBackground)))
                .navigationBarsPadding()
                .padding(horizontal = 20.dp)
                .align(Alignment.BottomCenter)
        ) {
            // The gradient is applied before navigationBarsPadding, so the dark fill also covers
            // the system navigation bar area under the button. BottomButtonSpacer adds height at
            // the top of the bar, where the gradient fades in from transparent.
            Column {
                BottomButtonSpacer()
                // A zero-width transparent border means no outline is drawn around the button.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onDoneClick() },
                    backgroundColor = PrimaryButtonColor,
                    text = "Continue meditating",
                    textColor = Color.White,
                    textStyle = ButtonTextStyle,
                    border = BorderStroke(0.dp, Color.Transparent)
                )
                // This spacer closes the bar below the button, inside the navigation-bar padding.
                BottomInsetSpacer()
            }
        }
    }
}
