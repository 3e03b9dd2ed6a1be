/*
 * Carries post-activity statistics as nullable fields whose Gson @SerializedName keys are
 * snake_case; each field defaults to zero or an empty string.
 */
package level.game.feature_post_activity.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Statistics(
    @SerializedName("meditations_done") val meditationsDone: Int? = 0,
    @SerializedName("user_streak") val userStreak: Int? = 0,
    @SerializedName("league_rank") val leagueRank: Int? = 0,
    @SerializedName("league_name") val leagueName: String? = "",
    @SerializedName("league_image") val leagueImage: String? = ""
)
