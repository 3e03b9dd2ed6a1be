/*
 * Sends the subscription screen's network requests to several injected API services and turns each
 * outcome into a Resource through one shared ResponseHandler. Most methods give handleResponse a
 * credential, an endpoint path, a short tag and the service result. If any Exception is thrown,
 * they give handleError the same credential, path and tag, so success and failure are reported
 * under one label. The service call runs as an argument inside the try, so a failing request
 * reaches the catch block. The discounted-product lookup skips the handler and goes straight to
 * RevenueMapper.
 */
package level.game.feature_my_subscription.data

import javax.inject.Inject
import javax.inject.Singleton

import level.game.feature_my_subscription.domain.SubscriptionCancelResponse
import level.game.level_core.data.AppActivityResponse
import level.game.level_core.data.CommonApiService
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.CommonV5ApiService
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.RazorpaySubApiService
import level.game.level_core.data.RazorpaySubscription
import level.game.level_core.data.RevenueMapper
import level.game.level_core.data.SubscriptionDetails
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

/**
 * All constructor parameters are read-only vals, so callers share this instance without mutable
 * state of its own.
 */
@Singleton
class MySubscriptionRepo @Inject constructor(
    private val mySubscriptionApiService: MySubscriptionApiService,
    private val responseHandler: ResponseHandler,
    private val commonApiService: CommonApiService,
    private val newCommonApiService: NewCommonApiService,
    private val commonV5ApiService: CommonV5ApiService,
    private val razorpayApiService: RazorpaySubApiService,
    private val revenueMapper: RevenueMapper,
    private val todayService: CommonTodayService
) {

    /**
     * Profile analytics come from newCommonApiService, which is also used for subscription details
     * below.
     */
    suspend fun getProfileAnalytics(jwtToken: String): Resource<ProfileAnalyticsResponse> =
        try {
            responseHandler.handleResponse(
                jwtToken,
                "v1/user/profile/data",
                "getProfileAnalytics",
                newCommonApiService.getProfileAnalytics(jwtToken)
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e,
                jwtToken,
                "v1/user/profile/data",
                "getProfileAnalytics"
            )
        }

    /**
     * The path and tag given to handleResponse and handleError must stay identical, so that both
     * outcomes of one request carry one label.
     */
    suspend fun getSubscriptionDetails(
        jwtToken: String
    ): Resource<SubscriptionDetails> = try {
        responseHandler.handleResponse(
            jwtToken,
            "v1/user/subscription/details",
            "getSubsDetails",
            newCommonApiService.getUsersSubscriptionData(jwtToken)
        )
    } catch (e: Exception) {
        responseHandler.handleError(
            e,
            jwtToken,
            "v1/user/subscription/details",
            "getSubsDetails"
        )
    }

    /**
     * Cancellation goes through commonV5ApiService, and the wrapped payload is nullable, so a
     * success can still carry no CommonResponse.
     */
    suspend fun cancelSubscription(
        jwtToken: String
    ): Resource<CommonResponse?> = try {
        responseHandler.handleResponse(
            jwtToken,
            "google_payment/cancel/subscription",
            "cancelSub",
            commonV5ApiService.cancelSubscription(jwtToken)
        )
    } catch (e: Exception) {
        responseHandler.handleError(
            e,
            jwtToken,
            "google_payment/cancel/subscription",
            "cancelSub"
        )
    }

    /**
     * Only the token is sent, so this signature carries no reason text from the caller.
     */
    suspend fun saveCancelSubscriptionReason(
        jwtToken: String
    ): Resource<SubscriptionCancelResponse> = try {
        responseHandler.handleResponse(
            jwtToken,
            "payment/v1/cancellation/reasons",
            "cancelSubReason",
            mySubscriptionApiService.saveUserCancelledReason(jwtToken)
        )
    } catch (e: Exception) {
        responseHandler.handleError(
            e,
            jwtToken,
            "payment/v1/cancellation/reasons",
            "cancelSubReason"
        )
    }

    /**
     * There is no try/catch here, so any exception from getOfferedProductDetails reaches the
     * caller unwrapped, and a null return passes through as is.
     */
    suspend fun getDiscountedProductData(
        productId: String,
        offerId: String
    ): DiscountedProductData? =
        revenueMapper.getOfferedProductDetails(productId, offerId)

    suspend fun callAppActivity(
        jwtToken: String
    ): Resource<AppActivityResponse> = try {
        responseHandler.handleResponse(
            jwtToken,
            "v1/appActivity",
            "appActivity",
            todayService.getAppActivity(jwtToken)
        )
    } catch (e: Exception) {
        responseHandler.handleError(
            e,
            jwtToken,
            "v1/appActivity",
            "appActivity"
        )
    }

    /**
     * Unlike the other calls, this request uses commonApiService, under the coupon path.
     */
    suspend fun getSevenDaysPremium(
        jwtToken: String
    ): Resource<CommonResponse> = try {
        responseHandler.handleResponse(
            jwtToken,
            "v1/coupons/v1/free/premium",
            "sevenDaysPrem",
            commonApiService.getSevenDaysPremium(jwtToken)
        )
    } catch (e: Exception) {
        responseHandler.handleError(
            e,
            jwtToken,
            "v1/coupons/v1/free/premium",
            "sevenDaysPrem"
        )
    }

    /**
     * This request is keyed by userId instead of a JWT, and userId fills the first argument of
     * both handler calls.
     */
    suspend fun getRazorpaySubscription(
        userId: String
    ): Resource<List<RazorpaySubscription>> = try {
        responseHandler.handleResponse(
            userId,
            "v1/get-subscriptions",
            "razorpaySub",
            razorpayApiService.getRazorpaySub(userId)
        )
    } catch (e: Exception) {
        e.message
        responseHandler.handleError(
            e,
            userId,
            "v1/get-subscriptions",
            "razorpaySub"
        )
    }

}
