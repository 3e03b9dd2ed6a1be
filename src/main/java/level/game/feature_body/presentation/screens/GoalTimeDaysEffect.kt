/*
 * Syncs selectedTargetDays with the canWorkout day list, taken from edited values or else from
 * answers, by emitting one WorkoutPlannerDayToggled for each day that is in only one of the two
 * sets. Days are numbered 1 to 7 starting from Monday, and other numbers or non-numeric entries
 * are skipped.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.data.Days
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.states.WorkoutPlannerState

internal class GoalTimeDaysEffect(
    private val plannerState: WorkoutPlannerState,
    private val onEvent: (BodySectionEvents) -> Unit,
) {
    fun execute() {
        val currentCanWorkout = plannerState.editedValues?.canWorkout ?: plannerState.answers.canWorkout
        val currentSelectedDays = plannerState.selectedTargetDays
        // A null or empty day list leaves the selection untouched.
        if (currentCanWorkout.isNullOrEmpty()) return
        // For example, "2,7" gives Tuesday and Sunday; with Tuesday and Friday selected, Friday
        // gets a toggle event first and then Sunday.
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
