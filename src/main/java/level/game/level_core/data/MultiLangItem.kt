package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Links a series id and an activity id to a language. Gson reads the snake_case keys, while
 * kotlinx.serialization uses the property names.
 */
@Serializable
data class MultiLangItem (
    @SerializedName("series_id") val seriesId: Int,
    @SerializedName("activity_id") val activityId: Int,
    @SerializedName("language") val language: String,
)
