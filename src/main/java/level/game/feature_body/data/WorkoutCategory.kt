/*
 * Groups a list of WorkoutCategoryItem entries under one integer id.
 */
package level.game.feature_body.data

data class WorkoutCategory(
    val id: Int,
    val data: List<WorkoutCategoryItem>
)
