/*
 * Draws the streak-recovery auto-play screen in Compose. RecoveryAutoPlayScreen compares count
 * with index to choose a view. While count is below index, it shows ActivityProgressHeader (a
 * caption over a row of StepBadge markers), a PlayingNextCard whose ten-second countdown opens the
 * recovery activity by itself, and buttons to defer or start it. Once count reaches a positive
 * index, it shows a completion view with a close icon instead. A LaunchedEffect sends at most one
 * page-visit event while the screen stays composed. When isEnabled is true, only the background
 * box is drawn.
 */
package level.game.feature_streak_recovery.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import level.game.level_core.components.CharText
import level.game.level_core.components.ContentSpacer
import level.game.level_core.components.EdgeSpacer
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.LabelSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.SectionSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.LoadImageForUrlOrDefaultImage
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.CategoryTextColor
import level.game.level_core.ui.CloseButtonBackgroundColor
import level.game.level_core.ui.GradientCenterColor
import level.game.level_core.ui.GradientEdgeColor
import level.game.level_core.ui.OutlineColor
import level.game.level_core.ui.ProgressTrackColor
import level.game.level_core.ui.ScreenBackgroundColor
import level.game.level_core.ui.SelectedTintColor
import level.game.level_core.ui.TimerBackgroundColor
import level.game.level_core.ui.UnselectedBadgeColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.CaptionTextStyle
import level.game.level_resources.theme.DisplayTextStyle
import level.game.level_resources.theme.SubtitleTextStyle
import level.game.level_resources.theme.TitleTextStyle
import unnamed.LocalLevelContext

/**
 * Builds a two-span caption and centres it above a step track. For example, currentStep 2 and
 * totalSteps 3 give "2/3 " in white followed by "activities completed." in the accent colour. Both
 * spans share the same size and font and differ only in colour. The column sits 40dp below the top
 * plus the status-bar inset.
 */
@Composable
fun ActivityProgressHeader(currentStep: Int, totalSteps: Int) {

    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(2131296272))
            )
        ) {
            append("$currentStep/$totalSteps ")
        }
        withStyle(
            style = SpanStyle(
                color = AccentColor,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(2131296272))
            )
        ) {
            append("activities completed.")
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = annotatedString,
            style = TitleTextStyle
        )
        SectionSpacer()

        // The track is padded 15dp from the top and is 10dp high, so it spans 15dp to 25dp. That
        // centres it on the 40dp badge circles, whose middle is at 20dp, so the badges sit across
        // the line at 40% of the width.
        Box(modifier = Modifier.fillMaxWidth(0.4f)) {
            // Track drawn behind the step badges
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
                    .height(10.dp)
                    .background(ProgressTrackColor, RoundedCornerShape(20.dp))
                    .clip(RoundedCornerShape(20.dp))
                    .border(1.dp, OutlineColor, RoundedCornerShape(20.dp))
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Badges are labelled 1 to totalSteps, and those whose zero-based i is below
                // currentStep are marked done. For example, currentStep 2 of 3 checks badges 1 and
                // 2 and leaves 3 open. A totalSteps of zero or less leaves the row empty.
                for (i in 0 until totalSteps) {
                    StepBadge(index = i + 1, selected = i < currentStep)
                }
            }
        }
    }
}

/**
 * Layers a 30dp check icon over a 40dp circle that fades from white to transparent, and shows the
 * step number underneath. Selection swaps the fill, the ring colour and the tint. When the badge
 * is unselected, the tint is transparent, so the check is hidden and only the ring remains.
 */
@Composable
fun StepBadge(index: Int, selected: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Brush.horizontalGradient(listOf(Color.White, Color.Transparent)))
            )
            // The icon is sized to 30dp before the 5dp padding, so the check glyph itself is drawn
            // inside the remaining 20dp, within the border ring.
            Icon(
                Icons.Filled.Done,
                contentDescription = "Done",
                modifier = Modifier
                    .clip(CircleShape)
                    .background(if (selected) OutlineColor else UnselectedBadgeColor, CircleShape)
                    .size(30.dp)
                    .border(BorderStroke(1.5.dp, if (selected) SelectedTintColor else OutlineColor), CircleShape)
                    .padding(5.dp),
                tint = if (selected) SelectedTintColor else Color.Transparent
            )
        }

        LabelSpacer()
        Text(text = index.toString(), color = Color.White, style = BodyTextStyle.copy(fontSize = 11.sp))
    }
}

/**
 * Shows the next activity with a ten-second countdown, its image, category, name, optional coach,
 * length and XP, and calls navigateOnTimeOut when the count ends. The content column is fully
 * opaque only when index is 1; any other index makes it transparent. Even then, the card still
 * takes up its space and still responds to clicks.
 */
