/*
 * Wraps each referral-related network call in a uniform result: every suspend method sends the
 * caller's JWT to one of two API services, then hands either the response or the thrown exception
 * to ResponseHandler, which builds the returned Resource. Calls labelled v1/referral go through
 * referralApiService, while updateReferral, getReferralStats and getReferralHelp go through
 * newCommonApiService with v1/user labels. The class keeps no mutable state of its own, so its
 * methods can be called in any order; the only shared pieces are the three injected collaborators.
 */
package level.game.level_core.data

import javax.inject.Inject
import javax.inject.Singleton

import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

/**
 * Scoped as a singleton through javax.inject, so callers in the same component share one instance;
 * it holds only its injected dependencies.
 */
@Singleton
class ReferralRepository @Inject constructor(
    private val responseHandler: ResponseHandler,
    private val newCommonApiService: NewCommonApiService,
    private val referralApiService: ReferralApiService
) {

    /**
     * Fetches account stats; the service call sits inside try so that any Exception it throws is
     * passed to handleException and returned as a Resource instead of reaching the caller.
     */
    suspend fun getAccountDetails(jwtToken: String): Resource<AccountStats> {
        return try {
            val getAccountDetailsResponse = referralApiService.getAccountDetails(
                jwtToken = jwtToken
            )

            // The token, url label and funcName given here are repeated word for word in the catch
            // branch, so a success and a failure of the same call carry identical labels; change
            // both together when renaming.
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/referral/processedStats",
                funcName = "getAccountDetails",
                data = getAccountDetailsResponse
            )
        } catch (e: Exception) {
            // Because the catch takes any Exception, a coroutine cancellation raised during the
            // suspend call also lands here and is handed to handleException like any other
            // failure.
            return responseHandler.handleException(
                e = e,
                token = jwtToken,
                url = "v1/referral/processedStats",
                funcName = "getAccountDetails",
            )
        }
    }

    /**
     * Sends only the JWT, with no account fields from this method, and wraps the service's
     * CommonResponse the same way as getAccountDetails.
     */
    suspend fun addAccountDetails(jwtToken: String): Resource<CommonResponse> {
        return try {
            val addAccountDetailsResponse = referralApiService.addAccountDetails(
                jwtToken = jwtToken
            )

            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/referral/saveAccountStats",
                funcName = "addAccountDetails",
                data = addAccountDetailsResponse
            )
        } catch (e: Exception) {
            return responseHandler.handleException(
                e = e,
                token = jwtToken,
                url = "v1/referral/saveAccountStats",
                funcName = "addAccountDetails",
            )
        }
    }

    /**
     * Same try and handle split as the other methods, yielding a ReferralPaymentResponse on
     * success under the paymentHistory label.
     */
    suspend fun getPaymentHistory(jwtToken: String): Resource<ReferralPaymentResponse> {
        return try {
            val paymentHistoryRequest = referralApiService.getPaymentHistory(
                jwtToken = jwtToken,
            )

            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/referral/paymentHistory",
                funcName = "getPaymentHistory",
                data = paymentHistoryRequest
            )
        } catch (e: Exception) {
            return responseHandler.handleException(
                e = e,
                token = jwtToken,
                url = "v1/referral/paymentHistory",
                funcName = "getPaymentHistory",
            )
        }
    }

    /**
     * The claim is triggered by the token alone, and this method keeps no record of earlier
     * claims, so any guard against repeated calls lies with the caller or the server.
     */
    suspend fun claimReward(jwtToken: String): Resource<ClaimRewardResponse> {
        return try {
            val claimRewardResponse = referralApiService.claimReward(
                jwtToken = jwtToken
            )

            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/referral/claimReferralReward",
                funcName = "claimReward",
                data = claimRewardResponse
            )
        } catch (e: Exception) {
            return responseHandler.handleException(
                e = e,
                token = jwtToken,
                url = "v1/referral/claimReferralReward",
                funcName = "claimReward",
            )
        }
    }

    /**
     * Like addAccountDetails, it takes no referrer argument; only the token reaches
     * referralApiService.addReferredBy.
     */
    suspend fun addReferredBy(jwtToken: String): Resource<CommonResponse> {
        return try {
            val addReferredResponse = referralApiService.addReferredBy(
                jwtToken = jwtToken
            )

            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/referral/addReferredBy",
                funcName = "addReferredBy",
                data = addReferredResponse
            )
        } catch (e: Exception) {
            return responseHandler.handleException(
                e = e,
                token = jwtToken,
                url = "v1/referral/addReferredBy",
                funcName = "addReferredBy",
            )
        }
    }

    /**
     * First of the three methods routed through newCommonApiService; its labels use the v1/user
     * prefix rather than v1/referral.
     */
    suspend fun updateReferral(jwtToken: String): Resource<CommonResponse> {
        return try {
            val updateReferralResponse = newCommonApiService.updateReferral(
                jwtToken = jwtToken
            )

            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/user/update-referral",
                funcName = "updateReferral",
                data = updateReferralResponse
            )
        } catch (e: Exception) {
            return responseHandler.handleException(
                e = e,
                token = jwtToken,
                url = "v1/user/update-referral",
                funcName = "updateReferral",
            )
        }
    }

    /**
     * Returns ReferralStatsResponse through the same success or exception split; failures carry
     * funcName getReferralStats.
     */
    suspend fun getReferralStats(jwtToken: String): Resource<ReferralStatsResponse> {
        return try {
            val referralStatsResponse = newCommonApiService.getReferralStats(
                jwtToken = jwtToken
            )

            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/user/referral-stats",
                funcName = "getReferralStats",
                data = referralStatsResponse
            )
        } catch (e: Exception) {
            e.message
            return responseHandler.handleException(
                e = e,
                token = jwtToken,
                url = "v1/user/referral-stats",
                funcName = "getReferralStats",
            )
        }
    }

    /**
     * Last of the newCommonApiService calls, labelled v1/user/referral-help in both branches.
     */
    suspend fun getReferralHelp(jwtToken: String): Resource<ReferralHelpResponse> {
        return try {
            val referralHelpResponse = newCommonApiService.getReferralHelp(
                jwtToken = jwtToken
            )

            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/user/referral-help",
                funcName = "getReferralHelp",
                data = referralHelpResponse
            )
        } catch (e: Exception) {
            return responseHandler.handleException(
                e = e,
                token = jwtToken,
                url = "v1/user/referral-help",
                funcName = "getReferralHelp",
            )
        }

    }

    /**
     * Records a referral share event under the referralViralCoefficient label, returning a
     * CommonResponse.
     */
    suspend fun saveReferralShareTime(jwtToken: String): Resource<CommonResponse> {
        return try {

            // The token is passed positionally here, unlike the named arguments elsewhere, so it
            // relies on the token being the service method's first parameter.
            val referralTimeShareResponse = referralApiService.saveReferralShareTime(jwtToken)

            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/referral/referralViralCoefficient",
                funcName = "saveReferralShareTime",
                data = referralTimeShareResponse
            )
        } catch (e: Exception) {
            e.message
            return responseHandler.handleException(
                e = e,
                token = jwtToken,
                url = "v1/referral/referralViralCoefficient",
                funcName = "saveReferralShareTime",
            )
        }
    }
}
