/*
 * Supplies small configuration callbacks for the Navigation builder DSLs. Each kind sets options
 * on a NavOptionsBuilder, marks a PopUpToBuilder inclusive, or sets a deep link uri pattern. Kinds
 * that pop up pass another NavigationLambda as the nested pop-up block. One instance therefore
 * configures the outer options and a second, with a different kind, configures the pop-up.
 */
package level.game.utils

import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.level_core.constants.Screens

/**
 * Navigation option, pop-up and deep link builders, chosen by [kind].
 */
class NavigationLambda(@JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        when (kind) {
            0 -> (target as NavOptionsBuilder).launchSingleTop = true
            1 -> {
                val navOptionsBuilder = target as NavOptionsBuilder
                // Kinds 1 and 2 differ only in the nested kind, 4 or 3, and both of those set
                // inclusive, so either one pops PaymentSuccessScreen itself off as well.
                navOptionsBuilder.popUpTo(Screens.PaymentSuccessScreen, NavigationLambda(4))
                navOptionsBuilder.launchSingleTop = true
            }
            2 -> {
                val navOptionsBuilder = target as NavOptionsBuilder
                navOptionsBuilder.popUpTo(Screens.PaymentSuccessScreen, NavigationLambda(3))
                navOptionsBuilder.launchSingleTop = true
            }
            3 -> (target as PopUpToBuilder).inclusive = true
            4 -> (target as PopUpToBuilder).inclusive = true
            5 -> target as Boolean
            6 -> (target as NavOptionsBuilder).launchSingleTop = true
            7 -> (target as NavOptionsBuilder).launchSingleTop = true
            // The nested kinds used here, 17 to 25 and 27, match no branch, so they reach else and
            // make the pop to HomeScreen inclusive.
            8 -> popUpToSafeNavigateRoute(target as NavOptionsBuilder, 25)
            9 -> (target as NavDeepLinkDslBuilder).uriPattern = "level://singlemeditationplayernav"
            10 -> popUpToSafeNavigateRoute(target as NavOptionsBuilder, 27)
            11 -> popUpToSafeNavigateRoute(target as NavOptionsBuilder, 19)
            12 -> popUpToSafeNavigateRoute(target as NavOptionsBuilder, 21)
            13 -> popUpToSafeNavigateRoute(target as NavOptionsBuilder, 17)
            14 -> popUpToSafeNavigateRoute(target as NavOptionsBuilder, 18)
            15 -> popUpToSafeNavigateRoute(target as NavOptionsBuilder, 20)
            16 -> popUpToSafeNavigateRoute(target as NavOptionsBuilder, 24)
            // The braced names are placeholders that the navigation library fills from matching
            // route arguments when the deep link opens.
            26 -> (target as NavDeepLinkDslBuilder).uriPattern =
                "level://seriesmeditationplayernav/{seriesId}/{id}/{fromDeepLink}/{isFromNotification}/{fromWhere}/{subSection}/{shouldScroll}"
            else -> (target as PopUpToBuilder).inclusive = true
        }
    }

    // Pops up to the route given for "$this$safeNavigate", using the pop-up builder of the given kind.
    private fun popUpToSafeNavigateRoute(navOptionsBuilder: NavOptionsBuilder, popUpToKind: Int) {
        navOptionsBuilder.popUpTo(
            Screens.HomeScreen(),
            NavigationLambda(popUpToKind)
        )
    }
}
