/*
 * Registers two type-safe composable destinations. One is the affirmation screen; the other is the
 * scratch screen, which takes its affirmationId from the route and pops the back stack when going
 * back.
 */
package level.game.feature_affirmation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safePopBackStack

fun NavGraphBuilder.affirmationNavigation(navController: NavHostController) {

    composable<Screens.AffirmationScreen> {

        AffirmationScreen()
    }


    composable<Screens.AffirmationScratchScreen> {

        // toRoute decodes this back stack entry's arguments into the route object.
        AffirmationFullScreen(
            affirmationId = it.toRoute<Screens.AffirmationScratchScreen>().affirmationId,
            onBack = { safePopBackStack(navController) }
        )
    }


}
