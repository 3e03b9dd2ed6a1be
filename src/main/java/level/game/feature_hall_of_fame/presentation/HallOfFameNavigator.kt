/*
 * Turns a five-value selection into two analytics events and a navigation call. Because it
 * implements a function type, it can be passed wherever such a callback is expected.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

// Logs the selected range and opens the Hall of Fame list screen.
class HallOfFameNavigator(
    private val eventHelper: EventHelper,
    private val navController: NavHostController
) : (Int, Int, Int, Int, String) -> Unit {
    override operator fun invoke(
        first: Int,
        second: Int,
        rangeStart: Int,
        rangeEnd: Int,
        badge: String,
    ) {
        // Both events use the same screen names and a range label such as 3 - 10 for rangeStart 3
        // and rangeEnd 10.
        eventHelper.buttonClickedEvent(
            "Hall Of Fame List",
            "Hall Of Fame",
            "$rangeStart - $rangeEnd"
        )
        eventHelper.pageVisitEvent(
            "Hall Of Fame List",
            "Hall Of Fame",
            "$rangeStart - $rangeEnd"
        )
        // The argument order differs from invoke: badge comes first here.
        navController.safeNavigate(
            Screens.HallOfFameListScreen(
                badge,
                first,
                second,
                rangeStart,
                rangeEnd
            )
        )
    }
}
