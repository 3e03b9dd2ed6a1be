/*
 * Builds the post-activity congratulations screen in two copies. One is the visible layout with
 * the XP stat, the league rank card and the Share/Continue buttons. The other is a matching copy
 * whose drawing is recorded into an android.graphics.Picture so it can be shared as an image.
 * CombinedStats owns that Picture and the displayed number, passes both to ShareableStatsCard,
 * sends the Picture to shareImage when Share is tapped, and reports the number through onBack on
 * back, close or Continue. Both copies hand their lower half to ResultActions, which lays out
 * ActivityStatList and LeagueRankCard. LeagueRankCard reads the leading digits of the rank text to
 * choose its message and zone badge.
 */
package level.game.feature_post_activity.presentation

import android.graphics.Picture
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallHorizontalSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.domain.LeagueStats
import level.game.level_core.extensions.addSuffix
import level.game.level_core.ui.ColorWhite
import level.game.level_core.ui.Offered
import level.game.level_core.ui.buttonBorderColor
import level.game.level_core.ui.demotionColor
import level.game.level_core.ui.headerColor
import level.game.level_core.ui.promotionColor
import level.game.level_core.ui.startColor
import level.game.level_resources.R
import level.game.level_resources.theme.TypeBody
import level.game.level_resources.theme.TypeBold
import level.game.level_resources.theme.TypeCaption
import level.game.level_resources.theme.TypeHeadline
import level.game.level_resources.theme.TypeMessage
import level.game.level_resources.theme.TypeSubtitle

/**
 * bonus and count are read only once, because everything derived from them is remembered without
 * keys. If either changes while this composable stays in composition, the text shown does not
 * change. The recorded copy is emitted before the visible Box, so it is composed and drawn first.
 */
@Composable
fun CombinedStats(
    stats: LeagueStats?,
    onBack: (count: Int?) -> Unit,
    count: Int,
    bonus: Int,
    onShare: () -> Unit,
    onDone: () -> Unit,
    onSelect: () -> Unit,
    shareImage: (Picture) -> Unit,
    postActivityState: PostActivityState,
    visible: Boolean
) {
    // The Picture is created once and shared. ShareableStatsCard records into it on every draw
    // pass, and the Share button hands this same object to shareImage, so the shared image is
    // whatever was drawn last.
    val picture = remember { Picture() }

    //Avoid making it 0
    val displayedCount = remember {
        // With bonus 12 this gives "12+". With bonus 0 one of 10, 25 or 30 is picked at random,
        // for example "25+", and that pick stays fixed for as long as the value is remembered.
        if (bonus == 0) "${listOf(10, 25, 30).random()}+" else "$bonus+"
    }

    // Reads the leading digits of displayedCount, so "25+" gives 25. A negative bonus such as -5
    // gives "-5+", whose leading run of digits is empty, so the value falls back to 0. This number
    // is what back, close and Continue report.
    val animatedCount = remember {
        mutableIntStateOf(
            if (displayedCount.isNotEmpty()) displayedCount.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 else 0
        )
    }

    // The visible flag is passed in the card's demoted slot, which forwards it to ResultActions as
    // visible. When bonus is 0, the card is given the number picked above, so both show the same
    // text.
    ShareableStatsCard(picture, stats, onBack, count, if (bonus == 0) animatedCount.intValue else bonus, visible, postActivityState)

    // A count of 3 gives "3+"; a count of zero or below gives "+0". The result is only passed on
    // to ResultActions.
    val extraHeader = remember {
        if (count > 0) "$count+" else "+0"
    }

    // System back reports the same number as the close icon and the Continue button.
    // ShareableStatsCard registers its own handler, which reports an equal value.
    BackHandler {
        onBack.invoke(animatedCount.intValue)
    }

    // The inner column applies navigationBarsPadding, which keeps the buttons above the navigation
    // bar while the white background still fills the whole screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorWhite, RectangleShape)
    ) {

        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxSize()
                .background(ColorWhite, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // The close button sits at the top end. It has a fixed 30dp top margin and is then
                // pushed below the status bar by statusBarsPadding.
                Box(
                    modifier = Modifier
                        .padding(
                            top = 30.dp,
                            end = 20.dp
                        )
                        .statusBarsPadding()
                        .background(Color.Black, CircleShape)
                ) {

                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(40.dp)
                            .padding(8.dp)
                            .clickable {
                                // Sends the displayed number, not the raw bonus, so a zero bonus
                                // comes back as the randomly picked value.
                                onBack.invoke(animatedCount.intValue)
                            },
                        tint = Color.White
                    )

                }
            }

            Text(
                text = "Congrats!",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TypeBold
            )

            // weight(1f) gives the animation all the vertical space left after the close row, the
            // title and the result actions, which keeps the actions at the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LottieCongratulationsEffect()
            }

            MediumSpacer()

            Box(modifier = Modifier.fillMaxWidth()) {
                // hasRank is false when stats is null or currentRank is -1, and it puts
                // LeagueRankCard into its unranked mode. When stats is null, the promotion and
                // demotion counts fall back to 0 and currentRank.toString() produces "null".
                // Because isShareable is left at its default, the real Share and Continue buttons
                // are shown here.
                ResultActions(
                    hasRank = stats != null && stats.currentRank != -1,
                    postActivityState = postActivityState,
                    visible = visible,
                    leagueImage = stats?.leagueImage ?: "",
                    promotionCount = stats?.promotionCount ?: 0,
                    demotionCount = stats?.demotionCount ?: 0,
                    displayedCount = displayedCount,
                    extraHeader = extraHeader,
                    rank = addSuffix(stats?.currentRank.toString()),
                    onDone = onDone,
                    onShare = onShare,
                    onSelect = onSelect,
                    onBack = {
                        onBack(animatedCount.intValue)
                    },
                    onShareImage = {
                        shareImage(picture)
                    }
                )
            }
        }
    }
}

