package level.game.level_core.data

import level.game.level_core.domain.CommonResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The content panel's functions: an email to the team when an API call of the app failed.
 */
interface LambdaAPiService {

    @POST("v1/email/api-failed")
    suspend fun sendEmailForApiFailed(
        @Header("authorization") jwtToken: String,
        @Body request: SendEmailAPIRequest,
    ): CommonResponse
}
