/*
 * Registers six typed playlist destinations on a NavGraphBuilder. The class is a function from
 * NavGraphBuilder to Unit, so an instance can go anywhere a graph-building lambda is expected.
 * Each route builds a content object and invokes it with the composable scope and back stack
 * entry.
 */
package level.game.feature_create_playlist.presentation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

internal class PlaylistNavGraph(
    private val padding: Float,
    val navController: NavHostController,
    private val eventHelper: EventHelper,
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(graphBuilder: NavGraphBuilder) {
        // AllPlaylistScreen and UserPlaylistScreen share PlaylistNavigationContent and the same
        // padding; only the 0 or 1 argument tells them apart.
        graphBuilder.composable<Screens.AllPlaylistScreen> {
            PlaylistNavigationContent(padding, 0, navController, eventHelper)(this, it)
        }

        // The name, add and edit screens share PlaylistDestinationContent and differ only in the
        // index passed: 0, 1 and 2.
        graphBuilder.composable<Screens.PlaylistNameScreen> {
            PlaylistDestinationContent(navController, eventHelper, 0)(this, it)
        }

        graphBuilder.composable<Screens.AddPlaylistScreen> {
            PlaylistDestinationContent(navController, eventHelper, 1)(this, it)
        }

        graphBuilder.composable<Screens.UserPlaylistScreen> {
            PlaylistNavigationContent(padding, 1, navController, eventHelper)(this, it)
        }

        // This is the only route that gets no EventHelper, just the controller and back stack
        // entry.
        graphBuilder.composable<Screens.PlaylistSeeAllScreen> {
            PlaylistSeeAllDestination(navController, it)
        }

        graphBuilder.composable<Screens.PlaylistEditScreen> {
            PlaylistDestinationContent(navController, eventHelper, 2)(this, it)
        }
    }
}
