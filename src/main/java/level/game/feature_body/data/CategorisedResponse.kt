/*
 * One workout category with its cover and activities; only the cover key is renamed.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

data class CategorisedResponse(
    val category: String,
    @SerializedName("category_cover")
    val categoryCover: String,
    val activities: List<ActivityResponse>
)
