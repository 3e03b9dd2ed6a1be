/*
 * Title and subtitle text, both nullable so missing keys stay null.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class BottomData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?
)
