/*
 * Shows a screen celebrating a completed journey: stage artwork, name, a quoted description, and
 * stat cards for practice time and days taken, with Share, Continue and close controls. The screen
 * keeps one Picture in remembered state and passes it to the card composable. That composable
 * stacks a share-only card beneath the visible one, and the share card's draw modifier re-records
 * its content into that Picture on every draw. Share hands the most recent recording to the
 * caller's callback. Continue, close and system back all call navigateToNextScreen, and the first
 * two log a click event before doing so.
 */
package level.game.feature_post_activity.presentation

import android.graphics.Picture
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import java.util.Locale
import level.game.level_core.components.HeaderSpacer
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ScreenShotsSharingHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.BackgroundGradientEnd
import level.game.level_core.ui.BackgroundGradientStart
import level.game.level_core.ui.CardShadowColor
import level.game.level_core.ui.HighlightColor
import level.game.level_core.ui.MutedTextColor
import level.game.level_core.ui.StatValueColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.CaptionTextStyle
import level.game.level_resources.theme.HeadlineTextStyle
import level.game.level_resources.theme.QuoteTextStyle
import unnamed.LocalLevelContext

/**
 * Hosts the milestone card in a scrolling column, pins Share and Continue buttons to the bottom
 * and overlays a close button at the top end; shareImageGlobally receives the recorded Picture and
 * the caller decides how to share it.
 */
@Composable
fun JourneyMilestoneScreen(
    eventHelper: EventHelper,
    stageName: String,
    stageLogo: String,
    stageDescription: String,
    navigateToNextScreen: () -> Unit,
    shareImageGlobally: (Picture) -> Unit,
    minutes: Int,
    hours: Int,
    days: Int,
) {
    // System back leaves the screen without logging an event, unlike the Continue and close
    // controls.
    BackHandler { navigateToNextScreen() }

    val context = LocalContext.current
    val levelContext = LocalLevelContext.current
    // Remembered so the helper is built once per composition rather than on every recomposition.
    val screenShotHelper = remember {
        ScreenShotsSharingHelper(context)
    }
    // The state is never reassigned here; the same Picture instance is recorded into in place by
    // the share card's draw pass. Because mutableStateOf only notices reassignment, each
    // re-recording does not trigger a recomposition.
    val picture = remember {
        mutableStateOf(Picture())
    }
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Until a logo URL is supplied, nothing is shown, including the buttons and the close
        // control, so the screen stays empty.
        if (stageLogo.isNotEmpty()) {

            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Picture object handed down is the one shareAction later reads through the
                // state holder, so both sides refer to the same recording.
                val currPic = picture.value
                JourneyCompletedCard(
                    stageName,
                    stageDescription,
                    stageLogo,
                    minutes,
                    hours,
                    days,
                    currPic
                )
            }

            // Aligned to the bottom of the full-screen Box, this floats over the scrolling card
            // instead of taking part in its scroll.
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Logs the tap and passes the current recording to shareImageGlobally. The
                    // recording reflects the last frame the share card drew.
                    LevelButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        shape = RoundedCornerShape(20.dp),
                        onClick = {
                            eventHelper.shareAction(
                                screenShotHelper,
                                shareImageGlobally,
                                picture
                            )
                        },
                        containerColor = AccentColor,
                        text = "Share",
                        textStyle = BodyTextStyle.copy(fontSize = 16.sp),
                        border = BorderStroke(1.5.dp, HighlightColor)
                    )
                    // Logs before navigating, so the event is recorded even if navigation removes
                    // this screen.
                    LevelButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        shape = RoundedCornerShape(20.dp),
                        onClick = {
                            eventHelper.journeyMilestoneContinueClicked()
                            navigateToNextScreen()
                        },
                        containerColor = Color.Transparent,
                        text = "Continue",
                        contentColor = HighlightColor,
                        isLoading = false,
                        textStyle = BodyTextStyle.copy(fontSize = 16.sp),
                        border = BorderStroke(0.dp, Color.Transparent)
                    )
                }

            }
            // A 45dp translucent circle placed below the status bar and inset 20dp from the
            // top-end corner.
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(20.dp)
                    .size(45.dp)
                    .align(Alignment.TopEnd)
                    .background(AccentColor.copy(alpha = 0.7f), CircleShape)
                    .clip(CircleShape)
                    .shadow(30.dp, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // bounceClick is applied after the 10dp padding, so the tap area is the inner 20dp
                // icon rather than the whole 45dp circle.
                Icon(
                    Icons.Filled.Clear,
                    contentDescription = "close",
                    modifier = Modifier
                        .padding(10.dp)
                        .bounceClick {
                            eventHelper.journeyMilestoneClosed()
                            navigateToNextScreen()
                        }
                        .size(20.dp),
                    tint = Color.White
                )
            }

        }
    }
}

/**
 * Draws the share card first and the visible card second inside one Box, so the visible card
 * covers it. The share card still lays out and draws, which keeps its Picture up to date.
 */
