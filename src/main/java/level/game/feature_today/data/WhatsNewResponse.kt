/*
 * Gson envelope for a list of banner entries plus a message, both defaulting to empty.
 */
package level.game.feature_today.data

import com.google.gson.annotations.SerializedName

data class WhatsNewResponse(
    @SerializedName("data")
    val data: List<WhatsNewBannerItem> = listOf(),
    @SerializedName("message")
    val message: String = ""
)
