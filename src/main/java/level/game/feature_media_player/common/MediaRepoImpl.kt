/*
 * Wraps the media player's completion, coin and in-app purchase calls so that each returns a
 * Resource instead of throwing. The journey and task completion calls go through a retry helper
 * that reruns the request after network errors and some HTTP statuses. The coins and IAP calls run
 * once. Every call hands its response, or the exception it caught, to ResponseHandler along with
 * the token, an endpoint path and a label.
 */
package level.game.feature_media_player.common

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.delay

import level.game.level_core.data.ActivityCompletedResponse
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.domain.JourneyCompleteResponse
import level.game.level_core.networking.ResponseHandler
import level.game.level_core.networking.Resource
import level.game.level_core.data.CoinsResponse
import level.game.level_core.domain.CommonResponse

import retrofit2.HttpException

class MediaRepoImpl(
    private val newCommonApiService: NewCommonApiService,
    private val responseHandler: ResponseHandler,
    private val todayService: CommonTodayService
) : MediaRepo {
    // Retries transient network failures with a doubling delay; the last attempt is not guarded.
    private suspend fun <T> retryOnNetworkFailure(
        retries: Int = 3,
        initialDelay: Long = 1000L,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        // With the default of 3 retries this makes two guarded attempts, waiting 1000 ms and then
        // 2000 ms after failures, and then one final attempt at the end. If retries is 1 or less,
        // the loop does nothing and only the final attempt runs.
        repeat(retries - 1) {
            try {
                // Because repeat is inline, this return exits retryOnNetworkFailure itself and not
                // just the loop body.
                return block()
            } catch (e: Exception) {
                // SocketTimeoutException and UnknownHostException are subclasses of IOException,
                // so the first check already covers them. Any other exception, including coroutine
                // cancellation, is rethrown at once without a delay.
                val retryable = when (e) {
                    is IOException, is SocketTimeoutException, is UnknownHostException -> true
                    is HttpException -> e.code() in listOf(408, 503, 504)
                    else -> false
                }
                if (retryable) {
                    delay(currentDelay)
                    currentDelay *= 2
                } else {
                    throw e
                }
            }
        }
        // An exception from this last attempt goes straight to the caller's catch block.
        return block()
    }

    override suspend fun callJourneyCompletedApi(token: String): Resource<JourneyCompleteResponse> {
        return try {
            // Any failure left after the retries is caught below and turned into a Resource by
            // handleException.
            val response: JourneyCompleteResponse = retryOnNetworkFailure {
                newCommonApiService.registerJourneyCompleted(jwtToken = token)
            }
            responseHandler.handleSuccess(
                token,
                "v1/journey/completed",
                "journeyCompleted",
                response
            )
        } catch (e: Exception) {
            responseHandler.handleException(
                e,
                token,
                "v1/journey/completed",
                "journeyCompleted"
            )
        }
    }


    override suspend fun callTaskCompletedApi(token: String): Resource<ActivityCompletedResponse> {
        return try {
            val response: ActivityCompletedResponse = retryOnNetworkFailure {
                newCommonApiService.registerActivityCompleted(jwtToken = token)
            }
            responseHandler.handleSuccess(
                token,
                "v1/user/activity/completed",
                "activityCompleted",
                response
            )
        } catch (e: Exception) {
            responseHandler.handleException(
                e,
                token,
                "v1/user/activity/completed",
                "activityCompleted"
            )
        }
    }

    /**
     * Unlike the completion calls, this request is sent once, and any failure goes straight to
     * handleException.
     */
    override suspend fun getCoins(token: String): Resource<CoinsResponse> {
        return try {
            responseHandler.handleSuccess(
                token,
                "v1/user/coins",
                "getCoins",
                newCommonApiService.getCoins(jwtToken = token)
            )
        } catch (e: Exception) {
            responseHandler.handleException(e, token, "v1/user/coins", "getCoins")
        }
    }

    /**
     * Uses todayService rather than newCommonApiService, and is also made without retry.
     */
    override suspend fun iapActivityCompleted(token: String): Resource<CommonResponse> {
        return try {
            responseHandler.handleSuccess(
                token,
                "v1/completed/iap",
                "iapActivityCompleted",
                todayService.onIapActivityCompleted(
                    jwtToken = token
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(
                e,
                token,
                "v1/completed/iap",
                "iapActivityCompleted"
            )
        }
    }

    companion object

}
