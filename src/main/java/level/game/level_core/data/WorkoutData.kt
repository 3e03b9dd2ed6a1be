/*
 * Holds a serializable workout record: an integer id, its WorkoutResponse payload under the "data"
 * key, and an optional SuperSoulProduct that stays null when not supplied.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkoutData(
    @SerialName("id")
    val id: Int,
    @SerialName("data")
    val data: WorkoutResponse,
    @SerializedName("supersoul_product")
    val supersoulProduct: SuperSoulProduct? = null
)
