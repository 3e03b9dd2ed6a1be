/*
 * Holds one meditation technique parsed from JSON, reading thumbnailUrl from the key thumbNailUrl.
 */
package level.game.feature_mind.data

import com.google.gson.annotations.SerializedName

data class MeditationTechniques(
    val id: Int,
    val name: String,
    @SerializedName("thumbNailUrl")
    val thumbnailUrl: String,
    val description: String
)
