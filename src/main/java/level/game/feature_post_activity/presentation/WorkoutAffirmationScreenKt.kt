/*
 * Builds the post-workout summary screen: background art, a greeting with the user's first name, a
 * randomly chosen title and, when weekly data exists, a two-cell stats row, followed by share and
 * Continue controls. On every draw, the upper column is recorded into one remembered Picture. Both
 * share actions read that Picture, so they capture what was last drawn while the buttons below
 * stay out of the image. weeklyStatsRow lays out two statCard cells split by a divider, and
 * statCard stacks a number over its label. Back presses and the Continue button both end in the
 * same onContinue callback.
 */
package level.game.feature_post_activity.presentation

import android.graphics.Picture
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import level.game.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.ImageBackground
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.ActivityWeeklyStats
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ScreenShotsSharingHelper
import level.game.level_core.extensions.animatedBorder
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.ui.backgroundColor
import level.game.level_core.ui.borderColor
import level.game.level_core.ui.buttonColor
import level.game.level_core.ui.iconTint
import level.game.level_core.ui.surfaceColor
import level.game.level_core.ui.textColor
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.labelSmall
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

/**
 * Stacks value, drawn as plain digits in a 30sp display style, above a centered label. The caller
 * supplies the modifier, which is how weeklyStatsRow gives both cards equal width inside its Row.
 */
@Composable
fun statCard(
    modifier: Modifier,
    label: String,
    value: Int,
    typography: Typography
){
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Text(
            value.toString(),
            style = displayLarge.copy(fontSize = 30.sp),
            color = textColor
        )
        // The side padding keeps labels that break across lines, such as the two-line ones passed
        // in by weeklyStatsRow, inside the card's share of the row.
        Text(
            label,
            style = titleMedium,
            color = textColor,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 20.dp)
        )
    }
}

/**
 * Reads only stats.data[0], so data must hold at least one entry when this is composed. The left
 * cell shows its completedCount and the right cell its timeSpent divided by 60 to match the
 * minutes label, so timeSpent is treated as a count of seconds.
 */
@Composable
fun weeklyStatsRow(stats: ActivityWeeklyStats, typography: Typography) {
    Box(modifier = Modifier
        .fillMaxWidth(fraction = 1f)
        .padding(horizontal = 20.dp)
        .clip(shape = RoundedCornerShape(15.dp))
        .background(color = backgroundColor, shape = RoundedCornerShape(20.dp))
        .border(width = 1.5.dp, color = borderColor, shape = RoundedCornerShape(20.dp))){
        // IntrinsicSize.Min sizes the row to its tallest card, which gives the VerticalDivider a
        // finite height to stretch over instead of the whole parent.
        Row(modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 20.dp)
            .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(10.dp)){
            // Both cards use weight 1f, so they split equally the width left after the divider and
            // the two 10dp gaps.
            statCard(
                modifier = Modifier.weight(weight = 1f, fill = true),
                label = "Workouts\nCompleted",
                value = stats.data[0].completedCount,
                typography = typography)
            VerticalDivider(thickness = 2.dp, color = borderColor
            )
            // Converts the string with toInt and then uses integer division, so "3600" shows 60
            // and "150" shows 2 because the fraction is dropped. An empty string shows 0, while
            // any other non-numeric text makes toInt throw.
            statCard(
                modifier = Modifier.weight(weight = 1f, fill = true),
                label = "Time spent\n(in minutes)",
                value = if (stats.data[0].timeSpent.isNotEmpty()) stats.data[0].timeSpent.toInt() / 60 else 0,
                typography = typography)
        }
    }
}

/**
 * Composes the summary screen and routes its two exits and two share paths. The shareImage button
 * hands the recorded Picture to the caller. The Story button builds, caches and shares an image
 * through ScreenShotsSharingHelper on a coroutine.
 */
