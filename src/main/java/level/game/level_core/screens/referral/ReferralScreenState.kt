package level.game.level_core.screens.referral

import level.game.level_core.data.ReferralHelpResponse
import level.game.level_core.data.ReferralHistoryUser
import level.game.level_core.data.ReferralStatsResponse
import level.game.level_core.domain.User

/**
 * Every field has a default, so ReferralScreenState() is the starting state. The validity flags
 * are nullable: null is a separate state from false and must not be read as false.
 */
data class ReferralScreenState(
    val referralCode: String = "",
    val shortLink: String = "",
    val jwtForWebView: String = "",
    val isReferredUser: Boolean = false,
    val referredBy:String = "",
    val urlToLoad: String = "",
    val isLoading: Boolean = false,
    val selectedTab:Int = 0,
    val referralHelpResponse: ReferralHelpResponse = ReferralHelpResponse(),
    val upiId:String = "",
    val validUPI:Boolean? = null,
    val isValidIFSC: Boolean? = null,
    val isValidAccountNumber: Boolean? = null,
    val isValidAccountName:Boolean? = null,
    val ifsc: String = "",
    val accountNumber: String = "",
    val accountUserName: String = "",
    val saveSecurely: Boolean = false,
    val referralStats: ReferralStatsResponse = ReferralStatsResponse(),
    val showRewardDialog: Boolean = false,
    val claimedReward:Int = 0,
    val unprocessedPayments: Int = 0,
    val currentUser: User = User(),
    val referralPaymentHistoryUsers: List<User> = emptyList(),
    val daysEarned: Int = 0,
    val bonusExpiringDays: Int = 0,
    val showGotReferralCodeDialog:Boolean = false,
    val enteredReferralCode:String = "",
    val showReferralSuccessScreen:Boolean = false,
    // The referral page's own data: who referred the user, the rewards page URL, and the flow
    // flags of sharing, entering a code and claiming a reward
    val referredByCode: String = "",
    val referralUrl: String = "",
    val userData: User = User(),
    val isReferralCodeShared: Boolean = false,
    val isSubmittingReferralCode: Boolean = false,
    val isReferralCodeApplied: Boolean = false,
    val paymentList: List<ReferralHistoryUser> = emptyList(),
    val isRewardClaimed: Boolean = false
)
