/*
 * Splits a tag's recommendations into series and single activities; Gson fills singleMeditations
 * from the "activities" key.
 */
package level.game.feature_mind.data

import com.google.gson.annotations.SerializedName

import level.game.level_core.domain.ActivityResponse

data class SingleTagRecommendation(
    @SerializedName("series")val series: List<ActivityResponse>,
    @SerializedName("activities")val singleMeditations: List<ActivityResponse>
)
