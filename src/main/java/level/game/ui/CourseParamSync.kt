/*
 * Pairs the selected goal with the app open count, waits for 1500 ms of quiet, then clears the
 * journey goals and the stored ad param.
 */
package level.game.ui

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.courseParamSync() {

    val goalFlow = selectedCourseParam()
    val appOpenFlow = appOpenCount()
    combine(goalFlow, appOpenFlow) { goal, appOpenCount ->
        "$goal,$appOpenCount"
    }.debounce(1500).collect { value ->
        val (goal, appOpenCount) = value.split(",").let {
            it.getOrNull(0) to (it.getOrNull(1)?.toIntOrNull() ?: 0)
        }
        // For example, goal "x" with count 3 clears, while count 2 keeps it.
        if (goal.isNullOrEmpty() || appOpenCount >= 3) {
            screenStateFlow.update {
                it.copy(
                    journeyGoals = null
                )
            }
            dataPreferencesManager.courseAdParam = ""
        }
    }
}
