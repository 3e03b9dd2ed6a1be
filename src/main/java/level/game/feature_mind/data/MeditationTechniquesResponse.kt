/*
 * Wraps a titled list of techniques read from the JSON key statictechniquesList; title defaults to
 * empty.
 */
package level.game.feature_mind.data

import com.google.gson.annotations.SerializedName

data class MeditationTechniquesResponse(
    val title: String= "",
    @SerializedName("statictechniquesList")
    val techniques: List<MeditationTechniques>
)
