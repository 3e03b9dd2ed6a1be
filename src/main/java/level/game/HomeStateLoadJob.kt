/*
 * Reads the user streak from the home screen state as it stands at run time and passes it to the
 * hall of fame load.
 */
package level.game

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import level.game.event.HomeScreenState

internal class HomeStateLoadJob(
    private val activity: MainActivity,
    private val state: State<HomeScreenState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userStreak = state.value.userStreak
        activity.homeViewModel.getHallOfFameData(userStreak)
    }
}
