/*
 * Wraps navigation as a one-argument callback. Kind 0 takes a Screens route and kind 1 takes a
 * string route. Any other kind clears the saved back-stack state for the given route, then
 * navigates to it with options from RouteNavOptionsBuilder(p1, 3).
 */
package level.game.feature_profile.presentation

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate

class LambdaWrapper(
    private val navController: NavHostController,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val route = p1 as Screens
                navController.safeNavigate(route)
            }

            1 -> {
                val route = p1 as String
                navController.safeNavigate(route)
            }

            else -> {
                // Drop any saved state of the route before navigating to it again
                navController.clearBackStack(p1)
                navController.safeNavigate(p1, RouteNavOptionsBuilder(p1, 3))
            }
        }
    }
}
