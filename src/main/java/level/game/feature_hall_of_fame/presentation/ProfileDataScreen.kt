/*
 * Renders a user's Hall of Fame profile with Jetpack Compose. HallOfFameContent measures the
 * available space, derives card, avatar and header sizes from it, and passes them with the loaded
 * profile to ProfileDataContent. ProfileDataContent stacks the header, the streak and XP tiles
 * with the appreciate control, a grid of activity category cards and the streak and total chips
 * inside one vertical scroll. Appreciation status and count arrive as parameters and changes leave
 * through callbacks. Local state only drives the Lottie overlay and a lock that blocks repeated
 * taps.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import level.game.R
import level.game.feature_hall_of_fame.data.ActivityHistory
import level.game.feature_hall_of_fame.data.UserProfileData
import level.game.level_core.components.BackgroundImage
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.CardTitleTextStyle
import level.game.level_resources.theme.LabelTextStyle
import level.game.level_resources.theme.NameTextStyle
import level.game.level_resources.theme.TitleTextStyle
import level.game.level_resources.theme.ValueTextStyle

/**
 * Draws a full-width rounded chip on a blue diagonal gradient, with the icon inside a darkened
 * circle on the left and "label: value" text centred in the remaining width, for example "Highest
 * Streak: 12".
 */
@Composable
fun StatChip(iconRes: Int, label: String, value: Int, typography: Typography) {
    // With no start or end offsets given, linearGradient runs diagonally across the chip's bounds,
    // from the dark stop at 0 to the lighter stop at 0.99.
    val gradient = Brush.linearGradient(
        0f to Color(0xFF07039B),
        0.99f to Color(0xFF6B6DFA)
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(brush = gradient, shape = RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A black fill at 30% alpha behind the icon gives it a dimmed circular backing that
            // shows through the gradient.
            Box(
                modifier = Modifier.background(
                    color = Color.Black.copy(alpha = 0.3f),
                    shape = CircleShape
                )
            ) {
                // The modifier order gives a 40dp circle with the icon drawn in the inner 30dp,
                // after the 5dp padding is taken from each side.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .padding(5.dp)
                )
            }
            // Filling the rest of the row lets the centred text sit midway between the icon and
            // the chip's right edge, rather than hugging the icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    "$label: $value",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = ValueTextStyle
                )
            }
        }
    }
}

/**
 * Stacks two gradient chips 20dp apart inside a 20dp horizontal margin, with total activities
 * first and highest streak second.
 */
@Composable
fun ActivityStats(highestStreak: Int, totalActivities: Int, typography: Typography) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        StatChip(R.drawable.icon_total_activity, "Total Activities Completed", totalActivities, typography)
        StatChip(R.drawable.icon_highest_streak, "Highest Streak", highestStreak, typography)
    }
}

/**
 * Lays the four category cards out in a FlowRow that wraps them to fit the width. With the card
 * width HallOfFameContent passes in, two fit per row on a 400dp screen: 20 start + 175 + 10 gap +
 * 175 = 380, while a third card would need 565. The result is a 2x2 grid.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ActivityHistoryFlow(history: ActivityHistory, edgeSpacing: Float, innerSpacing: Float, typography: Typography) {
    FlowRow(
        modifier = Modifier
            .padding(start = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // edgeSpacing becomes each card's width and innerSpacing its height. HallOfFameContent
        // passes the same value for both, so the cards come out square.
        CategoryCard("Meditation", history.meditation.count, edgeSpacing, innerSpacing, history.meditation.xp, typography)
        CategoryCard("Music", history.music.count, edgeSpacing, innerSpacing, history.music.xp, typography)
        CategoryCard("Workout", history.workout.count, edgeSpacing, innerSpacing, history.workout.xp, typography)
        CategoryCard("Sleep", history.sleep.count, edgeSpacing, innerSpacing, history.sleep.xp, typography)
    }
}

/**
 * Draws a bordered surface card of exactly width by height dp, with the title, a category icon in
 * a circle, then "Count:" and "XP:" lines, all centred.
 */
