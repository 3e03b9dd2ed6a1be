/*
 * Parsed image-upload response; Gson fills imgUrl from the JSON field image_url.
 */
package level.game.feature_profile.domain

import com.google.gson.annotations.SerializedName

data class ProfileImageUpdateResponse(
    val id: Int,
    val message : String,
    @SerializedName("image_url")
    val imgUrl :String
)
