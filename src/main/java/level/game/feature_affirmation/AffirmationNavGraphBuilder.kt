package level.game.feature_affirmation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.feature_settings.ui.SettingsNavigationAction
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

// Registers the affirmation main, category and scratch destinations in the navigation graph.
class AffirmationNavGraphBuilder(
    val navController: NavHostController,
    val settings: SettingsNavigationAction,
    val eventHelper: EventHelper,
    val enabled: Boolean
) : (Any?) -> Any? {
    /**
     * The argument must be a NavGraphBuilder, or the cast throws; the three destinations are
     * registered in this order on each call.
     */
    override fun invoke(p1: Any?): Any? {
        (p1 as NavGraphBuilder).composable<Screens.AffirmationMainScreen> {
            AffirmationNavigationContent(
                navController = navController,
                eventHelper = eventHelper,
                updateSelectedItem = {}
            )
        }

        // Same content as the main screen, with the same empty updateSelectedItem callback.
        p1.composable<Screens.AffirmationCategoryScreen> {
            AffirmationNavigationContent(
                navController = navController,
                eventHelper = eventHelper,
                updateSelectedItem = {}
            )
        }

        p1.composable<Screens.AffirmationScratchScreen> {
            // enabled is fixed when this builder is constructed, so it does not change later.
            AffirmationScreenRoute(
                navController = navController,
                settings = settings,
                eventHelper = eventHelper,
                enabled = enabled
            )
        }
        return Unit
    }
}