@Composable
fun CategoryCard(title: String, count: Int, width: Float, height: Float, xp: Int, typography: Typography) {
    Box(
        modifier = Modifier
            .background(color = LevelTheme.colors.surface, shape = RoundedCornerShape(20.dp))
            .border(
                2.dp,
                color = LevelTheme.colors.border,
                shape = RoundedCornerShape(20.dp)
            )
            .width(width.dp)
            .height(height.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(
                Alignment.Center
            ),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                title,
                color = LevelTheme.colors.text,
                style = CardTitleTextStyle
            )

            // The circular clip applies to every icon. Only the meditation icon paints a
            // background, so only that one shows as a filled blue disc.
            Box(modifier = Modifier.clip(CircleShape)) {
                // The icon is chosen by an exact, case-sensitive match on the title. A title other
                // than the four used by ActivityHistoryFlow shows no icon, and the card keeps only
                // its text.
                if (title == "Meditation") {
                    Image(
                        painter = painterResource(R.drawable.ic_meditation),
                        contentDescription = "",
                        modifier = Modifier
                            .background(Color.Blue)
                            .padding(10.dp)
                            .size(70.dp)
                            .align(alignment = Alignment.Center)
                    )
                }
                if (title == "Music") {
                    Image(
                        painter = painterResource(R.drawable.ic_music),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(10.dp)
                            .size(70.dp)
                            .align(alignment = Alignment.Center)
                    )
                }
                if (title == "Workout") {
                    Image(
                        painter = painterResource(id = R.drawable.ic_workout),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(10.dp)
                            .size(70.dp)
                            .align(alignment = Alignment.Center)
                    )
                }
                if (title == "Sleep") {
                    Image(
                        painter = painterResource(id = R.drawable.ic_sleep),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(10.dp)
                            .size(70.dp)
                            .align(alignment = Alignment.Center)
                    )
                }
            }
            // Pushes the label style for "Count: " and pops it, then pushes the value style for
            // the number and leaves it open to the end. The result, for example "Count: 5", uses
            // two span styles layered over TitleTextStyle.
            Text(
                buildAnnotatedString {
                    pushStyle(LabelTextStyle.toSpanStyle())
                    append("Count: ")
                    pop()
                    pushStyle(ValueTextStyle.toSpanStyle())
                    append(count.toString())
                }, modifier = Modifier,
                color = LevelTheme.colors.text,
                style = TitleTextStyle
            )
            Text(
                buildAnnotatedString {
                    pushStyle(LabelTextStyle.toSpanStyle())
                    append("XP: ")
                    pop()
                    pushStyle(ValueTextStyle.toSpanStyle())
                    append(xp.toString())
                },
                modifier = Modifier,
                color = LevelTheme.colors.text,
                style = TitleTextStyle
            )
        }
    }
}

/**
 * Entry composable for the screen. It measures the full available size and forwards the derived
 * dimensions, the profile data and the appreciation values and callbacks to ProfileDataContent.
 * onBack reaches ProfileHeader as its avatar click handler.
 */
@Composable
fun HallOfFameContent(
    state: HallOfFameState,
    onBack: () -> Unit,
    isAppreciated: Boolean,
    appreciationCount: Int,
    appreciateUser: () -> Unit,
    unAppreciate: () -> Unit
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Takes 50dp from the width for the grid's 20dp start padding, its 10dp gap and a 20dp
        // right margin, then halves the rest. A 400dp-wide screen gives (400 - 50) / 2 = 175dp
        // cards.
        val cardWidth = (maxWidth.value - 50f) / 2
        // While userDetails is null, nothing renders inside the full-size box. The avatar size is
        // a third of the width and the header a third of the height, for example 133.3dp and
        // 266.7dp on a 400 x 800dp screen.
        state.userDetails?.let { data ->
            ProfileDataContent(
                cardWidth,
                cardWidth,
                maxWidth.value / 3,
                maxHeight.value / 3,
                data,
                isAppreciated,
                appreciationCount,
                appreciateUser,
                maxWidth.value,
                unAppreciate,
                MaterialTheme.typography,
                onBack
            )
        }
    }
}


/**
 * Draws a bordered, rounded surface tile with a 30dp icon beside a label above its value, both in
 * LabelTextStyle. The caller's modifier comes first, so a Row weight from the caller sets the
 * tile's width.
 */
@Composable
fun StatTile(
    modifier: Modifier,
    iconRes: Int,
    label: String,
    value: Int,
    typography: Typography
) {
    Box(
        modifier = modifier
            .background(LevelTheme.colors.surface, RoundedCornerShape(10.dp))
            .border(
                2.dp,
                color = LevelTheme.colors.border,
                shape = RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The 20dp padding comes before fillMaxWidth, so the row fills the tile's width less 40dp.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // FillBounds stretches the drawable to the 30dp square whatever its aspect ratio.
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
                contentScale = ContentScale.FillBounds
            )
            // This 10dp start padding adds to the row's 10dp spacing, leaving 20dp between the
            // icon and the text.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    label,
                    modifier = Modifier,
                    color = LevelTheme.colors.text,
                    style = LabelTextStyle
                )
                Text(
                    value.toString(),
                    modifier = Modifier,
                    color = LevelTheme.colors.text,
                    style = LabelTextStyle
                )
            }
        }
    }
}

