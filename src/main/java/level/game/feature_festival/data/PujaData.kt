/*
 * Describes a titled card with button text, colours, images and a list of activities.
 * SerializedName maps the snake_case JSON keys onto the camelCase fields.
 */
package level.game.feature_festival.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

/**
 * Every field has a default, so a missing key leaves an empty string or an empty list.
 */
@Serializable
data class PujaData(
    val title: String = "",
    @SerializedName("btn_text")
    val btnText: String = "",
    @SerializedName("title_color")
    val titleColor: String  = "",
    @SerializedName("btn_color")
    val btnColor: String  = "",
    @SerializedName("btn_text_color")
    val btnTextColor: String = "",
    @SerializedName("bg_image")
    val bgImage: String  = "",
    @SerializedName("icon_image")
    val iconImage: String  = "",
    val data: List<ActivityResponse> = emptyList()
)