@Composable
fun LottieCongratulationsEffect() {
    // Loads the composition from the app's assets by file name. The value stays null until loading
    // completes.
    val xpGiftBixLottie by rememberLottieComposition(
        LottieCompositionSpec.Asset(
            "xp_gift_box.json"
        )
    )
    // iterations = 1 plays the animation once, so progress stops at the end instead of looping.
    val progress by animateLottieCompositionAsState(
        xpGiftBixLottie,
        iterations = 1
    )
    // FillHeight scales the animation to the height of the weighted box that contains it.
    LottieAnimation(
        composition = xpGiftBixLottie,
        progress = { progress },
        contentScale = ContentScale.FillHeight
    )
}

/**
 * demoted is true when the user has a rank; ResultActions passes hasRank here. title is the rank
 * text. displayedCount is the data given to the image loader; ResultActions fills it from
 * leagueImage. onClick is the onShare callback of ResultActions.
 */
@Composable
fun LeagueRankCard(demoted: Boolean, promotionCount: Int, demotionsCount: Int, title: String, displayedCount: String, onClick: () -> Unit) {
    // Takes the leading digits of title, so "12th" gives 12. Text without leading digits, such as
    // "null", gives 0. This only matters when demoted is true.
    val demoted1 = title.takeWhile { it.isDigit() }.toIntOrNull() ?: 0
    // The rank is in the promotion zone when it is at most promotionCount. For example, with
    // promotionCount 10, rank 7 qualifies and rank 11 does not.
    val promote = demoted1 <= promotionCount
    // With demotionsCount 5 the threshold is 25, so rank 26 or lower down counts as the demotion
    // zone and rank 25 does not. If both flags are true, promote takes precedence in the message,
    // the icon and the label.
    val demoveNow = demoted1 > 30 - demotionsCount
    // Clipping comes before background and clickable, so both the fill and the click ripple stay
    // inside the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(startColor, RoundedCornerShape(20.dp))
            .clickable { onClick() }
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, bottom = 20.dp)
            ) {
                Text(
                    text = if (demoted) "Current Rank: $title" else "Leagues",
                    color = Color.White,
                    style = TypeHeadline.copy(fontSize = 18.sp)
                )

                SmallSpacer()

                // The message is chosen in order: promotion, demotion, any other rank, then
                // unranked. For example, with promotionCount 10, demotionsCount 5 and title
                // "27th", promote is false and 27 > 25, so the "Complete more activities" message
                // is shown.
                Text(
                    text = if (demoted && promote) "You will qualify for the the next league!" else if (demoted && demoveNow) "Only the top $promotionCount qualify for the next league. Complete more activities." else if (demoted) "Only the top $promotionCount qualify for the next league." else "Complete 1 activity to enter leagues",
                    color = Color.White,
                    style = TypeBody
                )

                MediumSpacer()

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Go to Leagues",
                        modifier = Modifier
                            .basicMarquee()
                            .padding(start = 2.dp),
                        color = Offered,
                        maxLines = 1,
                        style = TypeCaption.copy(fontSize = 10.sp)
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier.size(18.dp),
                        tint = Offered
                    )
                }
            }

            // A ranked user sees the league image and, inside a zone, a badge row. An unranked
            // user sees the trophy illustration.
            if (demoted) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(top = 20.dp, end = 20.dp, bottom = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Coil loads whatever displayedCount holds. allowHardware(false) asks for a
                    // software bitmap, and Size.ORIGINAL loads the image at its source size before
                    // Crop fits it into 100dp.
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(displayedCount)
                                .allowHardware(false)
                                .size(Size.ORIGINAL)
                                .build()
                        ),
                        contentDescription = "league image",
                        modifier = Modifier.size(100.dp),
                        contentScale = ContentScale.Crop
                    )

                    // The badge row appears only inside a zone. zoneIcon is picked once and reused
                    // for all four icons, two on each side of the label.
                    if (promote || demoveNow) {
                        val zoneIcon = if (promote) R.drawable.ic_promotion else R.drawable.ic_demotion
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each 10dp icon is shifted up by 2dp relative to its place in the
                            // centered row.
                            Image(
                                painter = painterResource(id = zoneIcon),
                                contentDescription = "Promotion emoji",
                                modifier = Modifier
                                    .size(10.dp)
                                    .offset(y = (-2).dp)
                            )
                            Image(
                                painter = painterResource(id = zoneIcon),
                                contentDescription = "Promotion emoji",
                                modifier = Modifier
                                    .size(10.dp)
                                    .offset(y = (-2).dp)
                            )
                            HorizontalSpacer()
                            Text(
                                text = if (promote) "Promotion Zone" else "Demotion Zone",
                                modifier = Modifier.padding(vertical = 5.dp),
                                color = if (promote) promotionColor else demotionColor,
                                style = TypeCaption.copy(fontSize = 12.sp)
                            )
                            HorizontalSpacer()
                            Image(
                                painter = painterResource(id = zoneIcon),
                                contentDescription = "Promotion emoji",
                                modifier = Modifier
                                    .size(10.dp)
                                    .offset(y = (-2).dp)
                            )
                            Image(
                                painter = painterResource(id = zoneIcon),
                                contentDescription = "Promotion emoji",
                                modifier = Modifier
                                    .size(10.dp)
                                    .offset(y = (-2).dp)
                            )
                        }
                    }
                }
            } else {
                // Box children stack in order: the background art, then the trophy on top of it,
                // then a gradient from startColor to transparent across the full width.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.leagues_background),
                        contentDescription = "",
                        modifier = Modifier.height(170.dp),
                        contentScale = ContentScale.Crop
                    )
                    Image(
                        painter = painterResource(id = R.drawable.leagues_trophy),
                        contentDescription = "",
                        modifier = Modifier.height(130.dp)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(170.dp)
                            .background(Brush.horizontalGradient(listOf(startColor, Color.Transparent)))
                    )
                }
            }
        }
    }
}

