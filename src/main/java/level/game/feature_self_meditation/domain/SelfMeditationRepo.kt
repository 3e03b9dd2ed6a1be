/*
 * Contract for fetching the meditation response with a token, wrapped in Resource.
 */
package level.game.feature_self_meditation.domain

import level.game.level_core.networking.Resource

interface SelfMeditationRepo {
    suspend fun getSelfMeditation(jwtToken: String): Resource<SelfMeditationResponse>
}
