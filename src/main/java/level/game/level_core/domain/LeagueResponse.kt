/*
 * Holds one league standing decoded by Gson from JSON, with @SerializedName binding each
 * snake_case key to a camelCase property, plus nested stats and per-user lists.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so Gson can build
 * this and keys missing from the JSON keep 0, an empty string or an empty list.
 */
data class LeagueResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("completed_activities") val completedActivities: Int = 0,
    @SerializedName("remaining_activities") val remainingActivities: Int = 0,
    @SerializedName("total_activities") val totalActivities: Int = 0,
    @SerializedName("current_rank") val currentRank: Int = 0,
    @SerializedName("last_tier") val lastTier: Int = 0,
    @SerializedName("team_name") val teamName: String = "",
    @SerializedName("league_tier") val leagueTier: Int = 0,
    @SerializedName("reset_time") val resetTime: Long = 0L,
    @SerializedName("remaining_time") val remainingTime: Long = 0L,
    @SerializedName("promotion_count") val promotionCount: Int = 0,
    @SerializedName("demotion_count") val demotionCount: Int = 0,
    @SerializedName("stats") val stats: List<Stats> = emptyList(),
    @SerializedName("data") val data: List<UserData> = emptyList()
)
