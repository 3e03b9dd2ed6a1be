/*
 * Bundles a series' own activity record, its member activities, an id and an optional product.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

@Serializable
data class SeriesItems(
	val seriesDetails: ActivityResponse,
	val data: List<ActivityResponse>,
	val id: Int,
	@SerializedName("supersoul_product")
	val supersoulProduct: SuperSoulProduct? = null
)
