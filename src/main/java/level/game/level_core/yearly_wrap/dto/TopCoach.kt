/*
 * Gson model of one top coach, with image, frequency and display colors.
 */
package level.game.level_core.yearly_wrap.dto

import com.google.gson.annotations.SerializedName

/**
 * gradientColors holds several color strings, while textColor and textBg hold one each.
 */
data class TopCoach(
    @SerializedName("coach_name")
    val coachName: String,
    @SerializedName("thumbnail_new_url")
    val imageUrl: String,
    @SerializedName("frequency")
    val frequency: Int,
    @SerializedName("gradient_colors")
    val gradientColors: List<String>,
    @SerializedName("text_color")
    val textColor: String,
    @SerializedName("text_bg")
    val textBg: String
)
