package level.game

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import level.game.event.HomeScreenState

/**
 * MainScaffoldContent's effect keyed on the signed-in user: each new user brings the plan, user type
 * and auto-renew flags of LevelContext in line with the user's subscription.
 */
class UserChangedEffect(
    private val homeState: State<HomeScreenState>,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncSubscriptionState(homeState, activity)
    }
}
