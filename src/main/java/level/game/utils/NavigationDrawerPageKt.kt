/*
 * Builds a navigation drawer screen in Jetpack Compose with a back icon, a profile header, two
 * shortcut cards, a filtered list of navigation rows and a footer pinned to the bottom. NavDrawer
 * is the entry point. It reads the window size, bottom bar height and user type from
 * LocalLevelContext, and it passes a computed avatar size and the theme typography down to
 * profileHeader. Each card and profile tap reports a plain string through navigateToOption: a
 * card's title or "Profile". The caller maps that string to a destination. The result of an update
 * check arrives asynchronously and decides whether the update row is listed.
 */
@file:JvmName("NavigationDrawerPageKt")

package level.game.utils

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import level.game.level_core.components.NavigationItemRow
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallHorizontalSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.TinySpacer
import level.game.level_core.domain.NavigationItem
import level.game.level_core.domain.User
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.accentColor
import level.game.level_core.ui.cardBackground
import level.game.level_core.ui.cardBorder
import level.game.level_core.ui.darkBackground
import level.game.level_core.ui.dividerColor
import level.game.level_core.ui.iconBackground
import level.game.level_core.ui.progressColor
import level.game.level_core.ui.progressTrack
import level.game.level_resources.theme.bodyStyle
import level.game.level_resources.theme.captionStyle
import unnamed.LocalLevelContext

@Composable
public fun NavDrawer(
    inAppUpdateHelper: InAppUpdateHelper,
    drawerOpen: Boolean,
    selectedIndex: Int,
    visible: Boolean,
    navItems: List<NavigationItem>,
    onBack: () -> Unit,
    navigateToOption: (String) -> Unit,
    user: User
) {
    // Reads the ambient context once per composition. Window size, bottom bar height and user type
    // all come from it, so a change in any of them reaches this screen only through recomposition.
    val levelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography
    // Gives 60dp only for a Compact width class. Medium, Expanded and a null windowSizeClass (the
    // safe call yields null, which is not equal to Compact) all get 80dp.
    val avatarSize = if (levelContext.windowSizeClass?.widthSizeClass == WindowWidthSizeClass.Compact) {
        60.dp
    } else {
        80.dp
    }
    val edgePadding = 20.dp
    val isOpen = remember { mutableStateOf(false) }
    isOpen.value = drawerOpen
    val updateAvailable = remember { mutableStateOf(false) }
    val selected = remember { mutableIntStateOf(0) }
    // Copies the caller's index into state on every recomposition, so the rows and the update-row
    // rule always see the latest selection.
    selected.intValue = selectedIndex
    // The Unit key runs this block once while NavDrawer stays in the composition; it reruns only
    // if the drawer leaves and re-enters.
    LaunchedEffect(Unit) {
        launch(Dispatchers.IO) {
            // The callback writes into Compose state, so a true result recomposes readers such as
            // promoVisible without further wiring.
            inAppUpdateHelper.checkForUpdate { available ->
                updateAvailable.value = available
            }
        }.start()
    }
    val promoVisible = remember { mutableStateOf(false) }
    // Recomputed on each recomposition. Any one of the three sources is enough: with visible false
    // and the helper flag false, a callback reporting true still shows the update row.
    promoVisible.value = visible || inAppUpdateHelper.flexibleUpdateAvailable || updateAvailable.value
    // Stacks two children: the scrolling content first, then the footer box drawn over it at the
    // bottom edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(darkBackground, RectangleShape)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(darkBackground, RectangleShape)
                .padding(top = 40.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Icon(
                painter = painterResource(2131230882),
                contentDescription = "Back",
                modifier = Modifier
                    .padding(start = edgePadding)
                    .size(15.dp)
                    .bounceClick { onBack() },
                tint = Color.White
            )
            MediumSpacer()
            profileHeader(navigateToOption, typography, avatarSize, user)
            TallSpacer()
            // Each card gets weight 1f inside the Row, so the two cards split the width equally
            // after the 15dp gaps and side padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                ) {
                    // The title doubles as the navigation key, so "Favorites" is exactly what
                    // navigateToOption receives.
                    drawerItem("Favorites", navigateToOption, 2131231194)
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                ) {
                    drawerItem("Downloads", navigateToOption, 2131231078)
                }
            }
            SmallSpacer()
            Box(modifier = Modifier.fillMaxHeight()) {
                // Keeps the list clear of the bottom bar (56dp when its height is not known yet)
                val bottomBarHeight = levelContext.bottomBarHeight.let { if (it == 0) 56 else it }
                // With a height of 0 the padding is 56dp plus the 20dp edge, which is 76dp. With a
                // reported height of 64 it is 84dp.
                Column(modifier = Modifier.padding(bottom = bottomBarHeight.dp + edgePadding)) {
                    navItems.forEach { item ->
                        if (item.title == "Update the app") {
                            // The update row shows when any promo source is true, or whenever the
                            // selected index is above zero, even with no update pending.
                            if (promoVisible.value || selected.intValue > 0) {
                                NavigationItemRow(selected.intValue, item, edgePadding, typography, navigateToOption)
                            }
                        } else if (item.title == "Join our Community") {
                            // The community row is left out only for FREE users; every other user
                            // type sees it.
                            if (levelContext.userType.value != LevelUserType.FREE) {
                                NavigationItemRow(selected.intValue, item, edgePadding, typography, navigateToOption)
                            }
                        } else {
                            NavigationItemRow(selected.intValue, item, edgePadding, typography, navigateToOption)
                        }
                    }
                }
            }
        }
        // Declared after the content Column, so it draws on top. Its opaque dark background covers
        // rows that scroll beneath the footer.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(darkBackground, RectangleShape),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.5.dp,
                    color = dividerColor
                )
                MediumSpacer()
                Text(
                    text = "V 3.0.339",
                    color = Color.White,
                    style = captionStyle
                )
                TinySpacer()
                Text(
                    text = "\u00a9 " + Calendar.getInstance().get(Calendar.YEAR) + " Example Studio. All rights reserved",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = captionStyle
                )
                MediumSpacer()
            }
        }
    }
}

