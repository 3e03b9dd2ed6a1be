/*
 * Holds the title, subtitle and button text of the year-end pages, with lists of image entries and
 * benefits. Gson leaves a list null rather than empty when its key is absent.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class YearEndPages(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("img_data")
    val imgData: List<YearEndImageData>,
    @SerializedName("benefits")
    val benefits: List<YearEndBenefits>,
    @SerializedName("btn_text")
    val btnText: String
)
