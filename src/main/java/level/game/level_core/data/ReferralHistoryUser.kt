/*
 * Holds one user entry of a referral history, which Gson fills from snake_case JSON keys through
 * the SerializedName annotations.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

/**
 * createdAt is read from the withdraw_at key, not from a created key, and isProcessed and isHalted
 * are integer flags that default to 0.
 */
data class ReferralHistoryUser(
    val name: String = "",
    @SerializedName("image_url")
    val imgUrl: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("withdraw_at")
    val createdAt: String = "",
    @SerializedName("processed_at")
    val processedAt: String = "",
    @SerializedName("is_processed")
    val isProcessed: Int = 0,
    @SerializedName("is_halted")
    val isHalted: Int = 0
)