/**
 * Lays out the same content as CombinedStats so the recording matches the visible screen. It
 * derives displayedCount, animatedCount and extraHeader from its own arguments by the same rules.
 * CombinedStats passes an already resolved number as bonus, so both copies show the same "N+"
 * text.
 */
@Composable
fun ShareableStatsCard(
    graphicsLayer: Picture,
    stats: LeagueStats?,
    onBack: (count: Int?) -> Unit,
    count: Int,
    bonus: Int,
    demoted: Boolean,
    postActivityState: PostActivityState
) {
    // For example, a bonus of 25 passed in from CombinedStats gives "25+", the same text
    // CombinedStats shows.
    val displayedCount = remember {
        if (bonus == 0) "${listOf(10, 25, 30).random()}+" else "$bonus+"
    }

    val animatedCount = remember {
        mutableIntStateOf(
            if (displayedCount.isNotEmpty()) displayedCount.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 else 0
        )
    }

    val extraHeader = remember {
        if (count > 0) "$count+" else "+0"
    }

    // Reports this copy's number on system back, in the same way as CombinedStats.
    BackHandler {
        onBack.invoke(animatedCount.intValue)
    }

    // On each draw pass a new recording starts, sized to the box in whole pixels; toInt truncates,
    // so 1080.7 becomes 1080. The content is drawn into the recording, the recording is closed,
    // and then it is replayed on screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorWhite, RectangleShape)
            .drawWithContent {
                // Records the drawn content into the picture so it can be shared as an image
                val pictureCanvas = Canvas(
                    graphicsLayer.beginRecording(
                        size.width.toInt(),
                        size.height.toInt()
                    )
                )
                // The drawscope draw helper runs the block against pictureCanvas with this scope's
                // density, the given layout direction and the given size, so drawContent writes
                // into the Picture instead of the screen.
                draw(this, layoutDirection, pictureCanvas, size) {
                    this@drawWithContent.drawContent()
                }
                // Closes the recording before it is replayed below and before shareImage can read
                // it.
                graphicsLayer.endRecording()
                // Replays the recording onto the real canvas. Without this step, the recorded
                // content would be captured but would not appear on screen.
                drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawPicture(graphicsLayer)
                }
            }
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorWhite, RectangleShape)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // alpha(0f) keeps the close row's space, so the layout below lines up with the visible
            // screen, while the button itself does not appear in the image.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0f),
                horizontalArrangement = Arrangement.End
            ) {
                Box(
                    modifier = Modifier
                        .padding(
                            top = 30.dp,
                            end = 20.dp
                        )
                        .statusBarsPadding()
                        .background(Color.Black, CircleShape)
                ) {

                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(40.dp)
                            .padding(8.dp)
                            .clickable {
                                onBack.invoke(animatedCount.intValue)
                            },
                        tint = Color.White
                    )

                }
            }

            Text(
                text = "Congrats!",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TypeBold
            )

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LottieCongratulationsEffect()
            }

            MediumSpacer()

            Box(modifier = Modifier.fillMaxWidth()) {
                // The arguments are positional. The leading true is isShareable, which replaces
                // the buttons with the static share image. All five callbacks are empty lambdas,
                // so a tap on the rank card or the Share/Continue slots of this copy does nothing.
                ResultActions(
                    true,
                    stats != null && stats.currentRank != -1,
                    postActivityState,
                    demoted,
                    stats?.leagueImage ?: "",
                    stats?.promotionCount ?: 0,
                    stats?.demotionCount ?: 0,
                    displayedCount,
                    extraHeader,
                    addSuffix(stats?.currentRank.toString()),
                    {},
                    {},
                    {},
                    {},
                    {}
                )
            }
        }
    }
}

