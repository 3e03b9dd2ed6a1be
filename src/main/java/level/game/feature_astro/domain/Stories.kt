/*
 * Holds the sun, moon and rising sign stories together with the birth chart as one serializable
 * value.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson maps the snake_case JSON keys to these properties through SerializedName.
 */
@Serializable
data class Stories(
    @SerializedName("sun_sign")
    val sunSign: SignStory,
    @SerializedName("moon_sign")
    val moonSign: SignStory,
    @SerializedName("rising_sign")
    val risingSign: SignStory,
    @SerializedName("birth_chart")
    val birthChart: BirthChart,
)
