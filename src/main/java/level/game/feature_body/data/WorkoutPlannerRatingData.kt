/*
 * Gson model of one rating question, with an id, a title, its option strings and an optional
 * subtitle that defaults to null.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutPlannerRatingData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("options")
    val options: List<String>,
    @SerializedName("subtitle")
    val subtitle: String? = null
)
