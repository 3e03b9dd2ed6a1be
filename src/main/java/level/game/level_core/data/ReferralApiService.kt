package level.game.level_core.data

import level.game.level_core.domain.CommonResponse
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Every call is a GET, including the ones that save, add or claim, so nothing is sent in a body.
 * The token header is each call's only input and is sent exactly as given. Paths have no leading
 * slash, so they resolve against the Retrofit base URL. As suspend functions returning a body
 * type, a non-2xx reply throws rather than returning a value.
 */
interface ReferralApiService {

    /**
     * Adds account details to the server.
     *
     * This function sends a GET request to `v1/referral/saveAccountStats`
     * with the provided JWT token in the Authorization header.
     * It retrieves the response and returns a [CommonResponse] object.
     *
     * @param jwtToken The JWT token used for authentication.
     * @return A suspending function call that returns a [CommonResponse] object.
     */
    @GET("v1/referral/saveAccountStats")
    suspend fun addAccountDetails(@Header("authorization") jwtToken: String): CommonResponse


    /**
     * Retrieves account details from the server.
     *
     * This function sends a GET request to `v1/referral/processedStats`
     * with the provided JWT token in the Authorization header.
     * It retrieves the response and returns an [AccountStats] object.
     *
     * @param jwtToken The JWT token used for authentication.
     * @return A suspending function call that returns an [AccountStats] object.
     */
    @GET("v1/referral/processedStats")
    suspend fun getAccountDetails(@Header("authorization") jwtToken: String): AccountStats



    /**
     * Adds the referred-by information on the server.
     *
     * This function sends a GET request to `v1/referral/addReferredBy`
     * with the provided JWT token in the Authorization header.
     * It retrieves the response and returns a [CommonResponse] object.
     *
     * @param jwtToken The JWT token used for authentication.
     * @return A suspending function call that returns a [CommonResponse] object.
     */
    @GET("v1/referral/addReferredBy")
    suspend fun addReferredBy(@Header("authorization") jwtToken: String): CommonResponse


    /**
     * Save referral share time.
     *
     * This function sends a GET request to `v1/referral/referralViralCoefficient`
     * with the provided JWT token in the Authorization header.
     * It retrieves the response and returns a [CommonResponse] object.
     *
     * @param jwtToken The JWT token used for authentication.
     * @return A suspending function call that returns a [CommonResponse] object.
     */
    @GET("v1/referral/referralViralCoefficient")
    suspend fun saveReferralShareTime(@Header("authorization") jwtToken: String): CommonResponse


    /**
     * Claims a referral reward from the server.
     *
     * This function sends a GET request to `v1/referral/claimReferralReward`
     * with the provided JWT token in the Authorization header.
     * It retrieves the response and returns a [ClaimRewardResponse] object.
     *
     * @param jwtToken The JWT token used for authentication.
     * @return A suspending function call that returns a [ClaimRewardResponse] object.
     */
    @GET("v1/referral/claimReferralReward")
    suspend fun claimReward(@Header("authorization") jwtToken: String): ClaimRewardResponse

    /**
     * Fetches referral payment history, using the same single-header contract as the calls above.
     */
    @GET("v1/referral/paymentHistory")
    suspend fun getPaymentHistory(@Header("authorization") jwtToken: String): ReferralPaymentResponse


    /**
     * Lives under v1/user rather than v1/referral, so it shares only the base URL.
     */
    @GET("v1/user/referral-stats")
    suspend fun getReferrals(@Header("authorization") jwtToken: String): ReferralStatsResponse

}
