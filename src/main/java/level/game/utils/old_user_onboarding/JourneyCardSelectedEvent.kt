/*
 * Logs analytics when a journey card is chosen. It looks up the selected goal's title and the
 * selected sub-goal's subtitle in state, then records a button click followed by a SubGoal
 * Selection page visit, both with the same section and extras.
 */
package level.game.utils.old_user_onboarding

import level.game.event.HomeScreenState
import level.game.level_core.data.EventHelper

fun journeyCardSelectedEvent(
    eventHelper: EventHelper,
    state: HomeScreenState
) {
    // This is an empty string when the goals, their data or a goal with the selected id is absent.
    val title =
        state.journeyGoals?.data?.find { it.goalId == state.selectedGoal }?.title ?: ""
    val subTitle = state.journeyGoals?.data?.find { it.goalId == state.selectedGoal }?.subGoals?.find {
        it.subGoalId == state.selectedSubGoal
    }?.subTitle ?: ""
    eventHelper.buttonClickedEvent(
        buttonName = "Journey Card",
        imFrom = "Journey Selection",
        subSection = title,
        extras = mapOf(
            "goal" to title,
            "subGoal" to subTitle
        )
    )
    eventHelper.pageVisitEvent(
        pageName = "SubGoal Selection",
        imFrom = "Journey Selection",
        subSection = title,
        extras = mapOf(
            "goal" to title,
            "subGoal" to subTitle
        )
    )
}
