/*
 * Carries one astrological reading from JSON, with Gson mapping the snake_case keys user_data and
 * rashi_data onto these camelCase properties.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only rashiData is nullable and defaults to null; every other property is non-null with no
 * default.
 */
@Serializable
data class AstrologicalData(
    @SerializedName("user_data")
    val userData: UserData,
    val opportunities: List<String>,
    val challenges: List<String>,
    val bubbles: List<Bubble>,
    val mantra: String,
    @SerializedName("rashi_data")
    val rashiData: RashiData? = null
)
