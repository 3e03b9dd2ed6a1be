/*
 * Holds one activity entry with a title and count; the snake_case key names apply only when Gson
 * parses it.
 */
package level.game.level_core.yearly_wrap.dto

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class ActivityInfo(
    @SerializedName("activity_done")
    val activityDone: String,

    @SerializedName("activity_type")
    val activityType : Int,
    val title: String,
    val count: Int,
)
