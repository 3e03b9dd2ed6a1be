package level.game.level_core.screens.referral

import level.game.level_core.data.ReferralHelpResponse
import level.game.level_core.data.ReferralStatsResponse
import level.game.level_core.domain.User

/**
 * Only the first three fields and the two day counts have defaults, so every other field must be
 * given. The validity flags are nullable: null is a separate state from false and must not be read
 * as false.
 */
data class ReferralScreenState(
    val referralCode: String = "",
    val shortLink: String = "",
    val jwtForWebView: String = "",
    val isReferredUser: Boolean,
    val referredBy:String,
    val urlToLoad: String,
    val isLoading: Boolean,
    val selectedTab:Int,
    val referralHelpResponse: ReferralHelpResponse,
    val upiId:String,
    val validUPI:Boolean?,
    val isValidIFSC: Boolean?,
    val isValidAccountNumber: Boolean?,
    val isValidAccountName:Boolean?,
    val ifsc: String,
    val accountNumber: String,
    val accountUserName: String,
    val saveSecurely: Boolean,
    val referralStats: ReferralStatsResponse,
    val showRewardDialog: Boolean,
    val claimedReward:Int ,
    val unprocessedPayments: Int,
    val currentUser: User,
    val referralPaymentHistoryUsers: List<User>,
    val daysEarned: Int = 0,
    val bonusExpiringDays: Int = 0,
    val showGotReferralCodeDialog:Boolean,
    val enteredReferralCode:String,
    val showReferralSuccessScreen:Boolean

)
