/*
 * Wraps the coach network calls and the local chat message store behind the PersonalCoachRepo
 * interface. Each network method calls the Retrofit service inside try/catch and hands either the
 * response or the exception to ResponseHandler with three labels, so callers get a Resource rather
 * than a thrown exception. The chat storage methods pass straight through to PersonalCoachDao
 * without any wrapping. No state is kept between calls beyond the three injected collaborators.
 */
package level.game.feature_personal_coach.data

import com.google.gson.JsonObject

import kotlinx.coroutines.flow.Flow

import level.game.feature_personal_coach.data.models.CoachChatHistoryResponse
import level.game.feature_personal_coach.data.models.CoachChatResponse
import level.game.feature_personal_coach.data.models.CoachTodayResponse
import level.game.feature_personal_coach.domain.PersonalCoachRepo
import level.game.level_core.data.PersonalCoachNps
import level.game.level_core.data.PersonalCoachRequest
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler
import level.game.level_core.room.dao.PersonalCoachDao
import level.game.level_core.room.entities.PersonalCoachMessages

class PersonalCoachRepoImpl(
    private val responseHandler: ResponseHandler,
    private val personalCoachDao: PersonalCoachDao,
    private val personalCoachApiService: PersonalCoachApiService
    ) : PersonalCoachRepo {
    override suspend fun sendMessage(request: PersonalCoachRequest, jwtToken: String): Resource<JsonObject> {
        // These three labels are passed unchanged to both handler calls below, so a success and a
        // failure of this request carry the same labels.
        val apiPath = "v1/user/profile/data"
        val apiDescriptor = "sendPersonalCoachMessage"
        val apiId = "getUserProfileStats"

        return try {
            val response = personalCoachApiService.sendPersonalCoachMessage(request, jwtToken)
            responseHandler.handleResponse(apiDescriptor, apiPath, apiId, response)
        } catch (exception: Exception) {
            responseHandler.handleError(exception, apiDescriptor, apiPath, apiId)
        }
    }

    /**
     * The DAO's Flow is returned as is, so errors raised while collecting it reach the collector
     * directly and are not turned into a Resource.
     */
    override fun getAllChats(): Flow<List<PersonalCoachMessages>> {
        return personalCoachDao.getAllChats()
    }

    override suspend fun getChatsPaginated(
        limit: Int,
        offsetInt: Int
    ): List<PersonalCoachMessages> {
        // Both values go to the DAO in the same order with no checks, so zero or negative values
        // arrive as given.
        return personalCoachDao.getChatsInRange(limit, offsetInt)
    }

    override suspend fun insertChat(chat: PersonalCoachMessages) {
        personalCoachDao.insertChat(chat)
    }

    override suspend fun saveChatBotNpsScore(
        userId: String,
        npsScore: Int,
        requestItem: PersonalCoachNps
    ): Resource<CommonResponse> {
        val apiPath = "api/persona/add/nps"
        // The descriptor is built from the call's inputs, so with userId "u1" and score 9 it
        // begins "u1 9 " followed by the request's toString.
        val apiDescriptor = "$userId $npsScore $requestItem"
        val apiId = "saveChatBotNpsScore"

        return try {
            val response = personalCoachApiService.sendChatBotNPS(userId, npsScore, requestItem)
            responseHandler.handleResponse(apiDescriptor, apiPath, apiId, response)
        } catch (exception: Exception) {
            responseHandler.handleError(exception, apiDescriptor, apiPath, apiId)
        }
    }

    /**
     * The labels here are inline literals repeated in each branch, so keep both branches in step
     * when renaming.
     */
    override suspend fun getCoachToday(jwtToken: String): Resource<CoachTodayResponse> {
        return try {
            val response = personalCoachApiService.getCoachToday(jwtToken)
            responseHandler.handleResponse("getCoachToday", "api/v2/coach/today", "getCoachToday", response)
        } catch (e: Exception) {
            responseHandler.handleError(e, "getCoachToday", "api/v2/coach/today", "getCoachToday")
        }
    }

    override suspend fun sendCoachChatV2(jwtToken: String): Resource<CoachChatResponse> {
        return try {
            // Only the token is passed, so the service's default empty JSON object is sent as the
            // body.
            val response = personalCoachApiService.sendCoachChatV2(jwtToken)
            responseHandler.handleResponse("sendCoachChatV2", "api/v2/coach/chat", "sendCoachChatV2", response)
        } catch (e: Exception) {
            responseHandler.handleError(e, "sendCoachChatV2", "api/v2/coach/chat", "sendCoachChatV2")
        }
    }

    override suspend fun getChatHistory(jwtToken: String): Resource<CoachChatHistoryResponse> {
        return try {
            val response = personalCoachApiService.getChatHistory(jwtToken)
            responseHandler.handleResponse("getChatHistory", "api/v2/coach/chat/history", "getChatHistory", response)
        } catch (e: Exception) {
            responseHandler.handleError(e, "getChatHistory", "api/v2/coach/chat/history", "getChatHistory")
        }
    }
}
