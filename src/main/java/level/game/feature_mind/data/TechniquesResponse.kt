/*
 * Lists one technique's activities; the description comes from the technique_description key and
 * may be null.
 */
package level.game.feature_mind.data

import com.google.gson.annotations.SerializedName

import level.game.level_core.domain.ActivityResponse

data class TechniquesResponse(
    val id: Int = 0,
    val data: List<ActivityResponse>,
    @SerializedName("technique_description") val description: String? = ""
)
