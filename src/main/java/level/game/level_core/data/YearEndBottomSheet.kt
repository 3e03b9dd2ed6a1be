/*
 * Holds the bottom-sheet text, image, blur and button settings of a year-end reflection response,
 * which Gson maps from the snake_case JSON keys. Gson fills fields reflectively, so a missing key
 * can leave a non-null field null.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class YearEndBottomSheet(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("isSeen")
    val isSeen: Boolean,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("toggle_blur")
    val toggleBlur: Boolean,
    @SerializedName("title_txt_primary")
    val titleTxtPrimary: String,
    @SerializedName("title_txt_secondary")
    val titleTxtSecondary: String,
    @SerializedName("blur_color")
    val blurColor: String,
    @SerializedName("btn_text")
    val btnText: String
)
