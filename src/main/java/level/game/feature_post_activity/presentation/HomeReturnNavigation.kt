/*
 * Leaves the post-activity flow by marking its data as not loaded and raising the wrap-up count,
 * then pops back, or goes to the home screen if nothing can be popped.
 */
package level.game.feature_post_activity.presentation

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.update
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

private fun homeReturnNavigation(
    viewModel: PostActivityViewModel,
    levelContext: LevelContext,
    navController: NavHostController,
) {
    // Both state changes run before any navigation starts.
    viewModel._state.update { it.copy(postActivityDataLoaded = false) }
    levelContext.incrementWrapUpCount(true)

    // Navigate home when there is nothing to pop back to
    if (!navController.safePopBackStack()) {
        navController.safeNavigate(Screens.HomeScreen())
    }
}
