/*
 * Wraps a serializable playlist of WorkoutPlayListDetails entries tagged by a type string.
 */
package level.game.level_core.data

import kotlinx.serialization.Serializable

@Serializable
data class WorkoutPlayListData(
    val data: List<WorkoutPlayListDetails>,
    val type: String
)
