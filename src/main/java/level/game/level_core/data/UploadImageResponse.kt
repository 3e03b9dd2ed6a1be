/*
 * Gson model of the upload reply, carrying both its url and link fields.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class UploadImageResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("link")
    val link: String
)
