/*
 * Holds one user's score, tier, rank and applause state; the @SerializedName keys map Gson's
 * snake_case JSON fields onto these camelCase properties.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("score")
    val score: Int,
    @SerializedName("last_tier")
    val lastTier: Int,
    @SerializedName("last_rank")
    val lastRank: Int,
    @SerializedName("current_rank")
    val currentRank: Int,
    @SerializedName("applause")
    val applause: Int,
    @SerializedName("is_applauded")
    val isApplauded: Boolean
)
