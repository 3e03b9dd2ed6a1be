/*
 * Invoked with a NavGraphBuilder, it adds three typed composable destinations. The main and
 * category screens get ready-made content lambdas built from the controller and event helper. The
 * scratch screen builds an AffirmationScreenRoute inside its content and calls it with the
 * animated scope and the back stack entry.
 */
package level.game.feature_affirmation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

// Registers the affirmation main, category and scratch destinations in the navigation graph.
class AffirmationNavGraphBuilder(
    val navController: NavHostController,
    val settings: (Any) -> Any,
    val eventHelper: EventHelper,
    val enabled: Boolean
) : (Any?) -> Any? {
    /**
     * p1 must be a NavGraphBuilder, or the cast throws ClassCastException. The method always
     * returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        (p1 as NavGraphBuilder).composable<Screens.AffirmationMainScreen>(
            content = affirmationMainContent(navController, eventHelper)
        )

        p1.composable<Screens.AffirmationCategoryScreen>(
            content = affirmationCategorySelectionContent(navController, eventHelper)
        )

        p1.composable<Screens.AffirmationScratchScreen> {
            // settings is passed through as settingsParams and enabled as showHeader. The route
            // object is then invoked with this (the AnimatedContentScope) and it (the
            // NavBackStackEntry).
            AffirmationScreenRoute(
                navController = navController,
                settingsParams = settings,
                eventHelper = eventHelper,
                showHeader = enabled
            )(this, it)
        }
        return Unit
    }
}
