/*
 * Gson model of one category row with its activity totals, the count of distinct activities
 * completed and a thumbnail link.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

/**
 * completedActivities is read from distinct_activity_count, and totalXp arrives as text.
 */
data class ContinuedCategory(
    @SerializedName("category")
    val category: String,

    @SerializedName("total_activities")
    val totalActivities: Int,

    @SerializedName("total_xp")
    val totalXp: String,

    @SerializedName("distinct_activity_count")
    val completedActivities: Int,

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = ""
)
