/*
 * Decides what to do for the current navigation route each time run is called, using three
 * caller-owned MutableState flags so that each branch fires only once while its flag stays true;
 * nothing here resets them. On the splash route it hands off to the home view model's splash
 * handling and stops. Elsewhere, a pending payments prompt only marks itself shown on that call.
 * On the home route, once, it pushes the user type and refreshes home.
 */
package level.game

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.yearly_wrap.YearlyWrapViewModel

class MainActivityRouteHandler(
    private val activity: MainActivity,
    private val backStackEntryState: State<NavBackStackEntry?>,
    private val splashHandled: MutableState<Boolean>,
    private val yearlyWrapViewModel: YearlyWrapViewModel,
    private val performanceViewModel: PerformanceViewModel,
    private val todayViewModel: TodayViewModel,
    private val bodySectionViewModel: BodySectionViewModel,
    private val meditationViewModel: MeditationViewModel,
    private val homeHandled: MutableState<Boolean>,
    private val paymentsPromptShown: MutableState<Boolean>,
) {
    fun run() {
        val route = backStackEntryState.value?.destination?.route
        // Matching is by substring, so any route containing "SplashScreen" counts; on that route
        // nothing below runs, even after the splash was already handled.
        if (route != null && route.contains("SplashScreen")) {
            if (activity.homeViewModel.canHandleSplash() && !splashHandled.value) {
                activity.homeViewModel.handleSplash(activity, {
                    handleScreenAction(yearlyWrapViewModel, activity, performanceViewModel, todayViewModel, bodySectionViewModel, meditationViewModel, homeHandled)
                }, {})
                // Set right after handleSplash is called, not inside its callback, so later calls
                // skip the handoff whether or not that callback has run yet.
                splashHandled.value = true
            }
            return
        }
        // Compares against the simple class name of Screens.PaymentsScreen; a null back stack
        // entry, destination or route yields false.
        val isPaymentsScreen = backStackEntryState.value?.destination?.route?.contains(Screens.PaymentsScreen::class.java.simpleName) == true
        // This only flips the flag and returns, so the home branch is skipped on this call and can
        // run on a later one.
        if (!isPaymentsScreen && activity.levelContext.paymentsPromptNeeded.value && !paymentsPromptShown.value) {
            paymentsPromptShown.value = true
            return
        }
        // The user type is passed to the home view model before refreshHome is called, and
        // homeHandled then blocks both steps on later calls.
        if (backStackEntryState.value?.destination?.route?.contains(Screens.HomeScreen::class.java.simpleName) == true && !homeHandled.value) {
            activity.homeViewModel.updateUserType(activity.levelContext.userType.value)
            activity.homeViewModel.refreshHome()
            homeHandled.value = true
        }
    }
}
