/*
 * Gson model holding meditation series and single activities, the latter read from the JSON key
 * "activity".
 */
package level.game.feature_mind.data

import com.google.gson.annotations.SerializedName

import level.game.level_core.domain.ActivityResponse

data class AllMeditations(
    val id: Int, val series: List<ActivityResponse>? = emptyList(),
    @SerializedName(value = "activity")
    val individuals: List<ActivityResponse>? = emptyList()
)
