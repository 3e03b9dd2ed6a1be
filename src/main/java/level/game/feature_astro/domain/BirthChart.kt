/*
 * Holds a birth chart's text, sign and chart image, and Gson reads the image from the chart_image
 * key.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class BirthChart(
    val title: String,
    val description: String,
    val sign: String,
    @SerializedName("chart_image") val chartImage: String,
)