/**
 * Builds the scrolling profile body and the appreciation overlay. Tapping appreciate sets
 * showAnimation before calling onAppreciate. The Lottie animation then plays once over the
 * content, and the effect below hides it again at the end.
 */
@Composable
fun ProfileDataContent(
    edgeSpacing: Float,
    innerSpacing: Float,
    avatarSize: Float,
    headerHeight: Float,
    data: UserProfileData,
    isAppreciated: Boolean,
    appreciationCount: Int,
    onAppreciate: () -> Unit,
    padding: Float,
    onUnAppreciate: () -> Unit,
    typography: Typography,
    onAvatarClick: () -> Unit
) {
    // Loads "appreciate.json" from the app's assets. The composition stays null until loading
    // completes, so the overlay draws nothing before then.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("appreciate.json"))
    var showAnimation by remember { mutableStateOf(false) }
    // Progress advances only while showAnimation is true, running from 0f up to 1f over the single
    // default iteration.
    val progress by animateLottieCompositionAsState(composition, isPlaying = showAnimation)
    // Hide the animation once it has played to the end
    LaunchedEffect(progress) {
        // The effect is keyed on progress, so it reruns on every frame change. It clears the flag
        // only when progress lands exactly on 1f.
        if (progress == 1f) {
            showAnimation = false
        }
    }

    // The outer Box lets the overlay draw on top of the scrolling column. Because the overlay sits
    // outside the scroll, it stays at the screen's centre-end while the content moves.
    Box {
        // verticalScroll comes before safeDrawingPadding, so the inset padding is part of the
        // scrolled content and scrolls with it, rather than staying fixed around the viewport.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .safeDrawingPadding()
                .padding(bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProfileHeader(avatarSize, headerHeight, data, typography, onAvatarClick)
            Spacer(Modifier.height(20.dp))
            Box {
                // Only the appreciate path wraps its callback to start the animation.
                // Un-appreciating forwards straight to onUnAppreciate with no overlay.
                ProfileTopSection(
                    data,
                    isAppreciated,
                    appreciationCount,
                    {
                        showAnimation = true
                        onAppreciate()
                    },
                    { onUnAppreciate() },
                    typography
                )
            }
            Spacer(Modifier.height(30.dp))
            Text(
                "Top Completed Activities",
                modifier = Modifier.padding(start = 20.dp),
                color = LevelTheme.colors.text,
                style = TitleTextStyle
            )
            Spacer(Modifier.height(20.dp))
            ActivityHistoryFlow(data.activityHistory, edgeSpacing, innerSpacing, typography)
            Spacer(Modifier.height(20.dp))
            // The highest streak is stored as a nullable string. A null or non-numeric value such
            // as "abc" shows as 0.
            val highest = data.userData.user_highest_streak?.toIntOrNull() ?: 0
            ActivityStats(
                highest,
                data.totalActivities,
                typography
            )
        }
        // The overlay is 200dp, aligned to the centre of the right edge and shifted 6dp further
        // right, so part of it can extend past the edge.
        if (showAnimation) {
            LottieAnimation(
                composition,
                { progress },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(200.dp)
                    .offset(x = 6.dp)
                    .graphicsLayer { }
            )
        }
    }
}

/**
 * Draws a header box headerHeight dp tall with a theme-dependent gradient background. The avatar
 * and name are stacked at its bottom centre, 10dp apart.
 */
@Composable
fun ProfileHeader(avatarSize: Float, headerHeight: Float, userProfileData: UserProfileData, typography: Typography, onAvatarClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(headerHeight.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The theme's isDark flag chooses between the dark and light gradient drawables, drawn
        // over the theme background colour at the header's height.
        BackgroundImage(
            if (LevelTheme.colors.isDark) R.drawable.bg_gradient_dark else R.drawable.bg_gradient_light,
            LevelTheme.colors.background,
            headerHeight.dp,
        )
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val imageUrl = userProfileData.userData?.image_url
            // An empty URL or the literal "null" falls back to the placeholder avatar
            if (!imageUrl.isNullOrEmpty() && imageUrl != "null") {
                // Loads the remote avatar at avatarSize with a corner radius equal to its full
                // size, giving a round image. Only this remote image forwards clicks to
                // onAvatarClick; the placeholder below has no click handler.
                imageUrl?.let { url ->
                    url.loadImageForThisUrl(
                        modifier = Modifier
                            .clip(CircleShape)
                            .border(2.dp, LevelBrand.primary, CircleShape),
                        width = avatarSize.dp,
                        height = avatarSize.dp,
                        cornersRoundedBy = avatarSize.dp,
                        onClick = { onAvatarClick() }
                    )
                }
            } else {
                // For the placeholder, the border is applied before the size, the background and
                // the clip, and all of them use CircleShape.
                Image(
                    painter = painterResource(R.drawable.icon_dp),
                    contentDescription = "",
                    modifier = Modifier
                        .border(2.dp, LevelBrand.primary, CircleShape)
                        .size(avatarSize.dp)
                        .background(
                            LevelTheme.colors.background,
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                )
            }
            // A null name renders as empty text, which keeps the layout in place.
            Text(
                userProfileData.userData.name ?: "",
                color = LevelTheme.colors.text,
                style = (NameTextStyle)
            )
        }
    }

}


