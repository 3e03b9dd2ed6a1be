/*
 * Carries a title with moon and sun signs, mapped from snake_case JSON keys by Gson.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserData(
    val title: String,
    @SerializedName("moon_sign")
    val moonSign: String,
    @SerializedName("sun_sign")
    val sunSign: String = ""
)
