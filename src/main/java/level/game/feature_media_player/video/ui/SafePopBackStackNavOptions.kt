package level.game.feature_media_player.video.ui

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop up to a destination of the controller's graph, inclusive,
 * and launch the target as single top.
 */
class SafePopBackStackNavOptions(private val controller: NavHostController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // The destination is read from the controller when the options are applied, not when this
        // object is built.
        builder.popUpTo(controller.graph.startDestinationId, PopUpToInstance)
        // Stops a second copy of the target being pushed when it is already on top.
        builder.launchSingleTop = true
    }
}
