/*
 * One search category with its activities and an optional super soul product; the snake_case key
 * name applies only under Gson.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

@Serializable
data class SearchResponse(
    val category:String,
    val id:String,
    val data: List<ActivityResponse>,
    @SerializedName("super_soul_product")
    val superSoulProduct: SuperSoulProduct? = null
)
