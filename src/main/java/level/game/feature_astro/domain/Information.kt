/*
 * Groups moon, sun and ascendant sign details; Gson reads the snake_case keys, while kotlinx
 * serialization uses the property names.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Information(
    @SerializedName("moon_sign") val moonSign: SignInformation,
    @SerializedName("sun_sign") val sunSign: SignInformation,
    @SerializedName("ascendant_sign") val ascendantSign: SignInformation,
)
