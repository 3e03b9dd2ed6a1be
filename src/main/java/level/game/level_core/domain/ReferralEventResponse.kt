/*
 * Referral count for an id, mapped from snake_case JSON; referredBy is null when the key is
 * absent.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

data class ReferralEventResponse(
    val id: Int,
    @SerializedName("total_referrals") val totalReferrals: Int,
    @SerializedName("referred_by") val referredBy: ReferredByData? = null
)
