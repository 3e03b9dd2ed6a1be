/*
 * Sends the week stored in weekRef as the goal-time week only when it is positive and differs from
 * selectedTargetWeek, so zero, negative and repeated values emit nothing.
 */
package level.game.feature_body.presentation.screens

import kotlin.jvm.internal.Ref
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.states.WorkoutPlannerState

internal class GoalTimeWeekEffect(
    private val weekRef: Ref.IntRef,
    private val plannerState: WorkoutPlannerState,
    private val onEvent: (BodySectionEvents) -> Unit,
) {
    fun execute() {
        val week = weekRef.element
        if(week > 0 && plannerState.selectedTargetWeek != week) {
            onEvent(BodySectionEvents.WorkoutPlannerGoalTimeWeekSelected(week))
        }
    }
}
