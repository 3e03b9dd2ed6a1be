/*
 * Brings selectedTargetDays in line with the stored canWorkout string, preferring edited values
 * over answers. The string is a comma list of day numbers 1 to 7 for Monday to Sunday, and entries
 * that are unparsable or out of range are dropped. Each differing day is sent as a toggle event,
 * so the state's handling of toggles is what makes the two sets match.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.data.Days
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.states.WorkoutPlannerState

internal class DaysSelectionEffect(
    private val plannerState: WorkoutPlannerState,
    private val onEvent: (BodySectionEvents) -> Unit,
) {
    fun execute() {
        val currentCanWorkout = plannerState.editedValues?.canWorkout ?: plannerState.answers.canWorkout
        val currentSelectedDays = plannerState.selectedTargetDays
        if (currentCanWorkout.isNullOrEmpty()) return
        
        // For example, "1, 3,x" gives [1, 3], which is Monday and Wednesday.
        val workoutDayIndexes = currentCanWorkout.split(",").mapNotNull { it.trim().toIntOrNull() }
        val workoutDayList = workoutDayIndexes.mapNotNull { dayIndex ->
            when (dayIndex) {
                1 -> Days.MONDAY
                2 -> Days.TUESDAY
                3 -> Days.WEDNESDAY
                4 -> Days.THURSDAY
                5 -> Days.FRIDAY
                6 -> Days.SATURDAY
                7 -> Days.SUNDAY
                else -> null
            }
        }
        val workoutDays = workoutDayList.toSet()
        // Equal sets emit nothing, so a run after the state has caught up sends no toggles.
        if (workoutDays == currentSelectedDays.toSet()) return
        
        // Toggle selected days missing from the saved schedule, then saved days not yet selected
        (currentSelectedDays - workoutDays).forEach { day ->
            onEvent(BodySectionEvents.WorkoutPlannerDayToggled(day))
        }
        (workoutDays - currentSelectedDays).forEach { day ->
            onEvent(BodySectionEvents.WorkoutPlannerDayToggled(day))
        }
    }
}
