/*
 * Response holding a list of ActivityResponse entries with total and completed activity counts,
 * read from snake_case JSON keys.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

data class RecoveryResponse(
    val id: Int = 0,
    val message: String = "",
    val data: List<ActivityResponse> = emptyList(),
    @SerializedName("total_activities") val totalActivities: Int = 0,
    @SerializedName("completed_activities") val completedActivities: Int = 0
)
