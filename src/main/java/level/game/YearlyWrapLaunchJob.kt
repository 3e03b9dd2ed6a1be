/*
 * Refreshes the home view model's logged-in state and, only when that returns true, calls
 * callAppActivity with a ContextLauncher built from the five view models and with a
 * HomeStateLoadLauncher. The coroutine scope this job runs in is passed on to
 * HomeStateLoadLauncher together with the home screen state.
 */
package level.game

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import level.game.event.HomeScreenState
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.yearly_wrap.YearlyWrapViewModel

internal class YearlyWrapLaunchJob(
    private val activity: MainActivity,
    private val yearlyWrapViewModel: YearlyWrapViewModel,
    private val performanceViewModel: PerformanceViewModel,
    private val todayViewModel: TodayViewModel,
    private val bodySectionViewModel: BodySectionViewModel,
    private val meditationViewModel: MeditationViewModel,
    private val state: State<HomeScreenState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On a false result neither launcher is built and callAppActivity is not called.
        if (activity.homeViewModel.refreshLoggedInState()) {
            activity.homeViewModel.callAppActivity(activity, ContextLauncher(activity, yearlyWrapViewModel, performanceViewModel, todayViewModel, bodySectionViewModel, meditationViewModel),
                HomeStateLoadLauncher(scope, activity, state)
                )
        }
    }
}
