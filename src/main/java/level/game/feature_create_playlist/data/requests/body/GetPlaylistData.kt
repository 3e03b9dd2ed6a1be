/*
 * Request body that carries only the activity type, serialized as activity_type.
 */
package level.game.feature_create_playlist.data.requests.body

import com.google.gson.annotations.SerializedName

data class GetPlaylistData(

    @SerializedName("activity_type")
    val activityType: String
)
