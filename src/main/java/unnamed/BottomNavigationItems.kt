package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import level.game.BottomNavigationTabs
import level.game.MainActivity
import level.game.TabNavigationAction
import level.game.bottomNavigationTabs
import level.game.event.HomeScreenState
import level.game.level_core.components.LevelUserType
import level.game.level_core.ui.BadgeColor
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.premiumTabColor
import level.game.level_resources.theme.tabLabelTextStyle

/**
 * The bottom bar's tabs (ComposeScreenLambda case 1). The user type decides the tab set and
 * hasLocationPermission: TRIAL shows every tab and sets the flag while trial days remain, FREE shows
 * every tab, every other type clears the flag and keeps the first four tabs.
 */
@Composable
fun RowScope.BottomNavigationItems(
    activity: MainActivity,
    homeScreenState: State<HomeScreenState>,
    hasLocationPermission: MutableState<Boolean>,
    destination: NavDestination?,
    context: Context,
    deviceExtraQuality: MutableState<Boolean>,
    load: MutableIntState
) {
    val userType = activity.levelContext.userType.value
    val tabItems: List<BottomNavigationTabs> = when (userType) {
        LevelUserType.TRIAL -> {
            hasLocationPermission.value = homeScreenState.value.freeTrialDays > 0
            bottomNavigationTabs.toList()
        }
        LevelUserType.FREE -> bottomNavigationTabs.toList()
        else -> {
            hasLocationPermission.value = false
            bottomNavigationTabs.take(4)
        }
    }
    for (tab in tabItems) {
        // Selected when any destination of the current hierarchy has a route containing the tab's.
        val selected = destination != null && destination.hierarchy.any { it.route?.contains(tab.route) == true }
        val color = if (selected) {
            if (tab.screenName == "Premium") premiumTabColor else LevelTheme.colors.textColor
        } else {
            LevelTheme.colors.textColor.copy(alpha = 0.2f)
        }
        val animatedColor = animateColorAsState(
            color, label = "animate_the_color_of_the_text_based_on_the_selection_of_the_tab"
        )
        val onClick = remember(destination, tab, activity) { TabNavigationAction(destination, tab, activity) }
        NavigationBarItem(
            selected = selected,
            onClick = onClick,
            icon = { TabIcon(tab, context, selected, animatedColor, deviceExtraQuality, load) },
            label = {
                Text(
                    tab.screenName,
                    modifier = Modifier.padding(top = 5.dp).basicMarquee(iterations = 62),
                    color = animatedColor.value,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = tabLabelTextStyle
                )
            },
            alwaysShowLabel = false,
            colors = NavigationBarItemDefaults.colors(indicatorColor = Color.Transparent)
        )
    }
}

/**
 * The tab's icon (ScreenContent kind 0): its gif through Coil when it has one, else the selected or
 * unselected icon tinted with the tab colour; the "You" tab gets a badge dot while the flag is set or
 * the count is above zero.
 */
@Composable
private fun TabIcon(
    tab: BottomNavigationTabs,
    context: Context,
    selected: Boolean,
    color: State<Color>,
    badgeFlag: MutableState<Boolean>,
    badgeCount: MutableIntState
) {
    val gifRes = tab.gifRes
    if (gifRes != null) {
        val loader = remember(context) {
            ImageLoader.Builder(context).components {
                // ImageDecoder exists from API 28; older devices use GifDecoder.
                if (Build.VERSION.SDK_INT >= 28) add(ImageDecoderDecoder.Factory()) else add(GifDecoder.Factory())
            }.build()
        }
        Image(
            rememberAsyncImagePainter(gifRes, loader),
            contentDescription = "Local GIF",
            modifier = Modifier.size(30.dp)
        )
    } else {
        Image(
            painterResource(if (selected) tab.selectedIcon else tab.unselectedIcon),
            contentDescription = tab.screenName,
            modifier = Modifier.size(30.dp),
            colorFilter = ColorFilter.tint(color.value)
        )
    }
    if ((badgeFlag.value || badgeCount.intValue > 0) && tab.screenName == "You") {
        Box(Modifier.size(30.dp), contentAlignment = Alignment.TopEnd) {
            Box(Modifier.size(10.dp).background(BadgeColor, CircleShape))
        }
    }
}
