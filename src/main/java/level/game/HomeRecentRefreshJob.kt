/*
 * Asks the home view model for appreciation data when run; the scope is ignored.
 */
package level.game

import kotlinx.coroutines.CoroutineScope

internal class HomeRecentRefreshJob(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.homeViewModel.getAppreciationData()
    }
}
