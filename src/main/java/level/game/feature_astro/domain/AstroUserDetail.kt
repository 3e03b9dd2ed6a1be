/*
 * Holds an astro user's name, birth date, time and place, plus sun, moon and ascendant signs, all
 * as plain strings.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty, so absent keys still deserialize.
 */
@Serializable
data class AstroUserDetail(
    val name: String = "",
    val dob: String = "",
    val tob: String = "",
    val location: String = "",
    @SerializedName("sun_sign") val sunSign: String = "",
    @SerializedName("moon_sign") val moonSign: String = "",
    @SerializedName("ascendant_sign") val ascendantSign: String = "",
)
