/*
 * Holds one person's birth details and their sun, moon and ascendant signs, all as plain strings.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserObject(
    val name: String,
    @SerializedName("date_of_birth")
    val dateOfBirth: String,
    @SerializedName("time_of_birth")
    val timeOfBirth: String,
    @SerializedName("place_of_birth")
    val placeOfBirth: String,
    @SerializedName("sun_sign")
    val sunSign: String,
    @SerializedName("moon_sign")
    val moonSign: String,
    @SerializedName("ascendant_sign")
    val ascendantSign: String
)
