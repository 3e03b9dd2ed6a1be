/*
 * Holds free-trial screen content for both Gson and kotlinx serialization, with every field
 * defaulting to an empty value.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx ignores Gson's snake_case keys and uses the property names instead.
 */
@Serializable
@SerialName("FreeTrialData")
data class FreeTrialData(
    @SerializedName("info_title")
    val infoTitle: TextContent = TextContent(),
    @SerializedName("info_array")
    val infoArray: List<TrialInfoItem> = emptyList(),
    val benefits: List<TrialBenefit> = emptyList(),
    @SerializedName("info_bottom_text")
    val infoBottomText: TextContent = TextContent()
)
