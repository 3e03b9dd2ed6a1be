/*
 * A callable with no arguments that logs a click on the favorites button and then opens the
 * favorites screen with the affirmation category label, so it can be passed as a callback.
 */
package level.game.feature_affirmation

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

class AffirmationFavoritesAction(
    private val eventHelper: EventHelper,
    private val navController: NavHostController
) :() -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("My Favorite","Affirmation Category")
        val navigateToScreen = Screens.FavoritesScreen(9, "Affirmation Category")
        navController.safeNavigate(navigateToScreen)
    }
}
