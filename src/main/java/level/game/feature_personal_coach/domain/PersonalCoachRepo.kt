/*
 * Contract between the coach UI and its data sources. Network calls take a JWT token and return
 * their results wrapped in Resource, while the local methods read and write stored
 * PersonalCoachMessages and need no token.
 */
package level.game.feature_personal_coach.domain

import com.google.gson.JsonObject

import kotlinx.coroutines.flow.Flow

import level.game.feature_personal_coach.data.models.CoachChatHistoryResponse
import level.game.feature_personal_coach.data.models.CoachChatResponse
import level.game.feature_personal_coach.data.models.CoachTodayResponse
import level.game.level_core.data.PersonalCoachNps
import level.game.level_core.data.PersonalCoachRequest
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import level.game.level_core.room.entities.PersonalCoachMessages

interface PersonalCoachRepo {
    suspend fun sendMessage(request: PersonalCoachRequest, jwtToken: String): Resource<JsonObject>
    suspend fun getCoachToday(jwtToken: String): Resource<CoachTodayResponse>
    suspend fun sendCoachChatV2(jwtToken: String): Resource<CoachChatResponse>
    suspend fun getChatHistory(jwtToken: String): Resource<CoachChatHistoryResponse>

    // Local DB operations
    suspend fun getChatsPaginated(limit: Int, offsetInt: Int): List<PersonalCoachMessages>
    /**
     * Returns a Flow of the full list, a stream rather than the single suspended page read of
     * getChatsPaginated.
     */
    fun getAllChats(): Flow<List<PersonalCoachMessages>>
    suspend fun insertChat(chat: PersonalCoachMessages)

    /**
     * Sends the NPS score for the given user together with the request body, and wraps the reply
     * in Resource like the other network calls.
     */
    suspend fun saveChatBotNpsScore(
        userId: String, npsScore: Int, requestItem: PersonalCoachNps
    ): Resource<CommonResponse>
}
