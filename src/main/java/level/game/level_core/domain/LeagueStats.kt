/*
 * Describes one league stats entry as Gson maps it from JSON; LeagueStatsResponse carries a list
 * of these.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

data class LeagueStats(
    val score: Int = 0,
    val applause: Int = 0,
    @SerializedName("current_tier") val currentTier: Int = 0,
    @SerializedName("last_tier") val lastTier: Int = 0,
    @SerializedName("current_rank") val currentRank: Int = 0,
    @SerializedName("last_rank") val lastRank: Int = 0,
    @SerializedName("league_name") val leagueName: String = "",
    @SerializedName("league_image") val leagueImage: String = "",
    @SerializedName("promotion_count") val promotionCount: Int = 0,
    @SerializedName("demotion_count") val demotionCount: Int = 0
)
