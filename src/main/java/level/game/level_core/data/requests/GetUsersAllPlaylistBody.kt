/*
 * Gson request body that carries only the activity type, under the activity_type key.
 */
package level.game.level_core.data.requests

import com.google.gson.annotations.SerializedName

data class GetUsersAllPlaylistBody(
    @SerializedName("activity_type")
    val activityType: String
)
