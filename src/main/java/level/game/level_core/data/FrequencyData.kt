/*
 * Completion and app-open counts for one date; every field is nullable and has no default.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class FrequencyData(
        val date: String?,
        @SerializedName("completed_frequency") val completedFrequency : Int?,
        @SerializedName("app_open_frequency") val appOpenFrequency : Int?
)
