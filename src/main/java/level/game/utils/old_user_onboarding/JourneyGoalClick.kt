/*
 * Click handler that sends a goal-clicked event for its goal, then switches the customise screen
 * to 2, in that order.
 */
package level.game.utils.old_user_onboarding

import level.game.event.HomeScreenEvents
import level.game.level_core.domain.Goal

class JourneyGoalClick(
    private val onEvent: (HomeScreenEvents) -> Unit,
    private val goal: Goal
) : () -> Unit {
    override fun invoke() {
        onEvent(HomeScreenEvents.OnGoalClicked(goal.goalId))
        onEvent(HomeScreenEvents.OnCustomiseScreenChange(2))
    }
}
