/*
 * Models one decoded response: user data, summary, chart image, stories and information have no
 * defaults, while blog, the two lists, bubbles and mantra do.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The snake_case keys come from Gson's SerializedName, which kotlinx.serialization does not read;
 * bubbles is the only field that can be reassigned.
 */
@Serializable
data class AstroResponse(
    @SerializedName("user_data")
    val userData: AstroUserData,
    val summary: String,
    @SerializedName("chart_image")
    val chartImage: String,
    val stories: Stories,
    val information: Information,
    val blog: Blog? = null,
    val opportunities: List<String> = emptyList(),
    val challenges: List<String> = emptyList(),
    var bubbles: List<Bubble> = emptyList(),
    val mantra: String = ""
)
