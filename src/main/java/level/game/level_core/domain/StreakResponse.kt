/*
 * Holds the streak summary that Gson decodes from JSON. Each annotated property is filled from the
 * key named in its SerializedName, so the Kotlin name can change freely but the key string must
 * match the payload as spelled, as with allActivites and completedCommitement. streak has no
 * annotation, so it is matched by its field name.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

/**
 * Only the two freeze counts are var, so they can be updated after decoding. All other properties
 * stay fixed once parsed.
 */
data class StreakResponse(
    @SerializedName("totalFreeze")
    var totalFreeze: Int,
    @SerializedName("freezeRemaining")
    var freezeRemaining: Int,
    val streak: Int,
    @SerializedName("allActivites")
    val allActivities: List<StreakActivities>,
    @SerializedName("commitmentActive")
    val commitmentActive: Boolean,
    @SerializedName("hasActiveRewardsToClaim")
    val hasActiveRewardsToClaim: Boolean,
    @SerializedName("longestStreak")
    val longestStreak: Int,
    @SerializedName("isTodayReward")
    val isTodayReward: Boolean,
    @SerializedName("isLastDay")
    val isLastDay: Boolean,
    @SerializedName("commitmentDateCount")
    val commitmentDateCount: Int,
    @SerializedName("completedCommitement")
    val completedCommitment: Int,
    @SerializedName("rewardsClaimed")
    val rewardsClaimed: Int,
    @SerializedName("commitmentStreak")
    val commitmentStreak: List<CommitmentStreak>,
    // -1 when not provided
    @SerializedName("startDayIndex")
    val startDayIndex: Int = -1,
)
