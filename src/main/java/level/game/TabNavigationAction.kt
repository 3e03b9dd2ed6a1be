/*
 * Implements the no-argument click actions for the music bar close, the bottom navigation tabs and
 * the shortcut menu as one Function0 whose diType picks the branch. The three constructors store
 * their inputs in the untyped payload and argument fields, and invoke() casts them back according
 * to diType. Each constructor's field order must therefore match the casts in its branch. The tab
 * branch reads the destination being left to name the source tab for analytics, then navigates to
 * the tapped tab.
 */
package level.game

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.utils.stopMantraPlayer

/**
 * payload and argument hold different types for each diType: Context and CoroutineScope for 0,
 * State and CoroutineScope for 1, NavDestination? and BottomNavigationTabs for 2, and a String
 * label and a MutableState<Boolean> for any other value.
 */
class TabNavigationAction : Function0<Unit> {
    // Selects which action invoke() performs
    val diType: Int
    val payload: Any?
    val argument: Any?
    val activity: MainActivity

    /**
     * Builds the tab kind; destination is the screen being left, and it names the source in
     * page-visit events.
     */
    constructor(destination: NavDestination?, tabs: BottomNavigationTabs, activity: MainActivity) : super() {
        this.diType = 2
        this.payload = destination
        this.argument = tabs
        this.activity = activity
    }
    constructor(scope: CoroutineScope, activity: MainActivity, state: State<*>) : super() {
        this.diType = 1
        this.argument = scope
        this.activity = activity
        this.payload = state
    }
    /**
     * With diType 0 the caller must pass a Context as payload and a CoroutineScope as argument, as
     * MusicBarContent does. Values outside 0 to 2 expect a label and a MutableState<Boolean>, and
     * a mismatch fails at the cast in invoke().
     */
    constructor(activity: MainActivity, payload: Any?, argument: Any?, diType: Int) : super() {
        this.diType = diType
        this.activity = activity
        this.payload = payload
        this.argument = argument
    }
    override fun invoke() {
        when (diType) {
            0 -> {
                val context = payload as Context
                val scope = argument as CoroutineScope
                // The mini music bar's close: these two calls run synchronously before the
                // coroutine is launched, so they finish before the player is marked dismissed (a
                // dismissed player stays hidden until audio plays again, see AudioStateCollector).
                activity.levelContext.setPlayerVisible(false)
                stopMantraPlayer(context)
                scope.launch { activity.levelContext.isPlayerDismissed.value = true }
            }
            1 -> {
                val scope = argument as CoroutineScope
                val state = payload as State<*>
                // No caller builds this kind; the coroutine it launched (a MainActivity onCreate
                // lambda) exists nowhere in the tree, so it launches nothing yet.
                scope.launch { }
            }
            2 -> {
                val destination = payload as NavDestination?
                val tabs = argument as BottomNavigationTabs
                // tabTitle stays empty when destination or its route is null or no class name
                // matches, so any event logged then names an empty source.
                var tabTitle = ""
                val navTabRoute = destination?.route
                // The first check whose simple class name appears in the route wins, so the order
                // of these checks decides the result when a route contains more than one name. For
                // example, a route containing HomeScreen but none of the names checked before it
                // gives Today.
                when {
                    navTabRoute != null && navTabRoute.contains(Screens.CommunityPostsScreen::class.java.simpleName) -> {
                        tabTitle = "Community"
                    }
                    navTabRoute != null && navTabRoute.contains(Screens.HomeScreen::class.java.simpleName) -> {
                        tabTitle = "Today"
                    }
                    navTabRoute != null && navTabRoute.contains(Screens.ProfileMainScreen::class.java.simpleName) -> {
                        tabTitle = "You Section"
                    }
                    navTabRoute != null && navTabRoute.contains(Screens.MindMainScreen()::class.java.simpleName) -> {
                        tabTitle = "Mind"
                    }
                    navTabRoute != null && navTabRoute.contains(Screens.PersonalCoachScreen::class.java.simpleName) -> {
                        tabTitle = "Personal Coach"
                    }
                    navTabRoute != null && navTabRoute.contains(Screens.PaymentsScreen::class.java.simpleName) -> {
                        tabTitle = "Premium Tab View"
                    }
                }

                // The tapped tab is matched by its route against the same simple names. A route
                // matching none of these five cases leaves without navigating or logging.
                when (tabs.route) {
                    Screens.ProfileMainScreen::class.java.simpleName -> {
                        // An event is logged only when switching from another tab. Leaving Mind
                        // for You logs pageVisitEvent("You Section", "Mind"), while tapping You
                        // while already on it logs nothing but still navigates.
                        if (tabTitle != "You Section") {
                            activity.eventHelper.pageVisitEvent("You Section", tabTitle)
                        }
                        activity.navController.safeNavigate(
                            Screens.ProfileMainScreen, SafeNavigateConfig(
                                0, destination
                            )
                        )
                    }
                    Screens.MindMainScreen()::class.java.simpleName -> {
                        if (tabTitle != "Mind") {
                            activity.eventHelper.pageVisitEvent("Mind", tabTitle)
                        }
                        activity.navController.safeNavigate(
                            Screens.MindMainScreen(), SafeNavigateConfig(
                                1, destination
                            )
                        )
                    }
                    Screens.PersonalCoachScreen::class.java.simpleName -> {
                        if (tabTitle != "Personal Coach") {
                            activity.eventHelper.pageVisitEvent("Personal Coach", tabTitle)
                        }
                        activity.navController.safeNavigate(
                            Screens.PersonalCoachScreen, SafeNavigateConfig(
                                2, destination
                            )
                        )
                    }
                    Screens.PaymentsScreen::class.java.simpleName -> {

                        // No page-visit event is sent here; tabTitle and destination are handed to
                        // PremiumTabNavigation instead.
                        activity.navController.safeNavigate(
                            Screens.PaymentsScreen(true),
                            PremiumTabNavigation(activity, tabTitle, destination)
                        )
                    }
                    Screens.HomeScreen::class.java.simpleName -> {
                        if (tabTitle != "Today") {
                            activity.eventHelper.pageVisitEvent("Today", tabTitle)
                        }
                        activity.navController.safeNavigate(
                            Screens.HomeScreen(), SafeNavigateConfig(
                                3, destination
                            )
                        )
                    }
                }
            }
            else -> {
                val label = payload as String
                @Suppress("UNCHECKED_CAST")
                val shownState = argument as MutableState<Boolean>
                // The shown flag is set before the two analytics events, so the state change does
                // not wait on them.
                shownState.value = true
                activity.eventHelper.buttonClickedEvent("Shortcut Menu", label)
                activity.eventHelper.pageVisitEvent("Shortcut Menu", label)
            }
        }
    }
}
