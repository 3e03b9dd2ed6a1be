package level.game.level_core.extensions

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import level.game.level_core.constants.Screens

/**
 * Navigation options that go back to Home: every entry above the HomeScreen entry is popped and
 * HomeScreen itself stays, so the target opens on top of Home.
 */
fun NavHostController.popBackStackToHomeOptions(builder: NavOptionsBuilder) {
    builder.popUpTo<Screens.HomeScreen> { inclusive = false }
    builder.launchSingleTop = true
}

/**
 * Navigation options that clear the whole graph (as safePopBackStack does when it falls back to
 * Home), so the target becomes the only entry.
 */
fun NavHostController.popBackStackToHomeOptionsAlt(builder: NavOptionsBuilder) {
    builder.popUpTo(graph.id) { inclusive = true }
    builder.launchSingleTop = true
}
