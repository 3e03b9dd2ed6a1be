/*
 * Describes one trending entry: its activity plus position, pair and id numbers read from
 * snake_case keys.
 */
package level.game.feature_today.domain

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

/**
 * The three Int fields are mutable and must be given, unlike activity.
 */
data class TrendingResponse(
    val activity: ActivityResponse = ActivityResponse(),
    @SerializedName("content_position")
    var contentPosition: Int,
    @SerializedName("content_pair")
    var contentPair: Int,
    @SerializedName("trending_id")
    var trendingId: Int
)
