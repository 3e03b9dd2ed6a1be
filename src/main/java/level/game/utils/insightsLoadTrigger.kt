/*
 * Runs the insights screen's first-entry setup once. It picks the tab from the navigation
 * arguments, asks the performance view model for league data and then insights, and then sets the
 * shared flag so that later calls do nothing.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import level.game.feature_performance.events.PerformanceEvents
import level.game.feature_performance.events.PerformanceState
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.level_core.constants.Screens

/**
 * Selects the matching insights tab and loads league data and insights on first entry.
 */
suspend fun insightsLoadTrigger(
    insightsParent: Screens.InsightsParent,
    performanceViewModel: PerformanceViewModel,
    isLoadTrigger: MutableState<Boolean>,
    performanceState: State<PerformanceState>
) {
    if (!isLoadTrigger.value) {
        if (insightsParent.goToMyActivity || insightsParent.showCalendar) {
            // A request for either my-activity or the calendar selects tab 1, and anything else
            // selects tab 0. The tab is written directly into the current state object.
            performanceState.value.selectedTab = 1
        } else {
            performanceState.value.selectedTab = 0
        }
        performanceViewModel.onEvent(PerformanceEvents.LoadLeagueData)
        performanceViewModel.onEvent(PerformanceEvents.LoadInsights)
        // The flag is set only after both events have been sent.
        isLoadTrigger.value = true
    }
}
