/*
 * Adds three destinations to a navigation graph builder. The playlist-details and music-list
 * screens both use MusicNavigationContent with the same padding, controller and event helper,
 * differing only by the variants 0 and 1. The small player uses ComposableDestinations with
 * variant 28. Each destination builds a new content object every time it composes and invokes it
 * at once with its scope and back stack entry.
 */
package level.game.utils

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

class MusicNavGraph(
    private val padding: Float,
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<Screens.MusicPlaylistDetails> {
            MusicNavigationContent(
                padding,
                0,
                navController,
                eventHelper,
            ).invoke(this, it)
        }
        builder.composable<Screens.MusicListScreen> {
            MusicNavigationContent(
                padding,
                1,
                navController,
                eventHelper,
            ).invoke(this, it)
        }
        builder.composable<Screens.MusicSmallPlayer> {
            // Unlike the two entries above, this object is invoked with the current composer and a
            // trailing 0 as well as the scope and back stack entry.
            ComposableDestinations(
                navController,
                eventHelper,
                28,
            ).invoke(this, it, currentComposer, 0)
        }
    }
}
