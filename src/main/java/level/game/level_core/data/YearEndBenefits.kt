/*
 * Groups year-end benefit items under one title, decoded from keys title and data.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class YearEndBenefits(
    @SerializedName("title") val title: String,
    @SerializedName("data") val data: List<YearEndBenefitItem>
)
