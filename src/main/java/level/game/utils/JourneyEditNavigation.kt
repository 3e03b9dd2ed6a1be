/*
 * Suspend action that replaces the current screen with the editor for one fixed journey.
 */
package level.game.utils

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

class JourneyEditNavigation(
    private val navController: NavHostController,
    private val journeyId: String
) {
    /**
     * Pops the current entry, then opens the journey editor.
     */
    suspend operator fun invoke() {
        // Popping first means going back from the editor skips the entry this action was called
        // from.
        navController.safePopBackStack()
        navController.safeNavigate(Screens.JourneyEdit(journeyId))
    }
}
