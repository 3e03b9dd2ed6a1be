/*
 * Holds a title, description and image URL, read from img_url in JSON.
 */
package level.game.feature_personal_coach.data.models

import com.google.gson.annotations.SerializedName

data class CoachTodayObject(
    val title: String,
    val description: String,
    @SerializedName("img_url") val imgUrl: String,
)
