/*
 * Serializable free-trial data: nullable days and showToday, defaulting to 3 and true.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class FreeTrialDaysResponse(
    val days: Int?      = 3,
    @SerializedName("show_today")
    val showToday: Boolean? = true,

)
