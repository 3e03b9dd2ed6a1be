package level.game.ui

import com.google.gson.annotations.SerializedName

/**
 * Model for the journey completion screen data.
 */
data class JourneyEndPostData(
    @SerializedName("journey_title")
    val journeyTitle: String = "Journey Complete",
    @SerializedName("subtitle")
    val subtitle: String  = "You took the time to look back, let go, and reset.",
    
    @SerializedName("share_text")
    val shareText: String  = "Share",
    
    @SerializedName("continue_btn_text")
    val continueBtnText: String = "Continue",
    
    @SerializedName("icon_url")
    val iconUrl: String = ""
)
