/*
 * Groups highlighted items and festival entries under an id, plus a flag read from
 * show_referral_claimed.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class HighlightedSection(
    @SerializedName("show_referral_claimed")
    val showReferralClaimed: Boolean = false,
    val diwali: List<FestivalData> = emptyList(),
    val data: List<HighlightedData> = emptyList(),
    val id: Int = 0
)
