/*
 * Holds screen-name lists, the set of bottom navigation tabs, and a composable that runs queued
 * navigation actions. Each name comes either from a screen class's simple name or from a literal
 * string, so renaming a class changes its entry while a literal stays fixed. Producers send
 * lambdas through the channel, and the effect applies each one to the controller.
 */
package level.game

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import level.game.level_core.constants.Screens.AllSleepScreen
import level.game.level_core.constants.Screens.CoachDetailsScreen
import level.game.level_core.constants.Screens.CommunityParent
import level.game.level_core.constants.Screens.DiaryMainScreen
import level.game.level_core.constants.Screens.DownloadsScreen
import level.game.level_core.constants.Screens.FavoritesScreen
import level.game.level_core.constants.Screens.HomeScreen
import level.game.level_core.constants.Screens.MindMainScreen
import level.game.level_core.constants.Screens.PaymentsScreen
import level.game.level_core.constants.Screens.PersonalCoachScreen
import level.game.level_core.constants.Screens.ProfileMainScreen
import level.game.level_core.constants.Screens.TechniqueFilter

/**
 * These are literal names only, and no class reference keeps them in step with the screens they
 * name.
 */
val offlineScreenNames = listOf(
    "DownloadsScreen",
    "OfflineAudioMeditationPlayer",
    "OfflineSleepPlayer",
    "OfflineWorkoutDetailsScreen",
    "OfflineWorkoutPlayer",
    "OfflineWorkoutVideoEndScreen",
    "OfflineWorkoutVideoStartScreen",
    "OfflineMusicPlayer",
    "DownloadsNavigation"
)

/**
 * Mixes class-derived names with literals such as "Mind". The entries written as FavoritesScreen()
 * and CoachDetailsScreen() create an instance only to read its class name.
 */
val screenNames = listOf(
    HomeScreen::class.java.simpleName,
    CommunityParent::class.java.simpleName,
    ProfileMainScreen::class.java.simpleName,
    "Mind",
    "BodyMainScreen",
    AllSleepScreen::class.java.simpleName,
    "Insights",
    "MusicListScreen",
    "MusicPlaylistDetails",
    "UserPlaylistScreen",
    FavoritesScreen()::class.java.simpleName,
    DownloadsScreen::class.java.simpleName,
    CoachDetailsScreen()::class.java.simpleName
)
/**
 * Holds the same single home route as homeScreenNames, but as a separate list object.
 */
val homeScreenNames = listOf(HomeScreen::class.java.simpleName)
val homeTabScreenNames = listOf(
    HomeScreen::class.java.simpleName
)

val diaryScreenNames = listOf(
    "Mind",
    "BodyMainScreen",
    DiaryMainScreen()::class.java.simpleName,
    TechniqueFilter()::class.java.simpleName,
    AllSleepScreen::class.java.simpleName
)

/**
 * The tab order follows the list order: Today, Meditate, Talk, You, Premium. Only the Premium tab
 * has a gifRes, and the Talk and Premium tabs use the same drawable whether selected or not.
 */
val bottomNavigationTabs = arrayListOf(
    BottomNavigationTabs(
        route = HomeScreen::class.java.simpleName,
        selectedIcon = R.drawable.sun_live_selected,
        unselectedIcon = R.drawable.sun_live,
        gifRes = null,
        screenName = "Today"
    ),
    BottomNavigationTabs(
        route = MindMainScreen()::class.java.simpleName,
        selectedIcon = R.drawable.med_svg_selected,
        unselectedIcon = R.drawable.med_svg,
        gifRes = null,
        screenName = "Meditate"
    ),
    BottomNavigationTabs(
        route = PersonalCoachScreen::class.java.simpleName,
        selectedIcon = R.drawable.talk_svg,
        unselectedIcon = R.drawable.talk_svg,
        gifRes = null,
        screenName = "Talk"
    ),
    BottomNavigationTabs(
        route = ProfileMainScreen::class.java.simpleName,
        selectedIcon = R.drawable.you_svg_selected,
        unselectedIcon = R.drawable.you_svg,
        gifRes = null,
        screenName = "You"
    ),
    BottomNavigationTabs(
        route = PaymentsScreen::class.java.simpleName,
        selectedIcon = R.drawable.premium_selected,
        unselectedIcon = R.drawable.premium_selected,
        gifRes = R.drawable.premium,
        screenName = "Premium"
    )
)

// Applies every navigation action sent through the channel to the nav controller.
@Composable
fun HandleIntentInNavControllerLaunchedEffect(
    channel: Channel<(NavHostController) -> Unit>,
    navHostController: NavHostController
) {
    // Because it is keyed on Unit, the effect starts once when this composable enters composition
    // and keeps collecting until it leaves. Recomposing with a new navHostController does not
    // restart it, so the controller captured first stays in use.
    LaunchedEffect(Unit) {
        channel.receiveAsFlow().collectLatest {
            it(navHostController)
        }
    }
}
