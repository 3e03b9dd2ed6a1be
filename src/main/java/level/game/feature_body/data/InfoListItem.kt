/*
 * Gson-parsed info row pairing infoText with a less-than-or-equal threshold value; highlight is
 * nullable and defaults to false.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class InfoListItem(
    @SerializedName("less_than_equal_value") val lessThanEqualValue: Int? = null,
    @SerializedName("info_text") val infoText: String? = null,
    @SerializedName("highlight") val highlight: Boolean? = false
)
