/*
 * An insights reply: id, InsightData, and an optional SuperSoulProduct mapped from the
 * supersoul_product key, null by default.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.data.SuperSoulProduct

@Serializable
data class InsightsResponse(
    val id: Int,
    val data: InsightData,
    @SerializedName("supersoul_product")
    val superSoulProduct: SuperSoulProduct? = null
)
