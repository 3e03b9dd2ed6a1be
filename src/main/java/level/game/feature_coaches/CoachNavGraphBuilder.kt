/*
 * Registers the coach list destination on a navigation graph, routing it to a
 * CoachDestinationContent.
 */
package level.game.feature_coaches

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

class CoachNavGraphBuilder(
    private val navController: NavHostController,
    private val eventHelper: EventHelper
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Created once per graph build and shared by every back-stack entry of this destination.
        val content = CoachDestinationContent(
            navController,
            eventHelper
        )
        // The with block is needed because invoke is an extension on AnimatedContentScope declared
        // inside CoachDestinationContent: content becomes the dispatch receiver and the composable
        // lambda's scope the extension receiver.
        builder.composable<Screens.CoachListScreen> { entry ->
            with(content) { invoke(entry) }
        }
    }
}
