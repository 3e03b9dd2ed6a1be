package level.game.level_core.data

import com.google.gson.annotations.SerializedName

// Data class for individual search items
data class RecentSearchItem(
    @SerializedName("id")
    val searchId: Int = 0,

    @SerializedName("activity_type")
    val activityType: Int = 0,

    @SerializedName("text")
    val text: String = "",

    val imageUrl: String = ""
)