/**
 * Draws one fixed 120dp stat card: a header row with "XP" and a trophy, then the stat value and a
 * "My Activity" link. ActivityStatList passes state.animationHandler, state.playAnimation and its
 * own play flag in that order.
 */
@Composable
fun ActivityStatRow(stat: UserActivityStat, animationHandler: Boolean, play: Boolean, animationFinished: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .background(startColor, RoundedCornerShape(20.dp))
            .border(BorderStroke(1.5.dp, Color.Transparent), RoundedCornerShape(20.dp))
    ) {
        // Only the top corners are rounded, so the header lines up with the top edge of the card
        // body.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    headerColor,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                )
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "XP",
                color = Color.White,
                style = TypeSubtitle
            )

            SmallHorizontalSpacer()

            Image(
                painter = painterResource(id = R.drawable.ic_trophy_standard),
                contentDescription = "League Badge",
                modifier = Modifier
                    .size(23.dp),
                contentScale = ContentScale.Crop
            )
        }

        SmallSpacer()

        if ("XP" == "Coins") {
            if (animationHandler) {
                Text(
                    text = stringResource(R.string.coins_animation_message),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 15.sp,
                    style = TypeMessage
                )
            } else if (play && (stat.value.toIntOrNull() ?: 10) <= 10 && !animationFinished) {
                Text(
                    text = stringResource(R.string.coins_low_count_message),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(10.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 15.sp,
                    style = TypeMessage
                )
            } else {
                Text(
                    text = stat.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 15.sp,
                    style = TypeHeadline.copy(fontSize = 18.sp)
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "My Activity",
                        modifier = Modifier
                            .basicMarquee()
                            .padding(start = 2.dp),
                        color = Color.White.copy(alpha = 0.8f),
                        maxLines = 1,
                        style = TypeCaption.copy(fontSize = 10.sp)
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White.copy(alpha = 0.8f)
                    )
                }
            }
        } else {
            // Shows stat.value as it is, with no parsing, above the link row.
            Text(
                text = stat.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TypeHeadline.copy(fontSize = 18.sp)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "My Activity",
                    modifier = Modifier.basicMarquee(),
                    color = Color.White.copy(alpha = 0.8f),
                    maxLines = 1,
                    style = TypeCaption.copy(fontSize = 10.sp)
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp),
                    tint = Color.White.copy(alpha = 0.8f)
                )
            }
        }

        SmallSpacer()
    }
}

