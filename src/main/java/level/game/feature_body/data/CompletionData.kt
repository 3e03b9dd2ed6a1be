/*
 * Payload for plan completion: headline text, journey progress, optional bottom content, goal name
 * and summary stats.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

/**
 * btmText and btmData are the only fields declared nullable, so callers need null checks only for
 * them.
 */
data class CompletionData(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("journey")
    val journey: JourneyData,
    @SerializedName("btm_text")
    val btmText: String?,
    @SerializedName("btm_data")
    val btmData: BottomData?,
    @SerializedName("goal_name")
    val goalName: String,
    @SerializedName("stats")
    val stats: CompletionStats
)
