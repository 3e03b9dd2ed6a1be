package level.game.utils

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of the coach-details openers in ScreenNavigator.kt: when a coach details
 * entry is already on the back stack, it is popped (inclusive) so the new coach details replaces
 * it instead of stacking. [kind] only tells the call sites apart; every kind does the same.
 */
class DrawerCloseAction(
    private val entry: NavBackStackEntry?,
    private val kind: Int,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        if (entry != null) {
            builder.popUpTo(entry.destination.id) { inclusive = true }
        }
    }
}
