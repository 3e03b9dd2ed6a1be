/*
 * Handles a tap on a coach: it logs a button-click and a page-visit analytics event labelled with
 * the coach name, then navigates to the coach details route for that coach.
 */
package level.game.feature_coaches

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/** Navigates to CoachDetails with the selected coach's data. */
class CoachDetailsClickHandler(
    private val eventHelper: EventHelper,
    private val navController: NavHostController
) : (String, String) -> Unit {
/**
 * The events are sent before navigation is requested, so both are logged on every tap, including
 * taps that do not lead to a navigation.
 */
override fun invoke(coachId: String, coachName: String) {
    eventHelper.buttonClickedEvent("Coach", "Coach List", coachName)
    eventHelper.pageVisitEvent("Coach Details", "Coach List", coachName)
    // Only the id and name vary per tap; the other four route arguments are always the same
    // constants.
    navController.safeNavigate(
        Screens.CoachDetailsScreen(
            coachId,
            coachName,
            null,
            52,
            true,
            false
        )
    )
}
}
