/*
 * Holds one group of activities under a category label, plus its numeric activity type.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

/**
 * Marked for kotlinx serialization, while the Gson annotation maps activityType to the
 * "activity_type" key.
 */
@Serializable
data class RecommendationCategory(
    val category: String,

    @SerializedName("activity_type")
    val activityType: Int,

    val data: List<ActivityResponse>,

    )
