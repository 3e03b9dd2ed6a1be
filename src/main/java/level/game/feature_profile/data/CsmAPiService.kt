package level.game.feature_profile.data

import level.game.feature_profile.presentation.ReasonRequest
import level.game.level_core.domain.CommonResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The support (CSM) service: why a user deletes the account. */
interface CsmAPiService {
    @POST("api/deleteAccount/reason")
    suspend fun saveDeleteReason(
        @Header("authorization") jwtToken: String,
        @Body reason: ReasonRequest
    ): CommonResponse
}
