/*
 * Wraps four journey network calls, split across two services, into Resource results. Each method
 * calls its service, then passes the raw response, the token, an endpoint path label and its own
 * method name to ResponseHandler.handleSuccess. On any Exception it hands the error and the same
 * labels to handleException instead, so failures of the service calls come back as a Resource
 * rather than being thrown to callers.
 */
package level.game.feature_journey.data

import level.game.feature_journey.domain.JourneyRepository
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.JourneyRatingResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.JourneyResponse
import level.game.level_core.domain.JourneyStatResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

class JourneyRepoImpl(
    private val journeyAPIService: JourneyApiService,
    private val responseHandler: ResponseHandler,
    private val todayApiService: CommonTodayService
) : JourneyRepository {

    override suspend fun getJourney(jwtToken: String): Resource<JourneyResponse> {
        // Set on exactly one branch of the try/catch below, so it always holds a value before the
        // return.
        var result: Resource<JourneyResponse>

        try {

            // The journey itself comes from the shared today service rather than
            // JourneyApiService, and the label passed on is v1/journey/new.
            val response = todayApiService.getJourney(jwtToken)
            result = responseHandler.handleSuccess(
                jwtToken,
                "v1/journey/new",
                "getJourney",
                response
            )
        } catch (e: Exception) {
            // Also catches anything thrown by handleSuccess itself, and reuses the same endpoint
            // and method labels as the success path.
            result = responseHandler.handleException(
                e,
                jwtToken,
                "v1/journey/new",
                "getJourney",
            )
            e.message
        }

        return result
    }

    override suspend fun getJourneyRating(jwtToken: String): Resource<JourneyRatingResponse> {
        var result: Resource<JourneyRatingResponse>

        try {

            // Unlike getJourney and getJourneyStats, the rating calls go through the feature's own
            // JourneyApiService.
            val response = journeyAPIService.getJourneyRating(jwtToken)
            result = responseHandler.handleSuccess(
                jwtToken,
                "v1/journey/rating",
                "getJourneyRating",
                response
            )
        } catch (e: Exception) {
            result = responseHandler.handleException(
                e,
                jwtToken,
                "v1/journey/rating",
                "getJourneyRating",
            )
            e.message
        }

        return result
    }

    override suspend fun getJourneyStats(jwtToken: String): Resource<JourneyStatResponse> {
        var result: Resource<JourneyStatResponse>

        try {

            // Stats are read from the today service's getJourneyCompletedData and labelled
            // v1/journey/stats.
            val response = todayApiService.getJourneyCompletedData(jwtToken)
            result = responseHandler.handleSuccess(
                jwtToken,
                "v1/journey/stats",
                "getJourneyStats",
                response
            )
        } catch (e: Exception) {
            result = responseHandler.handleException(
                e,
                jwtToken,
                "v1/journey/stats",
                "getJourneyStats",
            )
            e.message
        }

        return result
    }

    override suspend fun saveJourneyRating(jwtToken: String): Resource<CommonResponse> {
        var result: Resource<CommonResponse>

        try {

            // Uses the same path label as getJourneyRating, so only the method name tells the
            // handler which of the two calls produced the result.
            val response = journeyAPIService.saveJourneyRating(jwtToken)
            result = responseHandler.handleSuccess(
                jwtToken,
                "v1/journey/rating",
                "saveJourneyRating",
                response
            )
        } catch (e: Exception) {
            result = responseHandler.handleException(
                e,
                jwtToken,
                "v1/journey/rating",
                "saveJourneyRating",
            )
            e.message
        }

        return result
    }
}
