/*
 * A no-argument click handler that logs a page visit from My Activity and then navigates. Kind 0
 * opens the reminder list. Any other kind opens the hall of fame with refresh set to false.
 */
package level.game.feature_profile.presentation

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

class ProfileMenuClickHandler(
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // On both paths the page-visit event is sent before the navigation call.
                eventHelper.pageVisitEvent(
                    pageName = "Reminder",
                    imFrom = "My Activity"
                )
                navController.safeNavigate(route = Screens.ReminderListScreen)
            }

            else -> {
                eventHelper.pageVisitEvent(
                    pageName = "Hall Of Fame",
                    imFrom = "My Activity"
                )
                navController.safeNavigate(route = Screens.HallOfFameMainScreen(refresh = false))
            }
        }
    }
}
