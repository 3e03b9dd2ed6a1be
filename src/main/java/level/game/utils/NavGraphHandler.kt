/*
 * Collects the app's navigation wiring around one NavHostController and one EventHelper. Some
 * properties are graph-builder lambdas that register destinations keyed by Screens route classes
 * when applied to a NavGraphBuilder. The rest are click handlers that log analytics events first
 * and then call safeNavigate with a Screens route, so every event is sent before navigation is
 * attempted. Each registered destination builds a fresh ComposableDestinations from the same
 * controller and helper, and passes it the back stack entry when the screen needs route arguments.
 */
package level.game.utils

import level.game.navigateToPayment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import java.time.LocalDate
import level.game.feature_media_player.video.ui.VideoPlayerNavigationLambda
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * Holds no mutable state; every property is a lambda that captures the two constructor values, so
 * callers can pass them around as plain function references.
 */
class NavGraphHandler(
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
) {
    /**
     * Typed as a plain function taking the builder, unlike selfMeditationPlayer and audioPlayer,
     * which use receiver lambdas; both kinds are applied to a NavGraphBuilder inside a graph
     * definition.
     */
    val breathworkNavGraph: (NavGraphBuilder) -> Unit = { subNavGraph ->
        subNavGraph.composable(Screens.BreathworkListScreen::class) {
            // A new ComposableDestinations is created on every composition of this destination;
            // `it` is the NavBackStackEntry holding the route's arguments.
            ComposableDestinations(
                navController,
                eventHelper
            ).BreathWorkList(it)
        }
        subNavGraph.composable(Screens.BreathworkPlayer::class) {
            ComposableDestinations(
                navController,
                eventHelper
            ).BreathSeriesPlayer(it)
        }
    }

    val selfMeditationGuide: (NavGraphBuilder) -> Unit = { subNavGraph ->
        subNavGraph.composable(Screens.SelfMeditationGuide::class) {
            ComposableDestinations(
                navController,
                eventHelper
            ).SelfMeditationGuideScreen()
        }
    }


    /**
     * Registers the destination with a deep link as well, so it can be reached through the URI
     * pattern NavigationLambda(26) builds, not only through a typed route.
     */
    val selfMeditationPlayer: NavGraphBuilder.() -> Unit = {
        composable(
            Screens.SeriesAudioPlayer::class,
            deepLinks = listOf(navDeepLink(NavigationLambda(26))),
        ) {
            ComposableDestinations(
                navController,
                eventHelper
            ).SeriesAudioPlayer(it)
        }
    }
    /**
     * Same pattern as selfMeditationPlayer, with the deep link pattern from NavigationLambda(9).
     */
    val audioPlayer: NavGraphBuilder.() -> Unit = {
        composable(
            Screens.AudioPlayerScreen::class,
            deepLinks = listOf(navDeepLink(NavigationLambda(9))),
        ) {
            ComposableDestinations(
                navController,
                eventHelper
            ).AudioPlayerScreen(it)
        }
    }

    /**
     * Besides the single offline screens, adds a nested graph rooted at OfflineWorkoutParent whose
     * destinations come from VideoPlayerNavigationLambda and whose entry point is
     * OfflineWorkoutVideoStartScreen.
     */
    val downloadsNavGraph: (NavGraphBuilder) -> Unit = { subNavGraph ->
        subNavGraph.composable(Screens.DownloadsScreen::class) {
            ComposableDestinations(
                navController,
                eventHelper
            ).DownloadsScreen()
        }
        subNavGraph.composable(Screens.OfflineAudioMeditationPlayer::class) {
            ComposableDestinations(
                navController,
                eventHelper
            ).OfflineAudioMeditationPlayer(it)
        }
        subNavGraph.composable(Screens.OfflineMusicPlayer::class) {
            ComposableDestinations(
                navController,
                eventHelper
            ).OfflineMusicPlayer(it)
        }
        subNavGraph.composable(Screens.OfflineWorkoutDetailsScreen::class) {
            ComposableDestinations(
                navController,
                eventHelper
            ).OfflineWorkoutDetailsScreen(it)
        }
        subNavGraph.navigation<Screens.OfflineWorkoutParent>(
            startDestination = Screens.OfflineWorkoutVideoStartScreen,
            builder = VideoPlayerNavigationLambda(navController, 1),
        )
        subNavGraph.composable(Screens.OfflineSleepPlayer::class) {
            ComposableDestinations(
                navController,
                eventHelper
            ).OfflineSleepPlayer(it)
        }
    }

    /**
     * The sub-section string is used both as the event label and as the route argument, and the
     * source is always "Today".
     */
    val affirmationNavigationHandler: (String) -> Unit = { subSection ->
        eventHelper.buttonClickedEvent(subSection, "Today", "Affirmation")
        navController.safeNavigate(
            Screens.AffirmationParent(
                "Today", subSection
            )
        )

    }

    /**
     * Only three screens log events here; any other Screens value navigates without logging. The
     * leaderboard check uses `is`, so any instance of that type matches, while the other two
     * compare by equality.
     */
    val screenNavigationHandler: (Screens) -> Unit = { screenName ->
        if (screenName is Screens.StreakLeaderboardScreen) {
            eventHelper.buttonClickedEvent("Streak Leaderboard", "Insight")
            eventHelper.pageVisitEvent("Streak LeaderBoard", "Insight")
        } else if (screenName == Screens.ReminderNavigation) {
            eventHelper.buttonClickedEvent("Reminder", "My Activity")
            eventHelper.pageVisitEvent("Reminder Lists", "My Activity")
        } else if (screenName == Screens.HallOfFameParent) {
            eventHelper.buttonClickedEvent("Hall Of Fame", "Insight")
            eventHelper.pageVisitEvent("Hall Of Fame", "Insight")
        }

        navController.safeNavigate(screenName)
    }

    /**
     * Logs the tapped button and the payment page visit, then delegates the navigation itself to
     * navigateToPayment.
     */
    val gotoPaymentScreen: (String) -> Unit = { buttonName ->
        eventHelper.buttonClickedEvent(buttonName, "Manage Subscription")
        eventHelper.pageVisitEvent("Payment", "Manage Subscription")
        navigateToPayment("Manage Subscription", null, 13, navController)
    }

    /**
     * An empty string logs a plain search and opens SearchScreen(1) with no category; a non-empty
     * value such as "X" logs a category change and opens SearchScreen(1, "X").
     */
    val bodySearchNavigationHandler: (String) -> Unit = {
        // An empty category means the plain search button was used
        if (it == "") {
            eventHelper.buttonClickedEvent("Search", "Body", "Toolbar")
        } else {
            eventHelper.buttonClickedEvent("Category Changed", "Body", it)
        }
        eventHelper.pageVisitEvent("Search", "Body", "Toolbar")
        if (it.isNotEmpty()) {
            navController.safeNavigate(Screens.SearchScreen(1, it))
        } else {
            navController.safeNavigate(Screens.SearchScreen(1))
        }
    }

    /**
     * Same flow as the body handler with search type 2, but the page visit event receives the
     * category, even when it is empty.
     */
    val mindSearchNavigationHandler: (String) -> Unit = {
        if (it == "") {
            eventHelper.buttonClickedEvent("Search", "Mind")
        } else {
            eventHelper.buttonClickedEvent("Category Changed", "Mind", it)
        }
        eventHelper.pageVisitEvent("Search", "Mind", it)
        if (it.isNotEmpty()) {
            navController.safeNavigate(Screens.SearchScreen(2, it))
        } else {
            navController.safeNavigate(Screens.SearchScreen(2))
        }
    }

    /**
     * Unlike the body and mind handlers, the category is always passed to SearchScreen(3, ...),
     * even when it is empty.
     */
    val musicSearchNavigationHandler: (String) -> Unit = {
        if (it == "") {
            eventHelper.buttonClickedEvent("Search", "Music")
        } else {
            eventHelper.buttonClickedEvent("Category Changed", "Music", it)
        }
        eventHelper.pageVisitEvent("Search", "Music", it)
        navController.safeNavigate(Screens.SearchScreen(3, it))
    }

    /**
     * The Int is turned into its decimal string for the route, for example 5 becomes "5"; the
     * source labels are fixed.
     */
    val xpShopNavigationHandler: (Int) -> Unit = {
        eventHelper.pageVisitEvent("LSM Shop", "Meditation Series List", "Super Soul Banner")
        navController.safeNavigate(
            Screens.XpShop("Meditation Series List", "Super Soul Banner", it.toString())
        )
    }

    val userPlaylistNavigationHandler: (String) -> Unit = {
        eventHelper.pageVisitEvent("User Playlist Screen", "Music")
        navController.safeNavigate(Screens.UserPlaylistScreen(it, "3", false))
    }

    /**
     * LocalDate.toString gives the ISO-8601 year-month-day form, and that string is the route's
     * only argument.
     */
    val historyNavigationHandler: (LocalDate) -> Unit = { day ->
        eventHelper.pageVisitEvent("My History", "My Activity", "my activity calender")
        eventHelper.buttonClickedEvent("my activity calender date span", "My Activity", "my activity calender")
        navController.safeNavigate(
            Screens.HistoryScreen(day.toString())
        )
    }

    /**
     * The string is forwarded unchanged as the only argument of the profile route.
     */
    val leagueProfileNavigationHandler: (String) -> Unit = {
        eventHelper.buttonClickedEvent("Other User's Profile", "Leagues", "League LeaderBoard")
        eventHelper.pageVisitEvent("Other User's Profile", "Leagues", "League LeaderBoard")
        navController.safeNavigate(Screens.HallOfFameProfileScreen(it))
    }

}
