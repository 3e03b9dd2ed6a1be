/*
 * Wraps the streak and leaderboard calls of StreakApiService behind UserStreakRepo, so each one
 * returns a Resource. Every method follows one shape: call the API with the JWT, then pass the raw
 * result to ResponseHandler.handleResponse along with an endpoint path and a method label. If the
 * API call throws, the exception goes to handleException with the same token, path and label, and
 * its Resource is returned. No state is kept between calls, so the methods can run in any order.
 */
package level.game.level_core.data

import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.StreakResponse
import level.game.level_core.domain.UserStreakRepo
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

class UserStreakRepoImpl(
    private val streakApiService: StreakApiService,
    private val responseHandler: ResponseHandler
) : UserStreakRepo {

    override suspend fun freezeStreak(
        jwtToken: String,
        datesToFreeze: StreakFreezeRequest
    ): Resource<CommonResponse> {
        // The try covers both the network call and handleResponse, so an exception thrown by
        // either one is routed to handleException.
        return try {
            val result=streakApiService.freezeStreak(jwtToken, datesToFreeze)
            // The path and label strings only tag the result for the handler and do not pick the
            // endpoint. Changing a route in StreakApiService does not change them.
            responseHandler.handleResponse(
                jwtToken,
                "v1/streakFreeze",
                "freezeStreak",
                result
            )
        }catch (e: Exception){
            responseHandler.handleException(
                e,
                jwtToken,
                "v1/streakFreeze",
                "freezeStreak"
            )
        }
    }

    override suspend fun getStreakLeaderBoardDaily(jwtToken: String): Resource<List<StreakLeaderBoardResponse>> {
        return try {
            val result=streakApiService.getStreakLeaderBoardDaily(jwtToken)
            // The success and failure calls for this endpoint use the same path and label, so both
            // outcomes are reported under one name. Edit them together.
            responseHandler.handleResponse(jwtToken, "v1/profile/streak/leaderboard", "getStreakLeaderoardDaily", result)
        }catch (e: Exception){
            responseHandler.handleException(e, jwtToken, "v1/profile/streak/leaderboard", "getStreakLeaderoardDaily")
        }
    }

    override suspend fun getUserStreak(jwtToken: String): Resource<StreakResponse> {
        return try {
            val result=streakApiService.getUserStreakData(jwtToken)
            // The path label is chosen here, not taken from getUserStreakData, so it must be
            // changed by hand if the call's route changes.
            responseHandler.handleResponse(jwtToken, "v1/freezeStreakStats", "getUserStreak", result)
        }catch (e: Exception){
            responseHandler.handleException(e, jwtToken, "v1/freezeStreakStats", "getUserStreak")
        }
    }

    override suspend fun getXpLeaderboardDailyMonthly(jwtToken: String): Resource<XPLeaderBoardResponse> {
        return try {
            // The response is passed on whole as one XPLeaderBoardResponse and is not split by
            // period here.
            val result=streakApiService.getXpLeaderboardDailyMonthly(jwtToken)
            responseHandler.handleResponse(
                jwtToken,
                "v1/xpLeaderBoardWeeklyAndMonthly",
                "getXpLeaderboardDailyMonthly",
                result
            )
        }catch (e: Exception){
            responseHandler.handleException(
                e, jwtToken, "v1/xpLeaderBoardWeeklyAndMonthly", "getXpLeaderboardDailyMonthly")
        }
    }
}
