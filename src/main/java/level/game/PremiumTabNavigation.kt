/*
 * Sets up the navigation options for a move to the premium page. When called with a
 * NavOptionsBuilder it first logs a "Premium Tab" button click and a "Payment" page visit, both
 * tagged with source. It then may pop back to destination's route, and always sets
 * launchSingleTop.
 */
package level.game

import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

class PremiumTabNavigation(private val activity: MainActivity, private val source: String, private val destination: NavDestination?) : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(builder: NavOptionsBuilder) {
        val helper: EventHelper = activity.eventHelper
        helper.buttonClickedEvent("Premium Tab", source)
        activity.eventHelper.pageVisitEvent("Payment", source)
        // If destination or its route is null, both events are still logged and only
        // launchSingleTop is set.
        if (destination?.route != null && destination != null) {
            val e = destination.route
            if (e != null) {
                val simpleName = Screens.HomeScreen::class.java.simpleName
                // Matches the HomeScreen check in SafeNavigateConfig but uses callback code 7.
                // launchSingleTop is set regardless.
                if (!e.contains(simpleName, false)) {
                    builder.popUpTo(e) { AstroNavCallback(7)(this) }
                }
            }
        }
        builder.launchSingleTop = true
    }
}
