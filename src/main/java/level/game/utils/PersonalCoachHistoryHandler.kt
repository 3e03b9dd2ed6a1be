/*
 * Handles the two exits from the personal coach history view, close for kind 0 and add for any
 * other kind. Both log an event, hide the history in the view model and pop the back stack. Only
 * add then reloads today's coach data, after the pop.
 */
package level.game.utils

import androidx.navigation.NavHostController
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safePopBackStack

class PersonalCoachHistoryHandler(
    val eventHelper: EventHelper,
    val viewModel: PersonalCoachViewModel,
    val navController: NavHostController,
    val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> {
            // Close is logged as a page visit, while add is logged as a button click.
            eventHelper.pageVisitEvent(pageName = "Close", imFrom = "Personal Coach History")
            viewModel.hideHistory()
            navController.safePopBackStack()
            Unit
        }
        else -> {
            eventHelper.buttonClickedEvent(buttonName = "Add", imFrom = "Personal Coach History")
            viewModel.hideHistory()
            navController.safePopBackStack()
            // Runs after the pop, so the reload is started with history already hidden.
            viewModel.reloadCoachToday()
            Unit
        }
    }
}
