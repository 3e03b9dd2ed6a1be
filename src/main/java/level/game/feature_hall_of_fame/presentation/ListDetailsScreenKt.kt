/*
 * Renders a leaderboard screen for one streak range. It first asks for that range's data through
 * onEvents, then lays out a header, a gradient podium for the first three entries and a scrolling
 * list for the rest. HallOfFameScreen passes its state and callbacks down to HallOfFameHeader,
 * HallOfFameGradientSection and LeaderboardItem, and the section builds three UserAvatar columns.
 * The podium and the list both read state.currentDetailedList flattened in the map's iteration
 * order, so the podium takes entries one to three and the list starts at the fourth. Taps on
 * avatars and rows hand a user id to navigateToProfileScreen, while the empty-state button calls
 * onBack.
 */
package level.game.feature_hall_of_fame.presentation

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.BackgroundImage
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.extensions.movingBorder
import level.game.level_core.ui.backgroundColor
import level.game.level_core.ui.highlightColor
import level.game.level_resources.R
import level.game.level_resources.theme.extraSmallRegularWhiteBoldUserName
import level.game.level_resources.theme.shinyTextStyle

/**
 * Builds the whole screen inside BoxWithConstraints so the header height and the avatar size scale
 * with the space the screen is given. The header, the podium and the list are all children of that
 * one box and are placed in that order.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
@JvmName("HallOfFameScreen")
fun HallOfFameScreen(
    modifier: Modifier,
    primaryColor: Color,
    secondaryColor: Color,
    state: HallOfFameState,
    badge: String,
    streakBounds: Pair<Float, Float>,
    onEvents: (HallOfFameEvents) -> Unit,
    navigateToProfileScreen: (String) -> Unit,
    onBack: () -> Unit,
    currentUserId: String,
) {
    // Keyed on streakBounds, so it runs when the screen enters composition and again only when the
    // bounds change, not on every recomposition.
    LaunchedEffect(streakBounds) {
        // The bounds are truncated to Int before they are sent, so (10.9f, 20.2f) requests 10 to
        // 20, while the header still prints the float values.
        onEvents(HallOfFameEvents.LoadListData(streakBounds.first.toInt() to streakBounds.second.toInt()))
    }
    val listState = rememberLazyListState()

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The header takes 90% of the available height, and the empty-state column uses the same
        // value as its top padding.
        val screenHeight = maxHeight * 0.90f
        HallOfFameHeader(screenHeight, primaryColor, streakBounds, badge, MaterialTheme.typography)
        // The podium's avatars are sized from the width, 32% of it each.
        HallOfFameGradientSection(primaryColor, state, maxWidth * 0.32f, secondaryColor, streakBounds, navigateToProfileScreen, currentUserId, MaterialTheme.typography)
        // The first three stand on the podium above; the list holds the rest of the range.
        val users = state.currentDetailedList.values.flatten().drop(3)
        // With four or fewer entries in total, drop(3) leaves nothing and the empty-state message
        // shows instead. Five entries, for example, put two rows in the list.
        if (users.isNotEmpty()) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The uuids serve as lazy keys, so two entries with the same uuid make LazyColumn
                // throw.
                items(users, key = { it.uuid }) {
                    // Each row receives the same colors, current user id and navigation callback
                    // that the podium uses.
                    LeaderboardItem(primaryColor, secondaryColor, currentUserId, it, navigateToProfileScreen)
                }
            }
        } else {
            // Because it is keyed on Unit, this runs once each time the empty branch enters
            // composition and not on later recompositions.
            LaunchedEffect(Unit) {
                listState.animateScrollToItem(0)
            }

            // A top padding of screenHeight places the message and the button below the header
            // area.
            Column(
                modifier = Modifier
                    .padding(top = screenHeight)
                    .fillMaxSize()
                    .background(Color.Red, shape = RoundedCornerShape(0.dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {


                Text(
                    text = "Nothing here; last week's champ sets the pace.",
                    color = Color.White,
                    style = shinyTextStyle.copy(
                        fontSize = 18.sp, textAlign = TextAlign.Center
                    ), modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                )
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .clip(RoundedCornerShape(15.dp))
                        .background(backgroundColor)
                        .clickable { onBack() }
                        .padding(vertical = 5.dp, horizontal = 10.dp),
                ) {
                    Text(
                        text = "Go Back",
                        style = shinyTextStyle.copy(
                            fontSize = 14.sp, textAlign = TextAlign.Center
                        ),
                    )
                }

            }
        }
    }
}

/**
 * Draws a box of fixed height screenHeight with a background image and a centered row. The row
 * holds the glass icon next to the title, the userName text and the floating range.
 */
