/*
 * Holds one explore item read by Gson: snake_case keys map to the fields, isNew uses its own name,
 * and missing keys keep the defaults.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class ExploreDynamicItemData(
    @SerializedName("activity_type")
    val activityType: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("position")
    val position: Int = 0,
    val isNew: Int = 0
)
