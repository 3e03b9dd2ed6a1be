/*
 * Holds one festival entry parsed by Gson, whose @SerializedName annotations map the JSON's
 * snake_case keys onto camelCase properties. The nested journeyData object stays null when the
 * payload has none.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these defaults, such as empty strings, 0.0 or false.
 */
data class FestivalData(
    val id : Int = 0,
    @SerializedName("festival_date")
    val festivalDate : String = "",
    @SerializedName("section_title")
    val sectionTitle : String = "",
    @SerializedName("top_text")
    val topText : String = "",
    val title : String = "",
    val subtitle : String = "",
    @SerializedName("btn_text")
    val btnText : String = "",
    @SerializedName("dot_color")
    val dotColor : String = "",
    @SerializedName("bg_image")
    val bgImage : String = "",
    @SerializedName("icon_image")
    val iconImage : String = "",
    val color : String = "",
    @SerializedName("text_width_percentage")
    val textWidthPercentage : Double = 0.0,
    @SerializedName("is_icon_gif")
    val isIconGIF : Boolean = false,
    @SerializedName("is_journey")
    val isJourney : Boolean = false,
    @SerializedName("show_shadow")
    val showShadow : Boolean = false,
    @SerializedName("journey_data")
    val journeyData : JourneyData? = null
)
