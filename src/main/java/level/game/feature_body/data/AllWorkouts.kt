/*
 * Pairs a category label with its workouts for each getAllWorkouts entry.
 */
package level.game.feature_body.data

import level.game.level_core.domain.ActivityResponse

data class AllWorkouts(
    val workouts: List<ActivityResponse>,
    val category: String
)
