/*
 * Models one journey day from the server, with its position flags, access and completion status,
 * and its activities under the JSON key data.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson uses the SerializedName keys, but kotlinx.serialization ignores that annotation and uses
 * property names, so journeyId and activities map to different keys under each library.
 */
@Serializable
data class Day(
    @SerializedName("id") val id: Int,
    @SerializedName("journey") val journeyId: Int,
    @SerializedName("title") val title: String = "",
    @SerializedName("subtitle") val subtitle: String = "",
    @SerializedName("sub_goal") val subGoal: Int,
    @SerializedName("day") val day: Int,
    @SerializedName("completed") val completed: Boolean,
    @SerializedName("is_first") val isFirst: Boolean,
    @SerializedName("is_last") val isLast: Boolean,
    @SerializedName("accessible") val accessible: Boolean,
    @SerializedName("is_current") val isCurrent: Boolean,
    @SerializedName("data") val activities: List<ActivityResponse>
)
