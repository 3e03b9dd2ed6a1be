/*
 * Fetches the user's activity history and freeze-streak stats from the backend and returns each as
 * a Resource. Both methods give ResponseHandler the API result, the token, the endpoint path and
 * the method name. Any exception goes to handleError with the same labels, so callers get a
 * Resource rather than an exception.
 */
package level.game.feature_history.data

import javax.inject.Inject
import javax.inject.Singleton
import level.game.level_core.data.HistoryResponseItem
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.StreakApiService
import level.game.level_core.domain.StreakResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

@Singleton
class HistoryRepository @Inject constructor(
    private val streakApiService: StreakApiService,
    private val newCommonApiService: NewCommonApiService,
    private val responseHandler: ResponseHandler
) : HistoryRepo {

    override suspend fun getHistoryData(
        jwtToken: String
    ): Resource<List<HistoryResponseItem>> =
        try {
            // The API call runs as an argument inside the try, so a network failure thrown by
            // getUsersHistory reaches the catch below.
            responseHandler.handle(
                token = jwtToken,
                url = "v1/user/history",
                funcName = "getHistoryData",
                data = newCommonApiService.getUsersHistory(jwtToken),
            )
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/user/history", "getHistoryData")
        }

    override suspend fun getUserStreakData(
        jwtToken: String
    ): Resource<StreakResponse> {
        return try {
            // This method passes its result to handleResponse, while getHistoryData uses handle.
            // The shared try/catch pattern still turns failures into handleError results.
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/freezeStreakStats",
                funcName = "getUserStreakData",
                data = streakApiService.getUserStreakData(jwtToken)
            )
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/freezeStreakStats", "getUserStreakData")
        }
    }
}
