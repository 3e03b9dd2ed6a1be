/*
 * Declares the journey data contract: four suspending calls, each authorised by a JWT string and
 * returning its payload wrapped in Resource.
 */
package level.game.feature_journey.domain

import level.game.level_core.data.JourneyRatingResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.JourneyResponse
import level.game.level_core.domain.JourneyStatResponse
import level.game.level_core.networking.Resource

interface JourneyRepository {

    suspend fun getJourney(jwtToken: String) : Resource<JourneyResponse>
    suspend fun getJourneyRating(jwtToken: String): Resource<JourneyRatingResponse>
    /**
     * Takes only the token, so no rating value passes through this signature.
     */
    suspend fun saveJourneyRating(jwtToken: String): Resource<CommonResponse>
    suspend fun getJourneyStats(jwtToken: String) : Resource<JourneyStatResponse>
}
