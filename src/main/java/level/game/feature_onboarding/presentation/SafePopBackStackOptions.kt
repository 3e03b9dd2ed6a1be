package level.game.feature_onboarding.presentation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop up to the current graph's start destination and launch the
 * target as single top.
 *
 * @property navController Current host controller whose graph start destination becomes the pop
 * boundary.
 */
internal class SafePopBackStackOptions(
    private val navController: NavHostController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.startDestinationId) {
            // Inclusive also pops the start destination itself, so Back from the target leaves the
            // graph instead of returning.
            inclusive = true
        }
        // Prevents stacking a duplicate when the target is already on top.
        builder.launchSingleTop = true
    }
}
