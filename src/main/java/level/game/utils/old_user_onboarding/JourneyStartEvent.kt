/*
 * Logs analytics when a journey is started from sub-goal selection. It resolves the selected
 * goal's title and sub-goal's subtitle, then records a Start Journey click followed by a Journey
 * Loading page visit, both tagged with those names.
 */
package level.game.utils.old_user_onboarding

import level.game.event.HomeScreenState
import level.game.level_core.data.EventHelper

fun journeyStartEvent(
    eventHelper: EventHelper,
    state: HomeScreenState
) {
    val title =
        state.journeyGoals?.data?.find { it.goalId == state.selectedGoal }?.title ?: ""
    // This is empty when the goal is missing, it has no sub-goals, or none matches
    // selectedSubGoal.
    val subTitle = state.journeyGoals?.data?.find { it.goalId == state.selectedGoal }?.subGoals?.find {
        it.subGoalId == state.selectedSubGoal
    }?.subTitle ?: ""
    eventHelper.buttonClickedEvent(
        buttonName = "Start Journey",
        imFrom = "SubGoal Selection",
        subSection = title,
        extras = mapOf(
            "goal" to title,
            "subGoal" to subTitle
        )
    )
    eventHelper.pageVisitEvent(
        pageName = "Journey Loading",
        imFrom = "SubGoal Selection",
        subSection = title,
        extras = mapOf(
            "goal" to title,
            "subGoal" to subTitle
        )
    )
}
