/*
 * One dated day of a streak, carrying completion, reward, claim, freeze and skip flags.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

/**
 * With no defaults, Gson bypasses this constructor, so missing keys become false or null.
 */
data class CommitmentStreak(
    val date: String,

    @SerializedName("activity_completed")
    val activityCompleted: Boolean,

    val reward: Boolean,
    val claimed: Boolean,
    @SerializedName("isLastDay")
    val isLastDay: Boolean,
    @SerializedName("isFreeze")
    val isFreeze: Boolean,
    @SerializedName("isActivitySkipped")
    val isActivitySkipped: Boolean
)
