/*
 * Holds one workout playlist entry parsed from JSON, where Gson maps the snake_case keys to these
 * camelCase properties.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The id, name and type fields have no annotation, so Gson matches them by their property names.
 */
@Serializable
data class WorkoutPlayListDetails(
    @SerializedName("at_time")
    val atTime: String,
    @SerializedName("content_url")
    val contentUrl: String,
    @SerializedName("description")
    val description: String,
    val id: Int,
    val name: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    val type: String,
    @SerializedName("workout_id")
    val workoutId: String,
)
