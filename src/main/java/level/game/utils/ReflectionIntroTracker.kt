/*
 * Logs which entry point led to the year-end reflection intro, then requests its data for the
 * screen's goal and sub-goal.
 */
package level.game.utils

import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

class ReflectionIntroTracker(
    private val screen: Screens.YearEndReflectionScreen,
    private val eventHelper: EventHelper,
    private val todayViewModel: TodayViewModel
) {
    /**
     * Records the page visit by source of entry, then loads the year-end reflection data.
     */
    suspend operator fun invoke() {
        val cameFrom = screen.imFrom
        // Any other imFrom value, including the Today banner path, is logged with the
        // three-argument form that names Today Banner.
        if (cameFrom == "Reflection Intro Bottom Sheet") {
            eventHelper.pageVisitEvent("Reflection Intro", "Reflection Intro Bottom Sheet")
        } else {
            eventHelper.pageVisitEvent("Reflection Intro", "Today", "Today Banner")
        }
        todayViewModel.getYearEndReflectionData(
            screen.goal,
            screen.subGoal
        )
    }
}
