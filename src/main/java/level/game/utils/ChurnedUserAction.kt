/*
 * Callable object for the two buttons on the churned user screen. It logs a button click, runs the
 * caller's onAction and then pops the back stack. The which code only picks the button name that
 * gets logged: 0 logs Back, and any other value logs Start Trial.
 */
package level.game.utils

import androidx.navigation.NavHostController
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safePopBackStack

class ChurnedUserAction(private val which: Int,
                        private val navController: NavHostController,
                        private val onAction: () -> Unit,
                        private val eventHelper: EventHelper) : () -> Unit {
    override fun invoke() {
        when (which) {
            0 -> {
                eventHelper.buttonClickedEvent(
                    buttonName = "Back",
                    imFrom = "Churned User Screen"
                )
                // onAction runs after the click is logged and before the pop, so it still runs
                // while this screen is the current destination.
                onAction()
                navController.safePopBackStack() // Navigate back on button click
            }
            else -> {
                eventHelper.buttonClickedEvent(
                    buttonName = "Start Trial",
                    imFrom = "Churned User Screen"
                )
                onAction()
                navController.safePopBackStack() // Navigate back on button click
            }
        }

    }

}
