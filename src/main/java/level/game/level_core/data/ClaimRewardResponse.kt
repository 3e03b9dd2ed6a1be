/*
 * Result of a reward claim; every field has a default, so Kotlin emits a no-arg constructor, and
 * JSON keys that are absent keep these defaults.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class ClaimRewardResponse(
    val id: Int = 0,
    val message: String = "",
    @SerializedName("total_reward")
    val totalReward: Int = 0,
    @SerializedName("claimed_reward")
    val claimedReward: Int = 0,
    @SerializedName("withdraw_pending")
    val withdrawPending: Boolean = false,
    @SerializedName("has_claimable_rewards")
    val hasClaimableRewards: Boolean = false
)