/**
 * Shows the streak and XP tiles side by side above a card with the appreciate prompt, the toggle
 * button and the count. isAppreciated decides which callback a tap fires and the button's colour.
 */
@Composable
fun ProfileTopSection(
    data: UserProfileData,
    isAppreciated: Boolean,
    appreciationCount: Int,
    onAppreciate: () -> Unit,
    onUnAppreciate: () -> Unit,
    typography: Typography
) {
    // Acts as a tap lock. A tap sets it, and it is cleared only when isAppreciated changes value.
    // If the callback never changes isAppreciated, further taps stay ignored for as long as this
    // composition lives.
    val state = remember { mutableStateOf(false) }
    // This also runs on first composition, when it just writes the initial false again.
    LaunchedEffect(isAppreciated) { state.value = false }
    Box {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each tile has weight 0.5, so the two split the row equally after the 10dp gap.
                // Streak and XP are parsed from strings, and null or non-numeric values show as 0.
                StatTile(
                    Modifier.weight(0.5f),
                    R.drawable.icon_highest_streak,
                    "Streak",
                    data.userData.user_streak?.toIntOrNull() ?: 0,
                    typography
                )
                StatTile(
                    Modifier.weight(0.5f),
                    R.drawable.icon_xp,
                    "XP",
                    data.userData.xpoints?.toIntOrNull() ?: 0,
                    typography
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(
                        LevelTheme.colors.surface,
                        RoundedCornerShape(
                            10.dp
                        )
                    )
                    .border(
                        2.dp,
                        color = LevelTheme.colors.border,
                        shape = RoundedCornerShape(10.dp)
                    )
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives the prompt whatever width the button and count leave. A long
                    // name is cut to one line with an ellipsis.
                    Text(
                        "Appreciate ${data.userData.name ?: ""}'s profile",
                        modifier = Modifier.weight(1f),
                        color = LevelTheme.colors.text,
                        style = LabelTextStyle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box {
                            // The circle is teal when the profile is already appreciated and black
                            // otherwise, which shows the current toggle state.
                            Box(
                                modifier = Modifier
                                    .background(
                                        if (isAppreciated) Color(0xFF51B7B3) else Color.Black,
                                        shape = CircleShape
                                    )
                                    .clip(CircleShape)
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.icon_hall_of_fame),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .bounceClick {
                                            // Ignore further taps until the appreciation state changes
                                            if (!state.value) {
                                                state.value = true
                                                // The branch reads isAppreciated as captured at this
                                                // composition. An appreciated profile calls
                                                // onUnAppreciate and any other calls onAppreciate.
                                                if (isAppreciated) onUnAppreciate() else onAppreciate()
                                            }
                                        }
                                        .size(40.dp)
                                        .padding(5.dp),
                                    tint = Color.White
                                )
                            }
                        }
                        Spacer(Modifier.width(10.dp))
                        // The count area is held between 30dp and 80dp wide, so short counts keep
                        // a minimum slot and long ones cannot push the button.
                        Box(
                            modifier = Modifier.widthIn(min = 30.dp, max = 80.dp),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            // Counts above 9999, starting at 10000, scroll with a marquee and clip
                            // within the 80dp cap. Counts up to 9999 render static with visible
                            // overflow.
                            Text(
                                text = appreciationCount.toString(),
                                modifier = if (appreciationCount > 9999) {
                                    Modifier.basicMarquee()
                                } else {
                                    Modifier
                                },
                                color = LevelTheme.colors.text,
                                overflow = if (appreciationCount > 9999) {
                                    TextOverflow.Clip
                                } else {
                                    TextOverflow.Visible
                                },
                                maxLines = 1,
                                style = TitleTextStyle
                            )
                        }
                    }
                }
            }
        }
    }
}
