/*
 * Draws a hall of fame result sheet anchored to the bottom of the enclosing box. A clipped sheet
 * stacks, in order, a decorative background image and a centred column with the heading, title,
 * rank badge, greeting, message and a Learn More button. Above those it places a close control in
 * the top-end corner and a Lottie animation drawn last over the middle. Placement 100 switches to
 * welcome wording, a hall of fame image and an accent badge background; any other placement shows
 * appreciation.title in a gradient. dismissState is handed to the Learn More handler, the close
 * icon handler and the close circle's bounceClick.
 */
package level.game.level_core.components

import app.events.EventActionLambda
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import level.game.feature_journey.presentation.JourneyClickAction
import level.game.feature_payments.presentation.PaymentToggleAction
import level.game.level_core.constants.InAppConstants
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.accentColor
import level.game.level_core.ui.sheetBackgroundColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleLarge
import unnamed.LottieProgressSource

/**
 * Needs a BoxScope receiver so the outer Box can use align to sit at the bottom centre of the
 * caller's box.
 */
@Composable
fun BoxScope.HallOfFameContent(
    animationState: LottieAnimationState,
    placement: Int,
    appreciation: InAppConstants.HallOfFameAppreciation,
    rankIconRes: Int,
    userName: String,
    message: AnnotatedString,
    eventHelper: EventHelper,
    onLearnMore: () -> Unit,
    dismissState: MutableState<Boolean>,
    onClose: () -> Unit,
    compositionResult: LottieCompositionResult
) {
    Box(
        modifier = Modifier.align(Alignment.BottomCenter)
    ) {
        // The clip produces the rounded top corners; the background itself uses a plain rectangle
        // and is cut to those corners by the clip.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
                .background(
                    color = sheetBackgroundColor,
                    shape = RectangleShape
                )
        ) {
            // Box paints children in declaration order, so this image goes first and the column,
            // close control and animation all draw over it.
            Image(
                painter = painterResource(R.drawable.bottom_sheet_bg),
                contentDescription = "bottom_sheet_bg",
                modifier = Modifier
                    .fillMaxWidth()
            )
            Column(
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp, top = 40.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier,
                    text = if (placement == 100) "Welcome to the" else "You are a",
                    color = Color.f,
                    style = labelLarge,
                    textAlign = TextAlign.Center
                )
                SmallSpacer()
                if (placement == 100) {
                    Image(
                        painter = painterResource(R.drawable.hall_of_fame_text),
                        contentDescription = "hall of fame text",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    )
                } else {
                    Text(
                        text = appreciation.title,
                        style = displayLarge.copy(
                            brush = Brush.a(appreciation.colorList),
                            fontSize = 22.sp  // Set the specific font size here
                        )
                    )
                }
                SmallSpacer2()
                // Android resource ids are never 0, so a value of 0 or less skips the badge and
                // its circular background entirely.
                if (rankIconRes > 0) {
                    Box(
                        modifier = Modifier.background(
                            if (placement == 100) accentColor else Color.i,
                            RoundedCornerShape(50)
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(rankIconRes),
                            contentDescription = "Hall Of fame rank",
                            modifier = Modifier
                                .size(140.dp)
                                .padding(20.dp)
                        )
                    }
                }
                SmallSpacer2()
                Text(
                    text = "Congratulations $userName",
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = Color.f,
                    style = titleLarge.copy(fontSize = 22.sp),
                    textAlign = TextAlign.Center
                )
                MediumSpacer()
                // No colour is passed here, so the text takes any colours in the message's own
                // spans and otherwise falls back to the style's.
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = bodySmall,
                    lineHeight = 22.sp,
                    textAlign = TextAlign.Center
                )
                TallSpacer()


                BorderedButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    onClick = remember(eventHelper, placement, onLearnMore) {
                        EventActionLambda(placement, dismissState, onLearnMore, eventHelper)
                    },
                    text = "Learn More",
                    color = accentColor,
                    textStyle = bodyMedium,
                    border = BorderStroke(
                        0.dp, Color.i
                    )
                )
            }
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(15.dp)
                    .clip(RoundedCornerShape(50))
                    .background(
                        color = sheetBackgroundColor.copy(0.8f),
                        shape = RectangleShape
                    )
                    .bounceClick(onClick = remember { PaymentToggleAction(dismissState, 17) }),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier
                        .padding(7.dp)
                        .size(25.dp)
                        .clickable(onClick = remember(onClose) { JourneyClickAction(onClose, dismissState, 4) }),
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "close",
                    tint = Color.f
                )
            }
            // Drawn last, the animation sits above the whole sheet, centred and 400 dp tall. While
            // the composition is still loading its value is null and LottieAnimation draws
            // nothing. The progress source is rebuilt only when animationState changes.
            LottieAnimation(composition=compositionResult.value, progress= remember(animationState) { LottieProgressSource(animationState, 26) }, modifier= Modifier.align(Alignment.Center).height(400.dp), contentScale = ContentScale.a)
        }

    }
}
