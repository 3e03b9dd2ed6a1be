package level.game

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.level_core.constants.Screens

/**
 * The shared options of the start-up navigations (no captured state; kind picks the use):
 * 4, 5, 6, 7 and 9 are the bottom tabs' popUpTo blocks; 13 and 20 take the deep link's sub value (deep_link_sub2, the shared item's title), which this
 * path does not keep; every other kind is a NavOptionsBuilder block that leaves the splash screen
 * for the destination, as MainActivityCallbacks' home/onboarding/astro navigations do.
 */
class AstroNavCallback(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            13, 20 -> Unit
            // The bottom tabs' popUpTo blocks (SafeNavigateConfig 4, 5, 6, 9; PremiumTabNavigation 7):
            // the tab that is left is popped with it, so switching tabs does not stack them.
            4, 5, 6, 7, 9 -> (p1 as PopUpToBuilder).inclusive = true
            else -> (p1 as NavOptionsBuilder).apply {
                popUpTo(Screens.SplashScreen) { inclusive = true }
                launchSingleTop = true
            }
        }
    }
}
