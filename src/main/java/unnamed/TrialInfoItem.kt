/*
 * Holds four display strings that Gson or kotlinx serialization can decode, with any missing key
 * defaulting to empty.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class TrialInfoItem(
    val title: String = "",
    val desc: String = "",
    @SerializedName("icon_url") val iconUrl: String = "",
    @SerializedName("line_color_hex") val lineColorHex: String = ""
)
