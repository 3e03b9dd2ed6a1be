/*
 * Implements the performance repository by calling either the Retrofit performance service or the
 * shared common API, then passing the result through one ResponseHandler. Every method has the
 * same shape: make the suspend call, hand the response with a url and funcName label to
 * handleResponse, and on any Exception hand it to handleException with the same labels. The
 * handler, not this class, decides whether the returned Resource is a success or an error.
 */
package level.game.feature_performance.data

import level.game.feature_performance.domain.PerformanceRepository
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.domain.LeagueResponse
import level.game.level_core.dto.GaveAppreciateData
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

/**
 * Both API services and the handler are injected, and the class keeps no other state.
 */
class PerformanceRepoImpl(
    private val performanceApiService: PerformanceAPIService,
    private val responseHandler: ResponseHandler,
    private val newCommonApiService: NewCommonApiService
) : PerformanceRepository {
    override suspend fun appreciateUser(jwtToken: String): Resource<GaveAppreciateData> {
        // Catching Exception also catches coroutine CancellationException, so a cancelled call is
        // also turned into a Resource by handleException.
        return try {
            // Unlike the other two methods, this one goes through the shared NewCommonApiService.
            val response = newCommonApiService.appreciateUser(jwtToken)
            responseHandler.handleResponse(
                jwtToken,
                url = "v1/user/applause",
                funcName = "giveApplause",
                response
            )
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken,url = "v1/user/applause",
                funcName = "giveApplause")
        }
    }

    override suspend fun getInsights(jwtToken: String): Resource<InsightsResponse> {
        return try {
            val response = performanceApiService.getInsights(jwtToken)
            responseHandler.handleResponse(
                jwtToken,
                url = "v1/insights",
                funcName = "getInsights",
                response
            )
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken,url = "v1/insights",
                funcName = "getInsights")
        }
    }

    override suspend fun getLeagueData(jwtToken: String): Resource<LeagueResponse> {
        return try {
            val response = performanceApiService.getLeagueData(jwtToken)
            responseHandler.handleResponse(
                jwtToken,
                url = "taskCompleted",
                funcName = "affirmationCompleted",
                response
            )
        } catch (e: Exception) {
            responseHandler.handleException(
                e,
                jwtToken,
                url = "taskCompleted",
                funcName = "affirmationCompleted"
            )
        }
    }

}
