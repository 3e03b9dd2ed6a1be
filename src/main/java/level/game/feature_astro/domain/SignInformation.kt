/*
 * Holds one sign's name, image link, description, list of SignInfoData entries and footer text.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson fills imageUrl from the JSON key image_url; the other fields match their JSON keys by name.
 */
@Serializable
data class SignInformation(
    val name: String,
    @SerializedName("image_url")
    val imageUrl: String,
    val description: String,
    val data: List<SignInfoData>,
    val footer: String
)
