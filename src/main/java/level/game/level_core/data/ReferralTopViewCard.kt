/*
 * Holds the three text lines and image URL of one top-view card, each defaulting to an empty
 * string when its key is missing.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class ReferralTopViewCard(
    val title: String = "",
    @SerializedName("middle_text")
    val middleText: String = "",
    @SerializedName("bottom_text")
    val bottomText: String = "",
    @SerializedName("img_url")
    val imgUrl: String = ""
)
