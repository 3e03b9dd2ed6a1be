/*
 * Maps one appreciation entry, with viewed and completed states held as Int values.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * SerializedName only affects Gson, so kotlinx serialization reads this id from appreciationId.
 */
@Serializable
data class AppreciationResponse(
    @SerializedName("appreciation_id") val appreciationId: Int,
    val isViewed: Int,
    val isCompleted: Int,
)
