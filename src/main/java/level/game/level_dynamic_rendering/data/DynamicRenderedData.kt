/*
 * One render entry with an index and a variant; Gson maps the JSON key index_id onto indexId.
 */
package level.game.level_dynamic_rendering.data

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class DynamicRenderedData(
    val render: String = "",
    @SerializedName("index_id")
    val indexId: Int = 0,
    val variant: Int = 0
)
