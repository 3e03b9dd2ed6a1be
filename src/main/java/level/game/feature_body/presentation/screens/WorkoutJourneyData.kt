/*
 * Summarizes overall progress as weight lost, the kind of weight change as text, and a workout
 * count.
 */
package level.game.feature_body.presentation.screens

data class WorkoutJourneyData(
    val weightLost: Double,
    val weightChangeType: String,
    val workoutCount: Int,
)
