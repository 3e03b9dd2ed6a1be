/*
 * Pairs display text with an image URL, read from keys text and img_url.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class YearEndBenefitItem(
    @SerializedName("text") val text: String,
    @SerializedName("img_url") val imgUrl: String
)
