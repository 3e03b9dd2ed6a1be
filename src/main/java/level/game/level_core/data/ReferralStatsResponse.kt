/*
 * Describes a referral statistics payload read by Gson, where each @SerializedName maps a
 * snake_case JSON key onto a camelCase property; referred users arrive as separate free and
 * premium ReferralUser lists, and an optional top view supplies display cards.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults, such as days = 7, for keys absent from the JSON.
 */
data class ReferralStatsResponse(
    val id: Int = 0,
    @SerializedName("free_users")
    val freeUsers: List<ReferralUser> = emptyList(),
    @SerializedName("premium_users")
    val premiumUsers : List<ReferralUser> = emptyList(),
    @SerializedName("total_users")
    val totalUsers : Int = 0,
    @SerializedName("reward_earned")
    val rewardEarned: Int = 0,
    @SerializedName("total_reward")
    val totalReward: Int = 0,
    @SerializedName("has_claimable_rewards")
    val hasClaimableRewards : Boolean = false,
    @SerializedName("withdraw_pending")
    val withdrawPending: Boolean = false,
    @SerializedName("days_earned")
    val daysEarned: Int = 0,
    @SerializedName("bonus_expiring_days")
    val bonusExpiringDays: Int = 0,
    @SerializedName("remaining_time")
    val remainingTime: Int = 0,
    val days: Int = 7,
    @SerializedName("top_view")
    val topView : ReferralTopView? = null,
    @SerializedName("referral_used")
    val referralUsed : Boolean = false,
)