/**
 * Renders one rounded shortcut card with a circular icon and a label. A tap anywhere on the card
 * passes the label itself to navigateToOption.
 */
@Composable
public fun drawerItem(
    title: String, navigateToOption: (String) -> Unit, resId: Int
) {
    Box(
        modifier = Modifier
            .background(cardBackground, RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .border(1.5.dp, cardBorder, RoundedCornerShape(10.dp))
            .clickable { navigateToOption(title) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(resId),
                contentDescription = "",
                modifier = Modifier
                    .size(25.dp)
                    .background(iconBackground, CircleShape)
                    .border(1.dp, Color.White, CircleShape)
                    .padding(6.dp)
            )
            HorizontalSpacer()
            Text(
                text = title,
                color = Color.White,
                style = bodyStyle.copy(fontSize = 12.sp)
            )
        }
    }
}

/**
 * Shows the avatar ringed by a profile-completion indicator, the user's name, a membership pill
 * and a trailing icon. The avatar, the name column and the icon all navigate with "Profile".
 */
@Composable
public fun profileHeader(
    navigateToOption: (String) -> Unit,
    typography: Typography,
    avatarSize: Dp,
    user: User
) {
    val profileCompletion = remember { mutableFloatStateOf(0f) }
    // Each filled field adds 5 points (10 once verified); 30 points is a complete profile
    var completedPoints = if (!user.name.isNullOrEmpty()) 10 else 0
    if (!user.email.isNullOrEmpty()) {
        // Email counts as verified only when email_checked is exactly the string "true"; any other
        // value earns the lower 5 points.
        completedPoints += if (user.email_checked == "true") 10 else 5
    }
    if (!user.contact_number.isNullOrEmpty()) {
        completedPoints += if (user.phone_verified == 1) 10 else 5
    }
    // Ranges from 0f for an empty profile to 1f when all three fields are present and verified.
    // The float division keeps fractions such as 5/30 ≈ 0.17 instead of truncating to 0.
    profileCompletion.floatValue = completedPoints / 30f
    val levelContext = LocalLevelContext.current
    Row(
        modifier = Modifier.padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(avatarSize)
                .alignByBaseline()
        ) {
            // Null and empty URLs both take the bundled placeholder, so the loader only ever gets
            // a non-empty string.
            if (user.image_url.isNullOrEmpty()) {
                Image(
                    painter = painterResource(2131231883),
                    contentDescription = "",
                    modifier = Modifier
                        .size(avatarSize)
                        .clickable { navigateToOption("Profile") }
                )
            } else {
                user.image_url?.let { imageUrl ->
                    imageUrl.loadImageForThisUrl(
                        Modifier.clip(CircleShape),
                        avatarSize,
                        avatarSize - 1.5.dp,
                        { navigateToOption("Profile") }
                    )
                }
            }
            // Drawn after the avatar in the same Box and filling it, so the ring sits over the
            // image's edge at the same size.
            CircularProgressIndicator(
                progress = { profileCompletion.floatValue },
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                color = progressColor,
                strokeWidth = 2.dp,
                trackColor = progressTrack.copy(alpha = 0.5f),
                strokeCap = StrokeCap.Round
            )
        }
        HorizontalSpacer()
        // The fixed avatar height with SpaceBetween pins the name to the top and the pill to the
        // bottom of the avatar's height.
        Column(
            modifier = Modifier
                .height(avatarSize)
                .weight(1f)
                .fillMaxWidth()
                .bounceClick { navigateToOption("Profile") },
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = user.name ?: "User Name",
                color = Color.White,
                lineHeight = 14.sp,
                maxLines = 1,
                style = bodyStyle.copy(fontSize = 14.sp)
            )
            val userType = levelContext.userType
            Row(
                modifier = Modifier
                    .border(1.5.dp, accentColor, RoundedCornerShape(10.dp))
                    .background(
                        if (userType.value != LevelUserType.FREE) Color.Transparent else accentColor,
                        RoundedCornerShape(10.dp)
                    )
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131231981),
                    contentDescription = "",
                    modifier = Modifier
                        .background(cardBackground.copy(alpha = 0.7f), CircleShape)
                        .size(25.dp)
                        .padding(5.dp),
                    tint = Color.White
                )
                SmallHorizontalSpacer()
                Text(
                    text = when (userType.value.typeName) {
                        "Level Premium User" -> "Swa:aha Premium Member"
                        "Level Free Trial" -> "Free Trial Active"
                        else -> "Free Trial Ended, Upgrade Now"
                    },
                    color = if (userType.value != LevelUserType.FREE) accentColor else darkBackground,
                    style = captionStyle
                )
            }
        }
        Icon(
            painter = painterResource(2131231086),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .clickable { navigateToOption("Profile") },
            tint = Color.White
        )
    }
}
