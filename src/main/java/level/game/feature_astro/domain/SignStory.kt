/*
 * Holds a sign's story: title, icon, description, sign, subtitle and a single data string.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson fills iconImage from the JSON key icon_image; unlike SignInformation, data here is one
 * string, not a list.
 */
@Serializable
data class SignStory(
    val title: String,
    @SerializedName("icon_image")
    val iconImage: String,
    val description: String,
    val sign: String,
    val subtitle: String,
    val data: String
)