@Composable
fun JourneyCompletedCard(
    journeyName: String,
    stageText: String,
    stageUrl: String,
    minutes: Int,
    hours: Int,
    days: Int,
    picture: Picture
) {
    val context = LocalContext.current
    // Card width comes from the current screen width for a vertical card; MilestoneCardContent
    // uses it for both sides of the square artwork.
    val width = getWidthFor(LocalLevelContext.current.screenWidth, ActivityCardType.VERTICAL_CARD)

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn underneath the visible card so its content can be captured into the picture
        JourneyCompletedShareCard(
            journeyName,
            stageText,
            stageUrl,
            hours,
            minutes,
            days,
            picture
        )
        // The visible copy differs from the share copy only by 30dp of bottom padding and by
        // omitting the trailing image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            BackgroundGradientStart,
                            BackgroundGradientEnd,
                        )
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Box(Modifier.height(LocalLevelContext.current.statusBarHeight))
            HeaderSpacer()
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 30.dp)
            ) {
                MilestoneCardContent(
                    context = context,
                    journeyName = journeyName,
                    stageText = stageText,
                    stageUrl = stageUrl,
                    width = width
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.weight(1f, fill = true)) {
                        // Hours win whenever they are positive, otherwise minutes are shown. For
                        // example, hours=2 and minutes=30 gives "2 hrs", hours=0 and minutes=45
                        // gives "45 mins", and hours=0 and minutes=1 gives "1 min".
                        val shownHours = if (hours > 0) hours else null
                        StatCard(
                            "Practiced for",
                            (shownHours ?: minutes).toString(),
                            if (hours == 0) {
                                // Only counts above one take the plural, so zero minutes reads "0
                                // min".
                                if (minutes > 1) "mins" else "min"
                            } else {
                                if (hours > 1) "hrs" else "hr"
                            }
                        )
                    }
                    Box(modifier = Modifier.weight(1f, fill = true)) {
                        // Locale.US keeps the digits ASCII on every device locale, and %02d pads
                        // to two digits, so days=3 gives "03 days" and days=1 gives "01 day".
                        StatCard(
                            "Completed in",
                            String.format(Locale.US, "%02d", days),
                            if (days > 1) "days" else "day"
                        )
                    }
                }
            }
        }
    }

}

/**
 * Renders the card content that gets shared. It records itself into the given Picture on each
 * draw, then paints that recording to the screen so it stays visible. Below the stats it adds a
 * MediumSpacer and a 150dp-wide image that the on-screen card does not have.
 */
