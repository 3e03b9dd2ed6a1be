/*
 * Reacts to a change in the streak count held by levelContext, using displayedStreak as the last
 * value acted on, so repeated calls with an unchanged count do nothing. On a change it stores the
 * new count, enqueues the streak widget and product health workers, then starts one coroutine in
 * the given scope that fans out child coroutines refreshing and observing the various view models.
 * The pending-refresh flag in levelContext is cleared from inside that coroutine.
 */
package level.game

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_streak_widget.data.StreakWidgetWorker
import level.game.feature_today.data.ProductHealthWorker
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.yearly_wrap.YearlyWrapViewModel

class MainActivityStreakSync(
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val displayedStreak: MutableIntState,
    private val bodySectionViewModel: BodySectionViewModel,
    private val performanceViewModel: PerformanceViewModel,
    private val meditationViewModel: MeditationViewModel,
    private val sleepViewModel: SleepViewModel,
    private val todayViewModel: TodayViewModel,
    private val yearlyWrapViewModel: YearlyWrapViewModel,
    private val streakState: State<Int>,
) {
    fun run() {
        // Example: streak 5 with displayed 5 returns at once; streak 6 sets displayed to 6 before
        // any other step, so another call with 6 exits here.
        if (activity.levelContext.streakCount.value == displayedStreak.intValue) return
        displayedStreak.intValue = activity.levelContext.streakCount.value
        // Both workers are enqueued synchronously on every detected change, before any coroutine
        // work starts.
        StreakWidgetWorker.enqueue(activity, true)
        ProductHealthWorker.enqueue(activity, true)
        // Each inner launch is a child of this coroutine and runs concurrently with the others;
        // the outer body does not wait for them.
        scope.launch {
            launch { syncMainStatus(activity) }
            launch { refreshBodySection(bodySectionViewModel) }
            launch { observeBodySection(bodySectionViewModel) }
            launch { observePerformance(performanceViewModel) }
            launch { activity.homeViewModel.refreshHome() }
            launch { activity.homeViewModel.javaClass }
            launch { meditationViewModel.updateContinuePlayingSection() }
            launch { sleepViewModel.onEvent(SleepEvents.LoadRecentlyPlayedSleep) }
            launch { todayViewModel.refreshRecentData() }
            launch { observeResumeState(activity, yearlyWrapViewModel, performanceViewModel, todayViewModel, bodySectionViewModel, meditationViewModel, streakState) }
            launch { finishLoading(activity) }
            // Runs right after the children are launched, not after they finish, so the flag is
            // cleared while those refreshes may still be in progress.
            activity.levelContext.setRefreshPending(false)
        }
    }
}
