/*
 * Packs the main activity's one-argument callbacks into one Function1 whose integer type picks the
 * action. The actions are routing from the splash to home or onboarding, showing a toast, updating
 * appreciation and ad state on the home view model, opening the affirmation or astro screens, and
 * storing a referral code. Types 1 and 7 do not navigate themselves: they queue a new instance of
 * type 0 or 8 on the activity's channel, and that queued callback later needs a NavHostController
 * as its argument. Every navigation to home, onboarding or astro passes leaveSplash as its
 * options.
 */
package level.game

import android.widget.Toast
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.navigation.NavOptionsBuilder
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate

/**
 * Each instance carries one fixed type, so this one class serves as many distinct callbacks. The
 * expected type of p1 depends on that type, and an argument of the wrong type fails at its cast
 * with a ClassCastException.
 */
class MainActivityCallbacks(
    val activity: MainActivity,
    // Selects which callback invoke() runs
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // Unlike types 8 and 9, type 0 does not check the current destination, so it
                // routes even when a screen other than the splash is showing.
                val nav = p1 as NavHostController

                // A true result from refreshLoggedInState() sends the user to home, and false
                // sends them to onboarding.
                if (activity.homeViewModel.refreshLoggedInState()) {
                    nav.safeNavigate(
                        Screens.HomeScreen(),
                        leaveSplash
                    )
                } else {
                    nav.safeNavigate(
                        Screens.OnboardingParent,
                        leaveSplash
                    )
                }
                return
            }
            1 -> {
                // Sending from a launched coroutine lets the send suspend without blocking the
                // caller; the queued callback runs only when the channel is read.
                activity.coroutineScope.launch {
                    activity.channel.send(MainActivityCallbacks(activity, 0))
                }
                return
            }
            2 -> {
                val it = p1 as String
                Toast.makeText(activity.applicationContext, it, Toast.LENGTH_SHORT).show()
                return
            }
            3 -> {
                val astroId = p1 as Int

                activity.homeViewModel.appreciationViewed(astroId, true)
                return
            }
            4 -> {
                val it = p1 as String
                // update replaces the flow's current value with the string and ignores the
                // previous value.
                activity.homeViewModel.levelContext.courseAdParam.update { _ -> it }
                return
            }
            5 -> {
                val astroId = p1 as Int

                activity.homeViewModel.createAppreciationData(astroId)
                return
            }
            6 -> {
                activity.eventHelper.buttonClickedEvent("Shortcut Menu", "Affirmation")
                activity.navController.safeNavigate(Screens.AffirmationMainScreen)
                return
            }
            7 -> {
                // Same pattern as type 1, but it queues type 8 (the same home-or-onboarding
                // choice).
                activity.coroutineScope.launch {
                    activity.channel.send(MainActivityCallbacks(activity, 8))
                }
                return
            }
            8 -> {
                val nav = p1 as NavHostController
                // A link the graph opened has already left the splash: its screen stays on top.
                if (nav.currentDestination?.hasRoute<Screens.SplashScreen>() == false) return

                // A null currentDestination makes the check above yield null rather than false, so
                // routing still goes ahead in that case.
                if (activity.homeViewModel.refreshLoggedInState()) {
                    nav.safeNavigate(
                        Screens.HomeScreen(),
                        leaveSplash
                    )
                } else {
                    nav.safeNavigate(
                        Screens.OnboardingParent,
                        leaveSplash
                    )
                }
                return
            }
            9 -> {
                // Type 9 runs the same splash check and home-or-onboarding routing as type 8.
                val nav = p1 as NavHostController
                // A link the graph opened has already left the splash: its screen stays on top.
                if (nav.currentDestination?.hasRoute<Screens.SplashScreen>() == false) return

                if (activity.homeViewModel.refreshLoggedInState()) {
                    nav.safeNavigate(
                        Screens.HomeScreen(),
                        leaveSplash
                    )
                } else {
                    nav.safeNavigate(
                        Screens.OnboardingParent,
                        leaveSplash
                    )
                }
                return
            }
            10 -> {
                val it = p1 as String
                // Check if user has completed onboarding
                if (activity.homeViewModel.dataPreferencesManager.astroOnboardingDone) {
                    // The string argument becomes the astro screen's first parameter, with 0 as
                    // its second.
                    activity.navController.safeNavigate(
                        Screens.AstroMainScreen(it, 0),
                        leaveSplash
                    )
                } else {
                    activity.navController.safeNavigate(
                        Screens.AstroOnboarding(),
                        leaveSplash
                    )
                }
                return
            }
            else -> {
                // Any type not matched above, including negative values and values above 10, lands
                // here and stores p1 as the referral code.
                val refCode = p1 as String
                activity.dataPreferencesManager.referralCode = refCode
                return
            }
        }
    }
}

/**
 * Navigate options for the routes these callbacks open once start-up routing is done (home,
 * onboarding, astro): the splash screen is popped with them and the target is launched single-top,
 * as the nav graph's other exits from the splash do.
 */
private val leaveSplash: NavOptionsBuilder.() -> Unit = {
    popUpTo(Screens.SplashScreen) { inclusive = true }
    launchSingleTop = true
}