@Composable
@JvmName("PlayingNextCard")
fun PlayingNextCard(
    index: Int,
    bgColor: Color,
    scale: Float,
    onClick: () -> Unit,
    navigateOnTimeOut: () -> Unit,
    size: Dp,
    activity: ActivityResponse,
    typography: Typography,
    category: String
) {
    // Remembered state, so the countdown survives recomposition but restarts from 10 if the card
    // leaves composition and comes back.
    val seconds = remember { mutableIntStateOf(10) }
    // Each run waits a second and decrements, which restarts the effect until it reaches zero
    LaunchedEffect(seconds.intValue) {
        // When the count hits zero, navigateOnTimeOut is called. Nothing changes the key
        // afterwards, so the effect does not fire again while this card stays composed.
        if (seconds.intValue <= 0) {
            navigateOnTimeOut()
        } else {
            delay(1000)
            seconds.intValue--
        }
    }
    // The background comes after the clip, so the fill takes the 250dp rounded shape. The scale
    // and the click cover the whole card.
    Box(
        modifier = Modifier
            .scale(scale)
            .clickable { onClick() }
            .clip(RoundedCornerShape(250.dp))
            .background(bgColor, RectangleShape),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (index == 1) 1f else 0f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            EdgeSpacer()
            Text(
                text = "Playing next:",
                color = Color.White.copy(alpha = 0.6f),
                style = BodyTextStyle.copy(fontSize = 19.sp)
            )
            ItemSpacer()
            // Minutes are fixed at "00" and seconds are zero-padded to two digits. For example, 7
            // gives "00:07" and 10 gives "00:10"; the count starts at 10, so it never needs more
            // than two digits.
            val formatText = "00:" + seconds.intValue.toString().padStart(2, '0')
            Row(
                modifier = Modifier
                    .background(TimerBackgroundColor, RoundedCornerShape(200.dp))
                    .padding(horizontal = 20.dp, vertical = 5.dp)
            ) {
                // Each of the five characters is drawn by its own CharText call, at 20dp high, in
                // black and in the shared font.
                for (i in formatText) {
                    CharText(i, Modifier.height(20.dp), 14.sp, Color.Black, FontFamily(Font(2131296272)))
                }
            }
            ItemSpacer()


            Box {
                // The image is a size × size circle, and tapping it has the same effect as tapping
                // the card. When activityType is null, 2 is passed in its place.
                LoadImageForUrlOrDefaultImage(
                    activity.insideImage,
                    size,
                    size,
                    Modifier.clip(CircleShape),
                    { onClick() },
                    activity.activityType ?: 2
                )
            }
            // The text column is held to the image width, so long names wrap or ellipsize under
            // the picture instead of widening the card.
            Column(modifier = Modifier.width(size)) {
                Box {
                    Text(
                        modifier = Modifier.padding(start = 10.dp, top = 10.dp),
                        text = category,
                        color = CategoryTextColor,
                        textAlign = TextAlign.Start,
                        style = BodyTextStyle.copy(fontSize = 12.sp),
                    )
                }
                Box(contentAlignment = Alignment.CenterStart) {
                    // A null name is shown as empty text. Otherwise the name takes at most two
                    // lines and is cut off with an ellipsis.
                    Text(
                        text = activity.name ?: "",
                        modifier = Modifier
                            .width(size)
                            .padding(start = 10.dp, end = 20.dp)
                            .align(Alignment.TopStart),
                        color = Color.White,
                        textAlign = TextAlign.Start,
                        lineHeight = 17.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TitleTextStyle
                    )
                }
                // The coach line appears only when coachName is neither empty nor the literal
                // string "0". It is kept to one line, and basicMarquee scrolls names that are too
                // long.
                if (!activity.coachName.isNullOrEmpty() && activity.coachName != "0") {
                    Column {
                        Row(
                            modifier = Modifier.padding(start = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "Coach ${activity.coachName}",
                                modifier = Modifier.basicMarquee(),
                                color = Color.White,
                                lineHeight = 17.sp,
                                maxLines = 1,
                                style = CaptionTextStyle
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier.padding(start = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Converts seconds to minutes with integer division. For example, 150 seconds
                    // gives "2 mins", 59 gives "0 mins", and a null time counts as 0.
                    Text(
                        text = "${(activity.timeInSeconds ?: 0) / 60}" + " mins",
                        color = Color.White,
                        style = CaptionTextStyle
                    )
                    Box(
                        modifier = Modifier
                            .size(5.dp)
                            .background(Color.White, CircleShape)
                    )
                    Text(text = "${activity.xp} XP", color = Color.White, style = CaptionTextStyle)
                }
                EdgeSpacer()
            }
        }
    }
}

/**
 * Hosts the recovery flow, choosing between the playing-next view and the completion view from
 * count and index. System back runs onBack, and the activity callbacks receive recoveryActivity.
 */
@Composable
fun RecoveryAutoPlayScreen(
    eventHelper: EventHelper,
    index: Int,
    count: Int,
    recoveryActivity: ActivityResponse,
    isEnabled: Boolean,
    imFrom:String,
    onActivityClicked: (ActivityResponse) -> Unit,
    onBack: () -> Unit,
    navigateToHome: () -> Unit,
) {
    // Remembered flag that limits the analytics event to one send while this screen stays
    // composed, even if count or index change afterwards.
    var isEventSent = remember { mutableStateOf(false) }
    val context = LocalLevelContext.current
    // Re-runs whenever count or index changes, and the flag stops any second send. With index 3,
    // count 3 sends "Streak Recovered" with "4"; count 1 sends "Streak Recovery Auto Play" with
    // "2". When index is 0 or less, nothing is sent and the flag stays false, so a later positive
    // index can still send.
    LaunchedEffect(count, index) {
        if(!isEventSent.value){
            if(index>0){
                if(count == index){
                    eventHelper.pageVisitEvent(
                        "Streak Recovered", imFrom, (count + 1).toString())
                    isEventSent.value = true
                }else{
                    eventHelper.pageVisitEvent(
                        "Streak Recovery Auto Play", imFrom, (count + 1).toString())
                    isEventSent.value = true
                }
            }
        }
    }
    // Edge, centre, edge colours, painted as a vertical gradient behind the playing-next card.
    val gradientColors = listOf(GradientEdgeColor, GradientCenterColor, GradientEdgeColor)
    // Passed to the card as both the image side and the width of its text column.
    val cardImageSize = 140.dp
    BackHandler {onBack() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackgroundColor, RectangleShape)
    ) {
        if (!isEnabled) {
            // While count is below index, the next activity is offered with a countdown. Once
            // count reaches or passes a loaded index, the completion view is shown instead.
            if (count < index) {
                // The header and the card scroll as list items. The button column below is a
                // sibling in the same Box, aligned to the bottom, so it overlays the end of the
                // list.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        ActivityProgressHeader(currentStep = count, totalSteps = index)
                    }
                    item {
                        Box(
                            modifier = Modifier.background(Brush.verticalGradient(gradientColors))
                        ) {
                            // Passing index 1 makes the card content visible. A tap and the
                            // countdown ending both call onActivityClicked with recoveryActivity,
                            // so the activity opens about ten seconds after the screen appears if
                            // the user does nothing.
                            PlayingNextCard(
                                index = 1,
                                bgColor = Color.Transparent,
                                scale = 1f,
                                onClick = { onActivityClicked(recoveryActivity) },
                                navigateOnTimeOut = { onActivityClicked(recoveryActivity) },
                                size = cardImageSize,
                                activity = recoveryActivity,
                                typography = MaterialTheme.typography,
                                category = ""
                            )
                        }
                    }
                }
                // Bottom actions fade in over the list
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(Brush.verticalGradient(listOf(Color.Transparent, ScreenBackgroundColor)))
                        .systemBarsPadding()
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // Defers the activity through onBack, the same callback the system back
                    // gesture uses.
                    LevelButton(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(15.dp),
                        onClick = { onBack() },
                        backgroundColor = ScreenBackgroundColor,
                        text = "I\u2019ll do it later",
                        textStyle = ButtonTextStyle,
                        border = BorderStroke(1.5.dp, AccentColor)
                    )
                    ItemSpacer()
                    // Starts the activity at once, doing the same as tapping the card or letting
                    // the countdown end.
                    LevelButton(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(15.dp),
                        onClick = { onActivityClicked(recoveryActivity) },
                        backgroundColor = AccentColor,
                        text = "Start Now",
                        textStyle = ButtonTextStyle,
                        border = BorderStroke(0.dp, Color.Transparent)
                    )
                }
            } else if (index > 0) {
                // Completion view, reached when count is at least index and index is positive. It
                // has no countdown, so leaving it depends on the close icon or on back.
                Column {
                    // Aligning to End inside the column puts the close button at the top right,
                    // inset by the system bars plus 40dp. The background follows the clip, so it
                    // fills a circle.
                    Box(
                        modifier = Modifier
                            .systemBarsPadding()
                            .padding(top = 40.dp, end = 20.dp)
                            .clip(CircleShape)
                            .background(CloseButtonBackgroundColor, RectangleShape)
                            .align(Alignment.End)
                    ) {
                        // bounceClick on the icon calls navigateToHome, which is a different path
                        // from the onBack used by the system back gesture.
                        Icon(
                            Icons.Filled.Clear,
                            contentDescription = "close",
                            modifier = Modifier
                                .padding(5.dp)
                                .bounceClick { navigateToHome() }
                                .size(25.dp),
                            tint = Color.White
                        )
                    }
                    SectionSpacer()
                    // The illustration fills the width and is cropped rather than letterboxed to
                    // keep its aspect.
                    Image(
                        painter = painterResource(id = 2131232136),
                        contentDescription = "Streak recovery boy",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                    ContentSpacer()
                    // The two centred lines of text confirm that the streak was saved, and they
                    // fill the full width so the centring applies across the screen.
                    Text(
                        "Great Job!",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = DisplayTextStyle.copy(fontSize = 32.sp)
                    )
                    ItemSpacer()
                    Text(
                        "You saved your streak!",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = SubtitleTextStyle.copy(fontSize = 19.sp)
                    )
                }
            }
        }
    }
}
