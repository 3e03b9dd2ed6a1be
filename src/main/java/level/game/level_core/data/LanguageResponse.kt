package level.game.level_core.data

import com.google.gson.annotations.SerializedName

/**
 * Language entry whose activityCount is read from the JSON key activity_count.
 */
data class LanguageResponse(
    val id: String,
    val title: String,
    val name: String,
    val letter: String,
    @SerializedName("activity_count")
    val activityCount: Int
)
