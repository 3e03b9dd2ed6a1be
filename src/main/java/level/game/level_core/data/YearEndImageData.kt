/*
 * Describes one image entry in a year-end page's img_data list: image URL, blur toggle and colour,
 * and caption text.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class YearEndImageData(
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("toggle_blur")
    val toggleBlur: Boolean,
    @SerializedName("blur_color")
    val blurColor: String,
    @SerializedName("text")
    val text: String
)