@Composable
@JvmName("HallOfFameHeader")
fun HallOfFameHeader(
    screenHeight: Dp,
    primaryColor: Color,
    floating: Pair<Float, Float>,
    userName: String,
    typography: Typography
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(screenHeight),
    ) {
        BackgroundImage(
            2131231988,
            backgroundColor,
            screenHeight
        )
        // The 90dp top padding shifts the centered row down inside the header.
        Row(
            modifier = Modifier
                .padding(top = 90.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.glass),
                contentDescription = "List Header",
                modifier = Modifier
                    .size(100.dp)
                    .coloredShadow(
                        color = primaryColor,
                        blurRadius = 50.dp,
                        spread = 5f,
                        alpha = 0.5f
                    )
                    .clip(CircleShape)
            )
            Column {
                Box {
                    Text(
                        text = "Hall of Fame",
                        color = Color.White,
                        style = shinyTextStyle,
                    )
                    // The crown is aligned to the title box's top end, rotated, then offset 10dp
                    // right and 22dp up so it sits over the title's corner.
                    Image(
                        painter = painterResource(id = R.drawable.crown),
                        contentDescription = "crown",
                        modifier = Modifier
                            .rotate(20f)
                            .size(30.dp)
                            .align(Alignment.TopEnd)
                            .offset(x = 10.dp, y = (-22).dp)
                    )
                }
                Text(
                    text = userName,
                    color = primaryColor,
                    style = shinyTextStyle,
                )
                Spacer(modifier = Modifier.height(5.dp))
                // Floats print with a decimal, so bounds of (10f, 20f) read "10.0 - 20.0".
                Text(
                    text = "${floating.first} - ${floating.second}",
                    color = primaryColor,
                    style = shinyTextStyle,
                )
            }
        }
    }
}

/**
 * Shows one podium slot as a column of width size holding the picture, the name and the streak.
 * isMe marks the first-place slot with a crown and a highlight border. isCurrentUser, which
 * compares userId with currentUserId, switches to the moving border and the label "You".
 */
