package level.game

import kotlinx.coroutines.CoroutineScope

/**
 * The read value is discarded; any effect comes from reading the property.
 */
internal class HomeRefreshJob(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only resolves the home view model.
        activity.homeViewModel
    }
}