/**
 * Maps its arguments onto LeagueRankCard by position: hasRank becomes demoted, rank becomes title,
 * leagueImage becomes the image data slot named displayedCount, and onShare becomes onClick.
 * visible reaches ActivityStatList as play.
 */
@Composable
fun ResultActions(
    isShareable: Boolean = false,
    hasRank: Boolean,
    postActivityState: PostActivityState,
    visible: Boolean,
    leagueImage: String,
    promotionCount: Int,
    demotionCount: Int,
    displayedCount: String,
    extraHeader: String,
    rank: String,
    onDone: () -> Unit,
    onShare: () -> Unit,
    onSelect: () -> Unit,
    onBack: () -> Unit,
    onShareImage: () -> Unit
) {
    // Builds exactly one stat from displayedCount. Its trailing lambda calls onSelect.
    val activityStats = listOf(UserActivityStat(displayedCount) { onSelect() })

    Column(modifier = Modifier.fillMaxWidth()) {
        ActivityStatList(activityStats, postActivityState, visible)

        MediumSpacer()

        Box(modifier = Modifier.padding(horizontal = 20.dp)) {
            // The argument order matches LeagueRankCard's signature: demoted, promotionCount,
            // demotionsCount, title, image data, onClick.
            LeagueRankCard(hasRank, promotionCount, demotionCount, rank, leagueImage, onShare)
        }

        MediumSpacer()

        // Only ShareableStatsCard passes true. It gets a non-clickable share image with extra
        // spacing instead of the two buttons.
        if (isShareable) {
            MediumSpacer()
            Image(
                painter = painterResource(id = R.drawable.share_button),
                contentDescription = "Share",
                modifier = Modifier
                    .padding(5.dp)
                    .width(150.dp)
                    .height(30.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Crop
            )
            MediumSpacer()
        } else {
            // Share runs onShareImage, which in CombinedStats passes the recorded Picture to
            // shareImage.
            LevelButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                onClick = { onShareImage() },
                backgroundColor = ColorWhite,
                text = "Share",
                textStyle = TypeSubtitle,
                border = BorderStroke(1.5.dp, buttonBorderColor)
            )

            SmallSpacer()

            // Continue runs onBack, which CombinedStats wires to report the displayed number.
            LevelButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                onClick = onBack,
                backgroundColor = buttonBorderColor,
                text = "Continue",
                textStyle = TypeSubtitle,
                border = BorderStroke(0.dp, Color.Transparent)
            )
        }
    }
}

/**
 * Lays out the stats side by side in one row. play is forwarded to each row as its
 * animationFinished argument, while state.playAnimation fills the row's play argument.
 */
@Composable
fun ActivityStatList(
    stats: List<UserActivityStat>,
    state: PostActivityState,
    play: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Each stat gets an equal weight. With the single stat that ResultActions builds, it spans
        // the row minus the padding. A tap calls stat.navigateTo().
        stats.forEach { stat ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .clickable { stat.navigateTo() }
            ) {
                ActivityStatRow(
                    stat,
                    state.animationHandler,
                    state.playAnimation,
                    play
                )
            }
        }
    }
}
