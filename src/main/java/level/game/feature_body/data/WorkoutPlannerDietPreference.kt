/*
 * Describes one page of diet preference choices; every field is nullable, so callers must handle a
 * missing page, title or options.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutPlannerDietPreference(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("options") val options: List<DietPreferenceOption>? = null
)
