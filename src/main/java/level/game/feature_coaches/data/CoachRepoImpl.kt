/*
 * Wraps coach-related API calls so each one returns a Resource built by a shared ResponseHandler.
 * Every method runs the same pattern: it calls one of three injected services with the JWT inside
 * a try, then passes the token, an endpoint path, an operation label and the service response to
 * handleSuccess. If any Exception is thrown, it passes the exception with the same token, path and
 * label to handleException. The class holds no state beyond its collaborators, so calls need no
 * particular order.
 */
package level.game.feature_coaches.data

import level.game.feature_coaches.domain.CoachRepo
import level.game.level_core.data.CoachList
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.MostPlayedCoachActivity
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.SeriesItems
import level.game.level_core.domain.CoachStats
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

/**
 * Three services are used: coachApiService serves coach stats, details, follow and most-played
 * calls; commonApiService serves the coach list; newCommonApiService serves series data.
 */
class CoachRepoImpl(
    private val responseHandler: ResponseHandler,
    private val coachApiService: CoachApiService, private val commonApiService: CoreApiService, private val newCommonApiService: NewCommonApiService,
) :
    CoachRepo {
    override suspend fun followAndAppreciateCoach(jwtToken: String): Resource<CommonResponse> {
        return try {
            // The service call is evaluated as an argument before handleSuccess runs, so a failure
            // thrown by the request itself lands in the catch below.
            responseHandler.handleSuccess(
                jwtToken,
                "v1/meditation/followAndAppreciateCoach",
                "followAndAppreciateCoach",
                coachApiService.followAndAppreciateCoach(authToken = jwtToken)
            )
        } catch (e: Exception) {
            // The path and label here must match the success branch, so that both outcomes for
            // this call are reported under the same pair.
            responseHandler.handleException(
                e,
                jwtToken,
                "v1/meditation/followAndAppreciateCoach",
                "followAndAppreciateCoach"
            )
        }
    }

    /**
     * Details come from the single coach endpoint and use only the token; no coach identifier is
     * passed here.
     */
    override suspend fun getCoachDetails(jwtToken: String): Resource<CoachActivityResponse> {
        return try {
            responseHandler.handleSuccess(
                jwtToken,
                "v1/meditation/allContentFromASpecificCoach",
                "getCoachDetails",
                coachApiService.getCoachDetails(authToken = jwtToken)
            )
        } catch (e: Exception) {
            e.message
            responseHandler.handleException(
                e,
                jwtToken,
                "v1/meditation/allContentFromASpecificCoach",
                "getCoachDetails"
            )
        }
    }

    override suspend fun getCoachList(jwtToken: String): Resource<List<CoachList>> {
        return try {
            // The label "getALlCoached" is a literal that is kept identical in both branches and
            // does not follow the method name.
            responseHandler.handleSuccess(
                jwtToken,
                "v1/meditation/coachListsNew",
                "getALlCoached",
                commonApiService.getCoachList(authToken = jwtToken)
            )
        } catch (e: Exception) {
            responseHandler.handleException(
                e,
                jwtToken,
                "v1/meditation/coachListsNew",
                "getALlCoached"
            )
        }
    }

    override suspend fun getCoachStats(jwtToken: String): Resource<CoachStats> {
        return try {
            responseHandler.handleSuccess(
                jwtToken,
                "v1/meditation/coachStats",
                "getCoachStats",
                coachApiService.getCoachStats(
                    authToken = jwtToken
                )
            )

        } catch (e: Exception) {
            e.message
            responseHandler.handleException(
                e,
                jwtToken,
                "v1/meditation/coachStats",
                "getCoachStats"
            )
        }
    }

    override suspend fun getDataFromSeriesId(jwtToken: String): Resource<SeriesItems> {
        return try {
            // The series call goes through newCommonApiService, whose parameter is named jwtToken
            // rather than authToken.
            responseHandler.handleSuccess(
                jwtToken,
                "v1/activity/series",
                "getSeriesData",
                newCommonApiService.getSeriesData(jwtToken = jwtToken)
            )
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/activity/series", "getSeriesData")
        }
    }

    override suspend fun getTopPlayedActivityOfACoach(jwtToken: String): Resource<MostPlayedCoachActivity> {
        return try {
            // The most-played endpoint path is repeated in the catch and must be edited in both
            // places together.
            responseHandler.handleSuccess(
                jwtToken,
                "v1/meditation/coach/most/played",
                "getTopPlayedActivityOfACoach",
                coachApiService.getTopPlayedActivityOfACoach(authToken = jwtToken)
            )
        } catch (e: Exception) {
            e.message
            responseHandler.handleException(
                e,
                jwtToken,
                "v1/meditation/coach/most/played",
                "getTopPlayedActivityOfACoach"
            )
        }
    }
}
