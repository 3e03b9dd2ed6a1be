/*
 * Backs the referral screen by keeping one ReferralScreenState in a StateFlow that the UI
 * observes, plus a copy of the stored User in userState. Each server action builds a JWT from a
 * small claims map with JwtBuilder, sends it through ReferralRepository inside viewModelScope, and
 * folds the response status into the screen state with update. init loads the stored user once and
 * derives the share link from it. submitReferralCode and getPaymentHistory read whatever userState
 * holds when they are called, while getReferralStats reloads the user itself first. A successful
 * redemption writes the new referred_by back through UserDataRepository.
 */
package level.game.level_core.screens.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import level.game.level_core.data.AccountPaymentDetails
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.ReferralRepository
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.User
import level.game.level_core.domain.Validator
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.networking.Status

/**
 * The four constructor dependencies are all the collaborators used. Every network call goes
 * through referralRepository with a token from jwtBuilder.
 */
class ReferralViewModel(
    private val jwtBuilder: JwtBuilder,
    private val referralRepository: ReferralRepository,
    private val userDataRepository: UserDataRepository,
    private val shareUrlShareHelper: UrlShareHelper,
) : ViewModel() {
    /**
     * Internal, so code in the same module can read and write it directly. Outside that module
     * only the read-only screenState view is exposed.
     */
    internal val mutableScreenState = MutableStateFlow(ReferralScreenState())
    val screenState = mutableScreenState.asStateFlow()
    /**
     * Starts as a default User() and stays that way until the init coroutine, or getReferralStats,
     * replaces it with the repository's current value.
     */
    val userState = MutableStateFlow(User())
    init {
        viewModelScope.launch {
            // first() suspends until the repository emits once and keeps only that snapshot. Later
            // changes to the stored data are not followed here.
            userState.update { userDataRepository.data.first() }
            // The token uses an empty claims map and useAuthKeyword = false, and it is only placed
            // into the link's query string.
            val authToken = jwtBuilder.createJwt(buildMap { }, useAuthKeyword = false)
            // A null and an empty referred_by both count as not referred.
            val isReferredUser = (userState.value.referred_by?:"").isNotEmpty()
            // The referredBy query value falls back to the literal text "null". For example,
            // referred_by "AB12" gives isReferredUser=true&referredBy=AB12, while null or "" gives
            // isReferredUser=false&referredBy=null.
            mutableScreenState.update {
                it.copy(
                    isReferredUser = isReferredUser, referredByCode =  (userState.value.referred_by?:""),
                    referralUrl = "https://referral.example/rewards?token=${authToken}&isReferredUser=${isReferredUser}&referredBy=${userState.value.referred_by.takeIf { !it.isNullOrEmpty() } ?: "null"}",
                    userData =  userState.value
                )
            }
        }
    }

    /**
     * The same instance serves the verify functions and getAccountStats, so fields typed into the
     * form and details loaded from the server are judged by identical rules.
     */
    internal val validator = Validator()

    // Setters of the screen's own fields (tab, "got a referral code" sheet, the code typed there,
    // the applied overlay), called by the referral destination's callbacks.
    fun selectTab(tab: Int) {
        mutableScreenState.update { it.copy(selectedTab = tab) }
    }

    fun setGotReferralCodeDialogVisible(visible: Boolean) {
        mutableScreenState.update { it.copy(showGotReferralCodeDialog = visible) }
    }

    fun onReferralCodeChanged(code: String) {
        mutableScreenState.update { it.copy(enteredReferralCode = code) }
    }

    fun dismissReferralSuccess() {
        mutableScreenState.update { it.copy(showReferralSuccessScreen = false) }
    }

    // The cash-reward form (UpiTransactionScreen): its fields, checked with the same validator
    // getAccountStats uses, and the "save securely" choice savePaymentDetails sends.
    fun onUpiIdChanged(upiId: String) {
        mutableScreenState.update { it.copy(upiId = upiId) }
    }

    /**
     * Unlike the other verify functions, this one takes the value as a parameter and stores it
     * together with its validity result in a single update.
     */
    fun verifyUpi(upiId: String) {
        mutableScreenState.update { it.copy(upiId = upiId, validUPI = validator.isValidUPI(upiId)) }
    }

    fun onAccountNumberChanged(accountNumber: String) {
        mutableScreenState.update { it.copy(accountNumber = accountNumber) }
    }

    /**
     * Validates the accountNumber already held in state, so onAccountNumberChanged must run first
     * for a new value to be checked. verifyIfsc and verifyAccountName follow the same pattern.
     */
    fun verifyAccountNumber() {
        mutableScreenState.update { it.copy(isValidAccountNumber = validator.isValidAccountNumber(it.accountNumber)) }
    }

    fun onIfscChanged(ifsc: String) {
        mutableScreenState.update { it.copy(ifsc = ifsc) }
    }

    fun verifyIfsc() {
        mutableScreenState.update { it.copy(isValidIFSC = validator.isValidIFSC(it.ifsc)) }
    }

    fun onAccountNameChanged(name: String) {
        mutableScreenState.update { it.copy(accountUserName = name) }
    }

    fun verifyAccountName() {
        mutableScreenState.update { it.copy(isValidAccountName = validator.isValidName(it.accountUserName)) }
    }

    fun toggleSaveSecurely() {
        mutableScreenState.update { it.copy(saveSecurely = !it.saveSecurely) }
    }

    /**
     * Turning sharing off also clears the typed code. Turning it on keeps whatever code was
     * entered.
     */
    fun setReferralShared(shared: Boolean) {
        mutableScreenState.update {
            it.copy(isReferralCodeShared = shared, enteredReferralCode = if (!shared) "" else it.enteredReferralCode)
        }
    }

    /**
     * Chooses the generic invite text when friendsName is empty, and the personal note otherwise.
     * The {shareLink} token is passed through unchanged to shareReferralLink, with an empty
     * shortLink and WhatsApp-only sharing off.
     */
    fun onReferralCodeShared(
        context: android.content.Context,
        friendsName: String, appLink: Boolean, setReferralShared: Boolean
    ) {
        viewModelScope.launch {
            val msgToShare = if (friendsName.isEmpty())"Hey! \nI’ve been using this app recently to improve my memory, focus, creativity and sleep!  \n\n" +
                    "Wouldn’t share it if it wasn’t worth it.\n" +
                    "Use my code ${userState.value.referal_code} when you sign up.\n" +
                    "\n" +
                    "{shareLink}\n" else "👋 Hey ${friendsName},\n" +
                    "\n" +
                    "Since you’ve already signed up, I just wanted to share this honestly.\n" +
                    "\n" +
                    "I found the premium content more structured and impactful for daily practice. \n" +
                    "If you decide to go for it, hope it helps you too.\n" +
                    "\n" +
                    "{shareLink}\n"
            shareUrlShareHelper.shareReferralLink(context, msgToShare, onSuccess = {}, shareOnWhatsapp = false, shortLink = "")
        }
        // Called outside the launched coroutine, so the share-time save starts without waiting for
        // the share call to finish.
        saveReferralShareTime(setReferralShared)
    }

    /**
     * When shouldSave is false nothing is sent. Otherwise the current epoch milliseconds go to the
     * server as the share_time claim.
     */
    private fun saveReferralShareTime(shouldSave: Boolean) {
        viewModelScope.launch {
            if (shouldSave) {
                referralRepository.saveReferralShareTime(jwtBuilder.createJwt(mapOf("share_time" to System.currentTimeMillis())))
            }
        }
    }

    /**
     * An empty entry returns without any message. A code matching the user's own referal_code,
     * ignoring case, is rejected before any request: "ab12" against "AB12" shows the toast, but
     * the check is skipped when the user has no own code.
     */
    fun submitReferralCode(toastMessage: PlaylistToastHandler) {
        val code = mutableScreenState.value.enteredReferralCode
        if (code.isEmpty()) return
        val ownCode = userState.value.referal_code
        if (ownCode.isNullOrEmpty().not() && code.equals(ownCode, ignoreCase = true)) {
            toastMessage("You cannot use your own referral code")
            return
        }
        viewModelScope.launch {
            // The submitting flag is set around the request and cleared before the status is
            // examined, so every outcome resets it.
            mutableScreenState.update { it.copy(isSubmittingReferralCode = true) }
            val response = referralRepository.updateReferral(jwtBuilder.createJwt(buildMap {
                put("referral_code", code)
            }))
            mutableScreenState.update { it.copy(isSubmittingReferralCode = false) }
            when (response.status) {
                Status.SUCCESS -> {
                    val data = response.data
                    // Only an id of the string "1" counts as redeemed. Any other id, or null data,
                    // falls through to the invalid-code toast.
                    if (data?.id == "1") {
                        mutableScreenState.update {
                            it.copy(
                                isReferredUser = true,
                                referredByCode = code,
                                isReferralCodeShared = false,
                                enteredReferralCode = "",
                                isReferralCodeApplied = true,
                            )
                        }
                        userState.update { s ->
                            s.copy(referred_by = code)
                        }
                        // Persisted before getReferralStats runs, because that function replaces
                        // userState with the repository's first value. If the order were swapped,
                        // the stored referred_by could overwrite the new one.
                        userDataRepository.updateData(userState.value)
                        getReferralStats()
                    } else {
                        toastMessage("Invalid referral code. Please check and try again.")
                    }
                }

                Status.FAIL -> {
                    toastMessage("Invalid referral code. Please check and try again.")
                }

                else -> {
                    toastMessage("Something went wrong. Please try again.")
                }
            }
        }
    }

    /**
     * Accepts the same "1" id as success as submitReferralCode, but it leaves the entered code,
     * the applied flag and the stats untouched. On a mismatch it shows the server's message, or a
     * fallback when that is absent. Non-SUCCESS statuses show nothing.
     */
    fun onReferredByAdded(referredBy: String, toastMessage: PlaylistToastHandler) {
        viewModelScope.launch {
            val response = referralRepository.addReferredBy(jwtBuilder.createJwt(buildMap {
                put("referred_by", referredBy)
            }))
            when (response.status) {
                Status.SUCCESS -> {
                    val data = response.data
                    if (data?.id == "1") {
                        mutableScreenState.update {
                            it.copy(
                                isReferredUser = true,
                                referredByCode = referredBy,
                            )
                        }
                        userState.update { s ->
                            s.copy(referred_by = referredBy)
                        }
                        userDataRepository.updateData(userState.value)
                        toastMessage("Code redeemed successfully")
                    } else {
                        toastMessage(data?.message?: "Something went wrong")
                    }

                }

                else -> {}
            }
        }
    }

    /**
     * Refreshes userState from the repository first. It makes no request at all when the user has
     * no referral code of their own.
     */
    fun getReferralStats() {
        viewModelScope.launch {
            userState.update { userDataRepository.data.first() }
            val referalCode = userState.value.referal_code
            
            // Check if referal_code is null or empty
            if (referalCode.isNullOrEmpty()) {
                android.util.Log.d("ReferralViewModel", "getReferralStats - referal_code is null or empty, skipping API call")
                return@launch
            }
            
            val jwtData = mapOf("referral_code" to referalCode)
            val jwt = jwtBuilder.createJwt(jwtData)
            
            val response = referralRepository.getReferralStats(jwt)
            
            when (response.status) {
                Status.SUCCESS -> {
                    val data = response.data
                    if (data != null) {
                        val userid = userState.value.uuid
                        // Drops the current user from both lists and recomputes totalUsers from
                        // what remains, replacing the server's total. For example, 3 free and 2
                        // premium users, one of them the viewer, gives 4.
                        val filterFreeUsers = data.freeUsers.filter { it.userId != userid }
                        val filterPremuimUsers = data.premiumUsers.filter { it.userId != userid }
                        val totalUsers = filterFreeUsers.size +filterPremuimUsers.size
                        
                        mutableScreenState.update {
                            it.copy(
                                referralStats = data.copy(freeUsers = filterFreeUsers, premiumUsers = filterPremuimUsers, totalUsers = totalUsers)
                            )
                        }
                    }
                }
                Status.FAIL -> {
                    android.util.Log.e("ReferralViewModel", "getReferralStats - API call failed: ${response.status}")
                }
                else -> {
                    android.util.Log.e("ReferralViewModel", "getReferralStats - API call failed: ${response.status}")
                }
            }
        }
    }
    /**
     * Always sends platform_type "1". Only non-null data replaces referralHelpResponse, so on
     * failure the previous help content stays on screen.
     */
    fun getReferralHelp() {
        viewModelScope.launch {
            val response = referralRepository.getReferralHelp(jwtBuilder.createJwt(buildMap {
                put("platform_type", "1")
            }))
            when (response.status) {
                Status.SUCCESS -> {
                    val data = response.data
                    if (data != null) {
                        mutableScreenState.update {
                            it.copy(
                                referralHelpResponse = data
                            )
                        }
                    }
                }
                Status.FAIL -> {

                }
                else -> {}
            }
        }
    }

    fun getPaymentHistory() {
        // Only a null code skips the request. An empty code is sent as "".
        if (userState.value.referal_code != null) {
            viewModelScope.launch {
                val response = referralRepository.getPaymentHistory(jwtBuilder.createJwt(buildMap {
                    put("referral_code", userState.value.referal_code?:"")
                }))
                when (response.status) {
                    Status.SUCCESS -> {
                        val userid = userState.value.uuid

                        val data = response.data
                        // Null data becomes an empty list, which replaces any earlier paymentList.
                        // The current user's own entry is filtered out, as in getReferralStats.
                        val filterUsers =
                            (data?.users ?: listOf()).filter { it.userId != userid }
                        mutableScreenState.update {
                            it.copy(
                                paymentList = filterUsers
                            )
                        }
                    }

                    Status.FAIL -> {

                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Loads saved payout details into the form fields. Missing details fall back to a default
     * AccountPaymentDetails, and a missing unprocessed count becomes 0.
     */
    fun getAccountStats() {
        viewModelScope.launch {
            val response = referralRepository.getAccountDetails(jwtBuilder.createJwt(buildMap {}))
            when (response.status) {
                Status.SUCCESS -> {
                    val data = response.data
                    val accountPaymentDetails =
                        data?.accountDetails ?: AccountPaymentDetails()
                    // Each validity flag is null when its field is empty and holds the validator's
                    // result otherwise, so the UI can tell an untouched field from an invalid one.
                    // saveSecurely is true only when the server sends 1.
                    mutableScreenState.update {
                        it.copy(
                            unprocessedPayments = data?.unprocessedPayments?:0,
                            upiId = accountPaymentDetails.upiId,
                            validUPI = if(accountPaymentDetails.upiId!="") validator.isValidUPI(accountPaymentDetails.upiId) else null,
                            isValidAccountName = if(accountPaymentDetails.accountName!="") validator.isValidName(accountPaymentDetails.accountName) else null,
                            accountUserName = accountPaymentDetails.accountName,
                            accountNumber = accountPaymentDetails.accountNumber,
                            isValidAccountNumber = if(accountPaymentDetails.accountNumber!="") validator.isValidAccountNumber(accountPaymentDetails.accountNumber) else null,
                            ifsc = accountPaymentDetails.ifsc,
                            isValidIFSC = if(accountPaymentDetails.ifsc!="") validator.isValidIFSC(accountPaymentDetails.ifsc) else null,
                            saveSecurely = data?.accountDetails?.saveSecurely == 1,
                        )
                    }
                }
                Status.FAIL -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Sends when the UPI id is valid, or when all three bank flags are true. A null flag counts as
     * not valid, so an invalid UPI with a valid IFSC, account number and name still proceeds.
     */
    fun savePaymentDetails() {
        val isUpiValid = mutableScreenState.value.validUPI == true
        val isBankDetailsValid = mutableScreenState.value.isValidIFSC == true &&
                mutableScreenState.value.isValidAccountNumber == true &&
                mutableScreenState.value.isValidAccountName == true

        if (!isUpiValid && !isBankDetailsValid) return

        viewModelScope.launch {
            // All four fields are sent whichever route passed the check, with saveSecurely mapped
            // to 1 or 0.
            val response = referralRepository.addAccountDetails(jwtBuilder.createJwt(buildMap {
                put("upi_id", mutableScreenState.value.upiId)
                put("ifsc", mutableScreenState.value.ifsc)
                put("account_number", mutableScreenState.value.accountNumber)
                put("account_name", mutableScreenState.value.accountUserName)
                put("save_details", if (mutableScreenState.value.saveSecurely) 1 else 0)
            }))
            when (response.status) {
                Status.SUCCESS -> {
                    mutableScreenState.update {
                        // Bumps the local pending count by one rather than refetching it from
                        // getAccountStats.
                        it.copy(
                            unprocessedPayments = it.unprocessedPayments + 1
                        )
                    }
                }
                Status.FAIL -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Success here requires the numeric id 1 in the claim response. Any other result leaves the
     * state unchanged.
     */
    fun claimReward(userId: String) {
        viewModelScope.launch {
            val response = referralRepository.claimReward(jwtBuilder.createJwt(
                mapOf("referred_user_id" to userId)
            ))
            when (response.status) {
                Status.SUCCESS -> {
                    val data = response.data
                    // Only the premium list is edited. The totals and claimable flags are taken
                    // from this response rather than recomputed on the device.
                    if (data?.id == 1) {
                        mutableScreenState.update { currentState ->
                            val updatedStats = currentState.referralStats.copy(
                                premiumUsers = currentState.referralStats.premiumUsers.map { 
                                    if (it.userId == userId) {
                                        // Only the claimed user is marked with isClaimed 1. The
                                        // list is filtered against the current user again, the
                                        // same as in getReferralStats.
                                        it.copy(isClaimed = 1)
                                    } else it
                                }.filter { it.userId != userState.value.uuid },
                                totalReward = data.totalReward,
                                hasClaimableRewards = data.hasClaimableRewards,
                                withdrawPending = data.withdrawPending
                            )
                            // Sets isRewardClaimed and the claimed amount, which stay in place
                            // until something else changes them. Nothing in this class resets
                            // them.
                            currentState.copy(
                                referralStats = updatedStats,
                                isRewardClaimed = true,
                                claimedReward = data.claimedReward
                            )
                        }
                    }
                }
                Status.FAIL -> {

                }
                else -> {}
            }
        }
    }
}
