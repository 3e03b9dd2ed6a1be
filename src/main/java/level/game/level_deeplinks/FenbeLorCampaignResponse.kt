/*
 * Reply parsed from both success and error bodies, so every field is nullable and may be absent.
 */
package level.game.level_deeplinks

import com.google.gson.annotations.SerializedName

data class FenbeLorCampaignResponse(
    @SerializedName("msg") val message: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("link") val link: String?,
    @SerializedName("display_id") val displayId: String?
)
