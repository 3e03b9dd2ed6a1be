/*
 * Declares the Retrofit endpoints for the personal coach feature: a chat message post, an NPS
 * submission, and three v2 calls for the day's coach content, a chat turn and chat history.
 * Retrofit builds the implementation, and each suspend method returns the parsed body or throws,
 * which the repository catches.
 */
package level.game.feature_personal_coach.data

import com.google.gson.JsonObject

import level.game.feature_personal_coach.data.models.CoachChatHistoryResponse
import level.game.feature_personal_coach.data.models.CoachChatResponse
import level.game.feature_personal_coach.data.models.CoachTodayResponse
import level.game.level_core.data.PersonalCoachNps
import level.game.level_core.data.PersonalCoachRequest
import level.game.level_core.domain.CommonResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface PersonalCoachApiService {
    @POST("api/coach/chat")
    suspend fun sendPersonalCoachMessage(@Body message: PersonalCoachRequest, @Header("Authorization") jwtToken: String): JsonObject
    @POST("api/persona/add/nps")
    suspend fun sendChatBotNPS(@Header("user_id") userId: String,
                                @Header("nps_score") npsSCore: Int,
                                @Body requestItem: PersonalCoachNps): CommonResponse

    @GET("api/v2/coach/today")
    suspend fun getCoachToday(
        @Header("Authorization") jwtToken: String
    ): CoachTodayResponse

    @POST("api/v2/coach/chat")
    suspend fun sendCoachChatV2(
        @Header("Authorization") jwtToken: String,
        @Body body: JsonObject = JsonObject()
    ): CoachChatResponse

    @GET("api/v2/coach/chat/history")
    suspend fun getChatHistory(
        @Header("Authorization") jwtToken: String
    ): CoachChatHistoryResponse
}
