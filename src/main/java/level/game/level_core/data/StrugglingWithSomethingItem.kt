/*
 * Gson model for one list entry, mapping JSON "name" to title and "thumbnail_url" to imageUrl.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class StrugglingWithSomethingItem(
    @SerializedName("name")
    val title: String = "",
    @SerializedName("thumbnail_url")
    val imageUrl:String = "",
    @SerializedName("activity_type")
    val activityType: Int = 0
)