@Composable
fun UserAvatar(
    profilePic: String,
    size: Dp,
    username: String,
    streak: String,
    modifier: Modifier,
    isMe: Boolean,
    userId: String,
    navigateToProfileScreen: (String) -> Unit,
    currentUserId: String,
    typography: Typography,
) {

    // The result is remembered per id pair, so the comparison is redone only when either id
    // changes.
    val isCurrentUser by remember(userId, currentUserId) { derivedStateOf { userId == currentUserId } }

    Column(
        modifier = Modifier.width(size),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A missing image arrives here as the text "null", because the caller calls toString on a
        // nullable value. That text and the empty string both take the placeholder path.
        if (profilePic.isNotEmpty() && profilePic != "null") {
            Box {
                if (isMe) {
                    Image(
                        painter = painterResource(id = R.drawable.crown),
                        contentDescription = "",
                        modifier = Modifier
                            .size(55.dp)
                            .align(Alignment.TopCenter)
                            .rotate(25f)
                            .offset(x = 7.dp, y = (-40).dp)
                    )
                }

                // The current user's moving border wins over the first-place highlight. Other
                // slots get a 2dp circle border, highlightColor for first place and blue
                // otherwise.
                val borderModifier = if (isCurrentUser) {
                    Modifier.movingBorder()
                } else {
                    Modifier.border(
                        2.dp,
                        if (isMe) highlightColor else Color.Blue,
                        CircleShape
                    )
                }

                // Loading, sizing and click handling are delegated to loadImageForThisUrl, and a
                // tap passes userId to navigation.
                loadImageForThisUrl(
                    url = profilePic,
                    modifier = borderModifier
                        .clip(CircleShape),
                    height = size,
                    width = size,
                    onClick = { navigateToProfileScreen(userId) },
                )
            }
        } else {
            Box {
                if (isMe) {
                    Image(
                        painter = painterResource(id = R.drawable.crown),
                        contentDescription = "",
                        modifier = Modifier
                            .size(55.dp)
                            .align(Alignment.TopCenter)
                            .rotate(25f)
                            .offset(x = 7.dp, y = (-40).dp)
                    )
                }
                // The placeholder avatar is drawn on a white circle at the given size with 5dp
                // inner padding, and a tap on it still opens the profile for userId.
                Image(
                    painter = painterResource(id = R.drawable.avataaars),
                    contentDescription = "User Image",
                    modifier = Modifier
                        .shadow(20.dp, shape = CircleShape, spotColor = Color.Black)
                        .clickable {
                            navigateToProfileScreen(userId)
                        }
                        .then(
                            if (isCurrentUser) {
                                Modifier.movingBorder()
                            } else {
                                Modifier
                            }
                        )
                        .background(Color.White, CircleShape)
                        .size(size)
                        .clip(CircleShape)
                        .padding(5.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The name is cut to one line with an ellipsis so that long names fit the column width.
        Text(
            text = if (isCurrentUser) {
                "You"
            } else {
                username
            },
            color = Color.White,
            style = extraSmallRegularWhiteBoldUserName,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(
            modifier = Modifier
                .height(5.dp)
        )
        // The streak text is shown as given, so an empty podium slot shows the text "null" here.
        Text(
            text = streak,
            color = Color.White,
            style = extraSmallRegularWhiteBoldUserName,
        )

    }
}

/**
 * Builds the rounded gradient panel that holds the podium. The parameter named screenHeight is
 * used as the avatar size, and the screen passes 32% of its width for it. Slots are laid out
 * second, first, third, so first place sits in the middle whenever all three fit on one line.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("HallOfFameGradientSection")
fun HallOfFameGradientSection(
    primaryColor: Color,
    hallOfFameState: HallOfFameState,
    screenHeight: Dp,
    secondaryColor: Color,
    floating: Pair<Float, Float>,
    navigateToUserProfileScreen: (String) -> Unit,
    currentUserId: String,
    typography: Typography,
) {
    // take(3) returns fewer entries when the list is short, and getOrNull below then gives null
    // fields for the missing slots.
    val topThreeUsers = hallOfFameState.currentDetailedList.values.flatten().take(3)
    // The color runs from secondaryColor at the top to primaryColor at 80% of the height and stays
    // primaryColor below that.
    val gradient = Brush.verticalGradient(
        colorStops = arrayOf(
            0.0f to secondaryColor,
            0.8f to primaryColor
        )
    )
    // The top corners are rounded to 60dp and the bottom corners are square, and the same shape is
    // used for both the background and the clip.
    Box(
        modifier = Modifier
            .shadow(20.dp, shape = RoundedCornerShape(60.dp), spotColor = backgroundColor)
            .background(
                brush = gradient,
                shape = RoundedCornerShape(
                    topStart = 60.dp,
                    topEnd = 60.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(
                    topStart = 60.dp,
                    topEnd = 60.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
    ) {
        // A FlowRow wraps avatars onto a new line when the width runs out, with 15dp between slots
        // and 20dp between lines.
        FlowRow(
            Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // Index 1, second place, comes first so that it lands left of the winner.
            UserAvatar(
                topThreeUsers.getOrNull(1)?.imageUrl.toString(),
                screenHeight,
                topThreeUsers.getOrNull(1)?.name.orEmpty(),
                topThreeUsers.getOrNull(1)?.userStreak.toString(),
                Modifier,
                false,
                topThreeUsers.getOrNull(1)?.uuid.orEmpty(),
                navigateToUserProfileScreen,
                currentUserId,
                typography
            )
            // Only this slot passes isMe = true, which draws the crown and the highlight border.
            UserAvatar(
                topThreeUsers.getOrNull(0)?.imageUrl.toString(),
                screenHeight,
                topThreeUsers.getOrNull(0)?.name.orEmpty(),
                topThreeUsers.getOrNull(0)?.userStreak.toString(),
                Modifier,
                true,
                topThreeUsers.getOrNull(0)?.uuid.orEmpty(),
                navigateToUserProfileScreen,
                currentUserId,
                typography
            )
            // Index 2, third place, takes the right-hand position.
            UserAvatar(
                topThreeUsers.getOrNull(2)?.imageUrl.toString(),
                screenHeight,
                topThreeUsers.getOrNull(2)?.name.orEmpty(),
                topThreeUsers.getOrNull(2)?.userStreak.toString(),
                Modifier,
                false,
                topThreeUsers.getOrNull(2)?.uuid.orEmpty(),
                navigateToUserProfileScreen,
                currentUserId,
                typography
            )
        }
    }
}
