/*
 * Wraps one activity with its id and an optional product, which defaults to null.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

/**
 * kotlinx would read supersoulProduct, not the Gson key.
 */
@Serializable
data class SingleActivityDetails(
	val id: Int,
	val data: ActivityResponse,
	@SerializedName("supersoul_product")
	val supersoulProduct: SuperSoulProduct? = null
)
