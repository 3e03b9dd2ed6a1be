/*
 * Wraps a single image address that Gson reads from "image_url".
 */
package level.game.level_core.yearly_wrap.dto

import com.google.gson.annotations.SerializedName

data class ImageUrl(
    @SerializedName("image_url")
    val image: String
)
