package level.game.feature_server_failure.data

import level.game.level_core.domain.CommonResponse
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The server-outage screen's one call; the token goes in the "authorization" header.
 */
interface ServerFailureApiService {
    @POST("store/email")
    suspend fun storeEmail(
        @Header("authorization") jwtToken: String,
        @Query("emailId") emailId: String
    ): CommonResponse
}
