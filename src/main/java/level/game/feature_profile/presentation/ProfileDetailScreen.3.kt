/*
 * Shows a full-screen dimmed overlay holding a progress card, a Share button and a close button.
 * The card's content is drawn into one remembered android Picture and then replayed onto the
 * screen. The Share button hands that same Picture to shareImage, so it carries whatever the
 * latest draw pass recorded. The headline phrase is picked at random once after the sheet first
 * composes. The card's weekly sentence reads percentChange from state, and activityName,
 * currentStreak and streakCount feed StreakHeaderCard.
 */
package level.game.feature_profile.presentation

import android.graphics.Picture
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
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
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs

import level.game.feature_profile.events.ProfileState
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.Spacer20
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.ButtonColor
import level.game.level_core.ui.CardBorderColor
import level.game.level_core.ui.CloseButtonBackgroundColor
import level.game.level_core.ui.GradientEndColor
import level.game.level_core.ui.GradientStartColor
import level.game.level_core.ui.HighlightColor
import level.game.level_core.ui.OverlayColor
import level.game.feature_profile.R
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.HeadlineTextStyle
import level.game.level_resources.theme.LabelTextStyle

@Composable
fun ShareSheet(
    eventHelper: EventHelper,
    activityName: String,
    currentStreak: String,
    streakCount: Int,
    bottomInset: Float,
    typography: Typography = MaterialTheme.typography,
    closeSheet: () -> Unit,
    state: ProfileState,
    shareImage: (Picture) -> Unit
) {
    // remember keeps a single Picture across recompositions, and both the drawing block and the
    // Share lambda capture this instance.
    val picture = remember { Picture() }
    // Starts on the first phrase so the first frame has a headline before the effect below
    // replaces it.
    val text = remember { mutableStateOf("I'm crushing it") }
    // Rebuilt on every recomposition but read only by the effect, which may pick the same phrase
    // the state already holds.
    val randomText = listOf("I'm crushing it", "I'm killing it!", "I'm building myself!", "I'm growing!", "I'm evolving! ", "I'm doing awesome!")
    // The Unit key runs this once per entry into composition, so the phrase stays fixed while the
    // sheet is open. Writing text.value recomposes the headline, and the next draw records the new
    // phrase into the picture.
    LaunchedEffect(Unit) {
        text.value = randomText.random()
    }
    // The empty clickable consumes taps so they don't reach what lies under the overlay.
    // bottomInset is taken as dp and 60dp is added, so 24f gives 84dp of bottom padding.
    Box(modifier = Modifier
        .fillMaxSize()
        .clickable(onClick = {})
        .background(OverlayColor.copy(alpha = .8f), RectangleShape)
        .padding(bottom = bottomInset.dp + 60.dp),
    contentAlignment = Alignment.Center){
        Column(modifier = Modifier
            .fillMaxWidth(.9f)
            .fillMaxHeight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
            ) {
            TallSpacer()
            // weight(1f) gives the card all height left over by the spacer and button. Because
            // padding comes before drawWithContent, the recorded area excludes the 20dp margin.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(1f)
                    .padding(20.dp)
                    // Records the card's drawing into the picture so it can be shared
                    .drawWithContent {
                        // The Picture's size truncates the float pixel size, so a 315.6px wide
                        // card records 315px.
                        val recordingCanvas = picture.beginRecording(size.width.toInt(), size.height.toInt())
                        // Sends the card's normal drawing to a Compose Canvas that wraps the
                        // recording canvas, so it lands in the picture rather than on screen.
                        draw(this, layoutDirection, Canvas(recordingCanvas), size) {
                            this@drawWithContent.drawContent()
                        }
                        // Recording has to end before the picture can be drawn anywhere.
                        picture.endRecording()
                        // This replay is the only thing that puts the card on screen, since the
                        // content was drawn into the picture alone.
                        drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(picture) }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Box stacks its children in order, so this cropped background image sits under
                // the column that follows.
                Image(
                    painterResource(id = R.drawable.stareffect),
                    "Share your progress",
                    modifier = Modifier
                        .fillMaxSize(1f),
                    contentScale = ContentScale.Crop
                )
                Column(modifier = Modifier.fillMaxSize(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally){
                    SmallSpacer2()
                    Image(
                        painterResource(id = R.drawable.levellogo2),
                        "Share",
                        modifier = Modifier
                            .size(30.dp),
                    )
                    SmallSpacer2()
                    // Reading text.value here subscribes this Text to the phrase chosen by the
                    // effect.
                    Text(text = text.value, color = Color.White, style = HeadlineTextStyle.copy(fontSize = 18.sp),)
                    SmallSpacer()
                    Text(text = "Crushed my goals this month", color = Color.White, style = LabelTextStyle.copy(fontSize = 11.sp),)
                    SmallSpacer2()
                    // This weight(1f) takes whatever column height the fixed-size items leave.
                    // FillHeight scales the image to that height whatever its width.
                    Image(
                        painterResource(id = R.drawable.daysincrushinggoals),
                        "Share",
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize(1f),
                        contentScale = ContentScale.FillHeight
                    )
                    SmallSpacer2()
                    StreakHeaderCard(monthText = activityName, streakText = currentStreak, streakCount = streakCount)
                    SmallSpacer2()
                    // This 80dp box caps its child's height, so the inner height(140.dp) is held
                    // to 80dp by the incoming constraints.
                    Box(modifier = Modifier
                        .height(80.dp),
                    contentAlignment = Alignment.Center){
                    // Modifier order matters here: the gradient is painted with its own rounded
                    // shape, and clip then keeps the row inside the corners. The border is drawn
                    // last, on top.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .background(Brush.linearGradient(listOf(GradientStartColor, GradientEndColor)), RoundedCornerShape(20.dp))
                        .height(140.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .border(1.5.dp, CardBorderColor, RoundedCornerShape(20.dp)),
                        contentAlignment = Alignment.TopStart) {
                        Row(modifier = Modifier
                            .fillMaxSize(1f)
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically){
                            Image(
                                painterResource(id = R.drawable.graphicgraph),
                                "Share",
                                modifier = Modifier
                                    .fillMaxHeight(1f),
                                contentScale = ContentScale.Crop
                            )
                            Spacer20()
                            // The sentence is built from three spans so the percentage can carry a
                            // different colour and size.
                            Text(buildAnnotatedString {
                                withStyle(SpanStyle(color = Color.White, fontSize = 12.sp, fontFamily = FontFamily(Font(2131296273)))){
                                    // Only a strictly negative change reads "decreased". A null
                                    // insight or 0f reads "increased by 0%".
                                    append("My practice time has ${if ((state.insightsData?.percentChange ?: 0f) < 0f) "decreased" else "increased"} by ")
                                }
                                withStyle(SpanStyle(color = HighlightColor, fontSize = 14.sp, fontFamily = FontFamily(Font(2131296276)))){
                                    // A null insight shows as 0%. abs() drops the sign, which the
                                    // phrase above states, and toInt() truncates, so -12.7 becomes "12%".
                                    append("${abs(state.insightsData?.percentChange ?: 0f).toInt()}%")
                                }
                                withStyle(SpanStyle(color = Color.White, fontSize = 12.sp, fontFamily = FontFamily(Font(2131296273)))){
                                    append(" this week!")
                                }
                            }, Modifier.weight(1f).fillMaxWidth(1f), textAlign = TextAlign.Start, lineHeight = 18.sp, style = BodyTextStyle)
                        }
                    }
                    }
                    SmallSpacer2()
                    // The bottom logo has a fixed 130 by 20dp box and is cropped to fill it.
                    Image(
                        painterResource(id = R.drawable.levellogo),
                        "Share",
                        modifier = Modifier
                            .width(130.dp)
                            .height(20.dp),
                        contentScale = ContentScale.Crop
                    )
                    SmallSpacer2()
                }
            }
            // The button lies outside the recorded Box, so it never appears in the shared picture.
            SmallSpacer2()
            // Passes the shared Picture itself rather than a copy made here. The 0dp border in the
            // button colour leaves only the filled background visible.
            BorderedButton(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
                onClick = {
                    shareImage(picture)
                }, backgroundColor = ButtonColor,
                text = "Share",
                textColor = Color.White,
                textStyle = LabelTextStyle, borderStroke = BorderStroke(0.dp, ButtonColor))
        }
        // This is a child of the outer Box, so it overlays the column at the top end and stays out
        // of the recording. clip comes before background, so the square background is drawn as a
        // circle.
        Box(modifier = Modifier
            .padding(top = 80.dp, end = 60.dp)
            .clip(CircleShape)
            .background(CloseButtonBackgroundColor, RectangleShape)
            .align(Alignment.TopEnd)){
            // The close tap is handled on the icon itself and calls closeSheet. Taps anywhere else
            // on the overlay end in the empty clickable.
            Icon(
                Icons.Default.Clear,"close", modifier = Modifier
                    .padding(5.dp)
                    .bounceClick(onClick = closeSheet)
                    .size(30.dp), tint = Color.White)
        }
    }
}
