package level.game.feature_media_player.video.ui

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safePopBackStack

/**
 * Back on the workout video start screen (kind 0) or end screen (any other kind): the click is
 * logged and the whole workout video graph is left, back to where the workout was opened from.
 */
class WorkoutVideoBackAction(
    private val navController: NavHostController,
    private val imFrom: String,
    private val eventHelper: EventHelper,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Back", if (kind == 0) "Workout Start" else "Workout End", imFrom)
        // When the graph's parent entry is not on the stack, the plain pop (Home as its fallback)
        // is used.
        if (!navController.popBackStack<Screens.WorkoutVideoParent>(inclusive = true)) {
            navController.safePopBackStack()
        }
    }
}
