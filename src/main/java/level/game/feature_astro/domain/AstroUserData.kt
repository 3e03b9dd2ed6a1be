/*
 * Holds a user's astrology profile, with every birth detail, place and coordinate kept as a
 * string.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * When title or moonSign is missing, it defaults to an empty string, and Gson reads the moon_sign
 * key into moonSign.
 */
@Serializable
data class AstroUserData(
    val name: String,
    val sign: String,
    val birthday: String,
    val time: String,
    val location: String,
    val longitude: String,
    val latitude: String,
    val title: String = "",
    @SerializedName("moon_sign") val moonSign: String = ""
)