@Composable
fun WorkoutAffirmationScreen(
    eventHelper: EventHelper,
    name: String,
    state: PostActivityState,
    onContinue: () -> Unit,
    shareImage: (picture: Picture) -> Unit
) {
    // Makes the system back gesture behave exactly like the Continue button instead of popping the
    // screen on its own.
    BackHandler {
        onContinue()
    }

    val statsTitles = LocalResources.current.getStringArray(R.array.stats_titles)
    // The array is read again on each recomposition, but rememberSaveable keeps the first random
    // pick across recompositions and recreation, so the title does not change while the screen is
    // shown.
    val statsTitle = rememberSaveable{ statsTitles.random()}
    // One Picture instance lives as long as this composition, so the draw block and both share
    // lambdas all refer to the same recording.
    val picture = remember { Picture() }
    val context = LocalContext.current
    // Built once per composition from the current context, and reused by every Story tap.
    val sharingHelper = remember { ScreenShotsSharingHelper(context) }
    // Work launched here is cancelled when the screen leaves composition, including an unfinished
    // Story share.
    val coroutineScope = rememberCoroutineScope()

    val ux = LocalLevelContext.current
    val typography = MaterialTheme.typography

    // The header art is capped at 35% of the value from getMaxBannerHeight, for example 400
    // becomes 140.
    val maxHeight = ux.getMaxBannerHeight() * 0.35f

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = surfaceColor, shape = RectangleShape)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = surfaceColor, shape = RectangleShape)
        ) {
            Column(
                modifier = Modifier
                    .drawWithContent {
                        // Records the drawn content into the picture so it can be shared
                        val width = size.width.toInt()
                        val height = size.height.toInt()
                        // Sizes are truncated to whole pixels, so a 1079.6 by 820.9 area records
                        // as 1079 by 820.
                        val pictureCanvas = Canvas(picture.beginRecording(width, height))
                        // Redirects the column's own drawing into the picture's canvas, so nothing
                        // reaches the screen during this call.
                        draw(this, layoutDirection, pictureCanvas, size) {
                            this@drawWithContent.drawContent()
                        }
                        // Recording must be ended before the picture is drawn. The screen then
                        // gets the content only through drawPicture on the next line, so the
                        // visible column and the shared image come from the same recording.
                        picture.endRecording()
                        drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(picture) }
                    }
                    .background(color = surfaceColor, shape = RectangleShape)
            ) {
                Box {
                    // Draws the palm_springs art behind the logo and greeting, limited to the
                    // height computed above.
                    ImageBackground(R.drawable.palm_springs, surfaceColor, maxHeight)

                    Image(
                        painter = painterResource(R.drawable.run_trainer_logo),
                        modifier = Modifier
                            .statusBarsPadding()
                            .padding(start = 20.dp)
                            .width(150.dp)
                            .height(50.dp)
                            .align(Alignment.TopStart)
                            .fillMaxWidth(1f)
                            .clip(RoundedCornerShape(0.dp)),
                        contentDescription = "",
                    )
                    // Only the text before the first space is used, so "Sam Lee" gives "Sam". A
                    // name with no spaces is shown whole.
                    Text(
                        text = "Keep up the\nprogress ${name.split(' ')[0]}!",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .statusBarsPadding()
                            .padding(top = 25.dp, end = 20.dp)
                            .width(150.dp),
                        color = Color.White,
                        style = displayLarge.copy(fontSize = 14.sp),
                        textAlign = TextAlign.End
                    )
                }
                SmallSpacer()
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp),
                    text = statsTitle,
                    lineHeight = 22.sp,
                    style = displayLarge.copy(fontSize = 18.sp),
                    textAlign = TextAlign.Center,
                    color = Color.White
                )
                TallSpacer()
                // Without weekly data the stats row is skipped, but the heading below is still
                // shown.
                if(state.weeklyWorkoutData != null) {
                    weeklyStatsRow(state.weeklyWorkoutData, typography)
                }
                Text(
                    text = "Your super stats this week",
                    style = titleMedium,
                    color = Color.White,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    textAlign = TextAlign.Center
                )
            }
            // This box is outside the recorded column, so the share, Story and Continue controls
            // never appear in the captured image. fillMaxHeight together with BottomEnd alignment
            // pins them to the bottom of the remaining space.
            Box(modifier = Modifier.fillMaxHeight()) {
                Column(modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 30.dp)
                    .align(Alignment.BottomEnd)){
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically) {
                        // Hands the current Picture to the caller. It holds whatever the recorded
                        // column last drew, and is empty if no draw pass has happened yet.
                        Box(
                            modifier = Modifier
                                .border(width = 1.dp, color = Color.White, shape = CircleShape)
                                .bounceClick {
                                    shareImage(picture)
                                }
                        ) {
                            Box(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .clip(CircleShape)
                                    .background(color = Color.White, shape = CircleShape)
                            ) {
                                Icon(
                                    painter = painterResource(2131232099),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .padding(10.dp)
                                        .size(25.dp),
                                    tint = iconTint
                                )
                            }
                        }
                        Box(
                            modifier = Modifier
                                .coloredShadow(
                                    color = Color(0xFF1B0C32),
                                    borderRadius = 70.dp,
                                    blurRadius = 120.dp,
                                    alpha = 0.4f
                                )
                                .clickable {
                                    // The steps run in order on one coroutine.
                                    // shareImageOnInstagram takes no arguments, so it depends on
                                    // saveBitmapInCache having written the bitmap made from the
                                    // picture first.
                                    coroutineScope.launch {
                                        val bitmap = sharingHelper.createBitmapFromPicture(picture)
                                        sharingHelper.saveBitmapInCache(bitmap)
                                        sharingHelper.shareImageOnInstagram()
                                    }
                                }
                                .background(color = surfaceColor, shape = RoundedCornerShape(30.dp))
                                .animatedBorder(
                                    listOf(
                                        Color(0xFFED25C1),
                                        Color(0xFFA74FFF),
                                        Color(0xFFF096FF),
                                        Color.White,
                                        Color.White,
                                        Color(0xFFFF96E2),
                                        Color(0xFF874FFF),
                                        Color(0xFF4D25ED),
                                        Color(0xFF4D25ED),
                                        Color(0xFF874FFF),
                                        Color(0xFFFF96E2),
                                        Color.White,
                                        Color.White,
                                        Color(0xFFF096FF),
                                        Color(0xFFA74FFF),
                                        Color(0xFFED25C1)
                                    ),
                                    surfaceColor,
                                    RoundedCornerShape(30.dp),
                                    2.dp
                                )
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(2131231582),
                                    contentDescription = "",
                                    modifier = Modifier.size(30.dp),
                                    tint = Color.White
                                )
                                Text(text="Story", style = titleMedium, color = Color.White, modifier = Modifier)
                            }
                        }
                    }

                    // Uses the same onContinue callback as the BackHandler, so both exits leave
                    // the screen the same way.
                    BorderedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        onClick = onContinue,
                        text = "Continue",
                        color = buttonColor,
                        textStyle = labelSmall,
                        border= BorderStroke(2.dp,Color.Transparent),
                    )
                }
            }
        }
    }
}
