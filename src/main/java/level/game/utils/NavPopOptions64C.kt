/*
 * Navigation options that leave the new destination as the sole back stack entry, with no
 * duplicate on top.
 */
package level.game.utils

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavPopOptions64C(
    val navController: NavHostController,
): Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        // NavPopUpTo64C marks this pop inclusive, so the start destination itself goes too.
        builder.popUpTo(
            navController.graph.startDestinationId,
            NavPopUpTo64C
        )
        builder.launchSingleTop = true
    }
}