@Composable
fun JourneyCompletedShareCard(
    journeyName: String,
    stageText: String,
    stageUrl: String,
    hours: Int,
    minutes: Int,
    days: Int,
    picture: Picture
) {
    val context = LocalContext.current
    val width = getWidthFor(LocalLevelContext.current.screenWidth, ActivityCardType.VERTICAL_CARD)

    // drawWithCache runs this outer block again only when the size or state read inside it
    // changes. The integer bounds are therefore computed once per layout size, while the inner
    // onDrawWithContent runs every frame.
    Box(
        modifier = Modifier
            .drawWithCache {
                // Truncated to whole pixels because Picture.beginRecording takes integer width and
                // height; a 412.7px wide box records at 412px.
                val pictureWidth = this.size.width.toInt()
                val pictureHeight = this.size.height.toInt()
                // Recording and then replaying the same Picture means the screen shows exactly
                // what was captured, so no second draw of the content is needed.
                onDrawWithContent {
                    // Records the drawn content into the picture, then draws it on screen
                    val pictureCanvas = Canvas(picture.beginRecording(pictureWidth, pictureHeight))
                    // Redirects this node's content into the recording canvas with the same size
                    // and layout direction, so the recording matches the on-screen layout.
                    draw(this, this.layoutDirection, pictureCanvas, this.size) {
                        this@onDrawWithContent.drawContent()
                    }
                    // endRecording must come before drawPicture, since a Picture can only be drawn
                    // once its recording has finished.
                    picture.endRecording()
                    drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(picture) }
                }
            }
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        BackgroundGradientStart,
                        BackgroundGradientEnd,
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        Box(Modifier.height(LocalLevelContext.current.statusBarHeight))
        HeaderSpacer()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            MilestoneCardContent(
                context = context,
                journeyName = journeyName,
                stageText = stageText,
                stageUrl = stageUrl,
                width = width
            )
            // Both stat boxes use weight 1f, so the two cards split the row width evenly after the
            // 20dp gap.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.weight(1f, fill = true)) {
                    // Same hours-or-minutes choice as the visible card; the two blocks must stay
                    // in step so the shared image matches the screen.
                    val shownHours = if (hours > 0) hours else null
                    StatCard(
                        "Practiced for",
                        (shownHours ?: minutes).toString(),
                        if (hours == 0) {
                            if (minutes > 1) "mins" else "min"
                        } else {
                            if (hours > 1) "hrs" else "hr"
                        }
                    )
                }
                Box(modifier = Modifier.weight(1f, fill = true)) {
                    StatCard(
                        "Completed in",
                        String.format(Locale.US, "%02d", days),
                        if (days > 1) "days" else "day"
                    )
                }
            }
            MediumSpacer()
            Image(
                painter = painterResource(id = 2131232142),
                contentDescription = "",
                modifier = Modifier.width(150.dp),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * Emits its children straight into the caller's Column, with no wrapper: caption, headline, square
 * artwork and quote, in that order. Both card variants call it, so changes here affect the screen
 * and the shared image alike.
 */
@Composable
private fun MilestoneCardContent(
    context: android.content.Context,
    journeyName: String,
    stageText: String,
    stageUrl: String,
    width: androidx.compose.ui.unit.Dp
) {
    Text(
        text = "You Did It !",
        color = Color.White.copy(alpha = 0.4f),
        style = CaptionTextStyle
    )
    SmallSpacer()
    Text(
        text = "Your Journey is Completed",
        color = Color.White,
        style = BodyTextStyle.copy(fontSize = 26.sp)
    )
    MediumSpacer()
    // size(width) makes the artwork a square of width by width; the shadow and border frame it
    // with the same 15dp corner used to clip the image.
    Box(
        modifier = Modifier
            .size(width)
            .coloredShadow(
                CardShadowColor,
                cornerRadius = 10.dp,
                alpha = 1f,
                spread = 0.8f
            )
            .border(
                BorderStroke(1.5.dp, Color.White.copy(alpha = 0.2f)),
                RoundedCornerShape(15.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // allowHardware(false) makes Coil return software bitmaps, which a software-backed canvas
        // can draw if the recorded Picture is replayed off-screen. Size.ORIGINAL loads the image
        // at full resolution instead of at the view's size.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(stageUrl)
                    .allowHardware(false)
                    .size(Size.ORIGINAL)
                    .build()
            ),
            contentDescription = "Journey Milestone Image",
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(15.dp)),
            contentScale = ContentScale.Crop
        )
        // The 25dp box minus 10dp top and end padding leaves a 15dp square for the icon.
        Image(
            painter = painterResource(id = 2131232105),
            contentDescription = "tick for snackbar",
            modifier = Modifier
                .size(25.dp)
                .align(Alignment.TopEnd)
                .padding(top = 10.dp, end = 10.dp)
        )
        // Covers the lower half of the artwork; with width=300dp it is 150dp tall. The three
        // gradient stops fade from clear to the accent colour over its top half and stay solid
        // below. Only the bottom corners are rounded, to match the clipped image.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .width(width)
                .height(width * 0.5f)
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, AccentColor, AccentColor)
                    ),
                    RoundedCornerShape(0.dp, 0.dp, 15.dp, 15.dp)
                )
                .padding(10.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Long names are cut at two lines with an ellipsis so they stay inside the overlay.
            Text(
                text = journeyName,
                color = MutedTextColor,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = BodyTextStyle.copy(fontSize = 14.sp)
            )
        }
    }
    LargeSpacer()
    // Wraps the description in curly double quotes; an empty description shows just the two quote
    // marks.
    Text(
        text = "\u201c" + stageText + "\u201d",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        color = Color.White,
        fontStyle = FontStyle.Italic,
        textAlign = TextAlign.Center,
        style = QuoteTextStyle
    )
    MediumSpacer()
}

/**
 * A rounded, translucent black tile with header, value and footer stacked and centred.
 * fillMaxWidth lets it fill whatever width its weighted parent gives it.
 */
@Composable
fun StatCard(
    header: String,
    title: String,
    footer: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(15.dp))
            .border(
                BorderStroke(1.dp, Color.White.copy(alpha = 0.2f)),
                RoundedCornerShape(15.dp)
            )
            .padding(horizontal = 15.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = header,
            color = MutedTextColor.copy(alpha = 0.6f),
            style = CaptionTextStyle
        )
        SmallSpacer()
        Text(
            text = title,
            color = StatValueColor,
            style = HeadlineTextStyle.copy(fontSize = 30.sp)
        )
        SmallSpacer()
        Text(
            text = footer,
            color = MutedTextColor.copy(alpha = 0.6f),
            style = CaptionTextStyle
        )
    }
}

/** Logs the share tap, then shares the picture the share card recorded. */
private fun EventHelper.shareAction(
    screenShotHelper: ScreenShotsSharingHelper,
    shareImageGlobally: (Picture) -> Unit,
    picture: MutableState<Picture>,
) {
    // Logs the tap before sharing, so the event is recorded even if the callback throws.
    buttonClickedEvent("Share", "Journey Milestone")
    shareImageGlobally(picture.value)
}

/**
 * Records a Continue tap under the same screen label as the other controls.
 */
private fun EventHelper.journeyMilestoneContinueClicked() {
    buttonClickedEvent("Continue", "Journey Milestone")
}

/**
 * Records the close-icon tap; system back does not go through this.
 */
private fun EventHelper.journeyMilestoneClosed() {
    buttonClickedEvent("Close", "Journey Milestone")
}
