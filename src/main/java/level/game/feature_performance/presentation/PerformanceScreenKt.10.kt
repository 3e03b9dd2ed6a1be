package level.game.feature_performance.presentation

import android.content.res.Resources
import android.graphics.Picture
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_performance.events.PerformanceState
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LeButton
import level.game.level_core.components.VerticalSpacer10
import level.game.level_core.components.VerticalSpacer30
import level.game.level_core.components.VerticalSpacer8
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.models.EventEntity
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.accentColor
import level.game.level_core.ui.borderColor
import level.game.level_core.ui.closeButtonBackground
import level.game.level_core.ui.gradientEndColor
import level.game.level_core.ui.gradientStartColor
import level.game.level_core.ui.overlayColor
import level.game.level_core.ui.shareButtonColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.labelLarge

@Composable
fun ShareSheet(
    eventHelper: EventHelper,
    activityName: String,
    currentStreak: String,
    streakCount: Int,
    bottomPadding: Dp,
    typography: Typography = MaterialTheme.typography,
    closeSheet: () -> Unit,
    state: PerformanceState,
    shareImage: (Picture) -> Unit
) {
    // Remembered so one Picture survives recomposition. Every draw of the card re-records into it,
    // and the Share button hands over this same instance, so it holds whatever was drawn last.
    val picture = remember { Picture() }

//   Share Sheet Quotes
    val predefinedQuotes = listOf(
        "I'm crushing it",
        "I'm killing it!",
        "I'm building myself!",
        "I'm growing!",
        "I'm evolving! ",
        "I'm doing awesome!",
    )
//    Change the random share text
    val shareText = remember { mutableStateOf("I'm crushing it") }

    LaunchedEffect(Unit) {
        // random() throws on an empty list. The list above is always non-empty.
        shareText.value = predefinedQuotes.random()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            // Consumes taps so they don't reach the content behind the sheet
            .clickable { }
            .background(
                overlayColor.copy(0.80f)
            ).padding(bottom = bottomPadding + 20.dp),
        contentAlignment = Alignment.Center
    ){
        // Takes 90% of the width, so the sheet keeps a margin on both sides over the dimmed
        // overlay.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){

            VerticalSpacer30()
            // weight(1f) gives the card all height left after the spacers and the Share button, so
            // the button stays on screen.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(20.dp)
                    // Records the drawn content into the picture that gets shared
                    .drawWithCache {
                        // Read inside the cache block, which reruns when the size changes. toInt
                        // truncates, so a width of 300.7 px records as 300.
                        val width = this.size.width.toInt()
                        val height = this.size.height.toInt()
                        onDrawWithContent {
                            // beginRecording returns a platform canvas. Wrapping it in a Compose
                            // Canvas lets the draw call below render the composable content into
                            // the recording.
                            val pictureCanvas = Canvas(picture.beginRecording(width, height))
                            // Draws the children with this scope's density and layout direction
                            // but sends the output to the picture canvas.
                            draw(this, this.layoutDirection, pictureCanvas, this.size) {
                                this@onDrawWithContent.drawContent()
                            }
                            // The recording is closed before the picture is drawn on screen or
                            // handed to shareImage.
                            picture.endRecording()
                            // The card reaches the screen only through this call, because
                            // drawContent above targets the picture canvas. Without it the box
                            // would appear blank, yet the shared picture would still hold the
                            // card.
                            drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(picture) }
                        }
                    }
            ) {
                // Fills and crops to the card box as the background layer. The column below is
                // drawn over it.
                Image(
                    painter = painterResource(id = 2131231587),
                    contentDescription = "Share your progress",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                Column(
                    modifier= Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally

                ){

                    VerticalSpacer10()

                    // Sits inside the recorded box, so this icon appears in the shared image as
                    // well.
                    Image(
                        painter = painterResource(id = R.drawable.twitter_share),
                        contentDescription = "Share",
                        modifier = Modifier
                            .size(30.dp)
                    )
                    VerticalSpacer10()
                    Text(
                        modifier = Modifier,
                        text = shareText.value,
                        color = Color.White,
                        style = displayLarge.copy(
                            fontSize = 18.sp
                        ),
                    )
                    VerticalSpacer8()
                    Text(
                        modifier = Modifier,
                        text = "Crushed my goals this month",
                        color = Color.White,
                        style = labelLarge.copy(
                            fontSize = 11.sp
                        )
                    )
                    VerticalSpacer10()
                    // This image takes the inner column's leftover height, so the text, streak
                    // summary and watermark keep their natural sizes.
                    Image(
                        painter = painterResource(id = R.drawable.social_share_monkey_ss),
                        contentDescription = "Share",
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize(),
                        contentScale = ContentScale.FillHeight
                    )

                    VerticalSpacer10()
                    // Shows the streak values passed into the sheet. They are drawn inside the
                    // recorded box, so they appear in the shared image.
                    ShowStreakSummary(
                        activityName = activityName,
                        currentStreak = currentStreak,
                        streakCount = streakCount
                    )
                    VerticalSpacer10()

//                    Practice Time Increased
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .height(80.dp)
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp)
                                .background(
                                    Brush.verticalGradient(
                                        colors = listOf(
                                            gradientStartColor,
                                            gradientEndColor
                                        )
                                    ),
                                    RoundedCornerShape(20.dp)
                                )
                                .height(140.dp)
                                .clip(RoundedCornerShape(20.dp))
                                .border(
                                    BorderStroke(
                                        width = 1.5.dp,
                                        color = borderColor),
                                    RoundedCornerShape(20.dp)
                                )
                        ) {
//                            Row For Card
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 20.dp, vertical = 10.dp)
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.social_share_stairs),
                                    contentDescription = "Share",
                                    modifier = Modifier
                                        .fillMaxHeight(),
                                    contentScale = ContentScale.Crop

                                )
                                HorizontalSpacer()

                                Text(
                                    buildAnnotatedString {
                                        val normal_spanStyle = SpanStyle(
                                            color = Color.White,
                                            fontSize = 12.sp,
                                            fontFamily = FontFamily(Font(2131296273))
                                        )
                                        val orange_spanStyle = SpanStyle(
                                            color = accentColor,
                                            fontSize = 14.sp,
                                            fontFamily = FontFamily(Font(2131296276))
                                        )
                                        // Each pushStyle is paired with a pop. Otherwise the next
                                        // segment would inherit the previous style.
                                        pushStyle(normal_spanStyle)
                                        append("My practice time has ${if (state.insightsData.percentChange < 0f) "decreased" else "increased"} by ")
                                        pop()
                                        pushStyle(orange_spanStyle)
                                        // The sign, which the phrase above states, is dropped and
                                        // the fraction truncated, so -12.6 shows as "12%" and 7.9 as "7%".
                                        append("${
                                            Math.abs(state.insightsData.percentChange).toInt()}%"
                                        )
                                        pop()
                                        pushStyle(normal_spanStyle)
                                        append(" this week!")
                                        pop()
                                    },
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxWidth(),
                                    textAlign = TextAlign.Start,
                                    lineHeight = 18.sp,
                                    style = bodySmall,

                                )

                            }
                        }
                    }
                    VerticalSpacer10()
                    // Drawn inside the recorded box, so the watermark is part of every shared
                    // image.
                    Image(
                        painter = painterResource(id = R.drawable.watermark_ss),
                        contentDescription = "Share",
                        modifier = Modifier
                            .padding(5.dp)
                            .width(150.dp)
                            .height(30.dp),
                        contentScale = ContentScale.Crop
                    )
                    VerticalSpacer10()
                }
            }
            VerticalSpacer10()

            // The button shares the picture as last drawn, so the shared image matches what is on
            // screen at the moment of the tap.
            LeButton(
                modifier =
                Modifier
                    .fillMaxWidth(1f).padding(horizontal = 20.dp),
                onClick = {
                    shareImage(picture)

                    eventHelper.sendEvent(
                        eventEntity = EventEntity(
                            event = "Share Day Card",
                            timestamp = System.currentTimeMillis(),
                            properties = mapOf(
                                "devices_screen_height" to Resources.getSystem().displayMetrics.heightPixels,
                                "devices_screen_width" to Resources.getSystem().displayMetrics.widthPixels,
                            ),
                        )
                    )
                },
                backgroundColor = shareButtonColor,
                elevation = 0.dp,
                text = "Share",
                textColor = Color.White,
                textStyle = labelLarge,
                border = BorderStroke(
                    width = 0.dp,
                    color = shareButtonColor,
                ),
            )
        }

//       Close
        Box(
            modifier = Modifier
                .padding(top = 80.dp, end = 60.dp)
                .clip(CircleShape)
                .background(closeButtonBackground)
                .align(Alignment.TopEnd),
            ){
            // The close event is sent before closeSheet, so it is logged even though the sheet
            // leaves composition right after.
            Icon(
                Icons.Default.Clear,
                tint = Color.White,
                contentDescription = "close",
                modifier = Modifier
                    .padding(5.dp)
                    .bounceClick (onPress = {
                        eventHelper.sendEvent(
                            eventEntity = EventEntity(
                                event = "Close Performance Share Sheet",
                                timestamp = System.currentTimeMillis(),
                                properties = mapOf(
                                    "devices_screen_height" to Resources.getSystem().displayMetrics.heightPixels,
                                    "devices_screen_width" to Resources.getSystem().displayMetrics.widthPixels
                                ),
                            )
                        )
                        closeSheet()
                    })
                    .size(30.dp)
            )

        }


    }
}
