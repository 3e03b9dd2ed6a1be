/*
 * Retrofit API for creating a campaign link. It returns the raw Response so the caller can read
 * the error body on non-2xx replies.
 */
package level.game.level_deeplinks

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FenbeLorApiService {
    @POST("api/v1/create-campaign")
    suspend fun createCampaign(
        @Header("fenbelor-key") apiKey: String,
        @Body request: FenbeLorCampaignRequest
    ): Response<FenbeLorCampaignResponse>
}
