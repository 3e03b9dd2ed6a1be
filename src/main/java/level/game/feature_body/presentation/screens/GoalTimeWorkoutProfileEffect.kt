/*
 * Requests plan data through WorkoutPlannerLoadGetData only when pageTitle is exactly "Workout
 * Profile"; any other title does nothing.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.presentation.BodySectionEvents

internal class GoalTimeWorkoutProfileEffect(
    private val pageTitle: String,
    private val onEvent: (BodySectionEvents) -> Unit,
) {
    fun execute() {
        when(pageTitle) {
            "Workout Profile" -> {
                onEvent(BodySectionEvents.WorkoutPlannerLoadGetData)
            }
        }
    }
}
