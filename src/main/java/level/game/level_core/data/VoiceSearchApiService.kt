/*
 * Declares a Retrofit multipart POST that sends the JWT as the authorization header along with two
 * form parts, and parses the reply into VoiceSearchResponse.
 */
package level.game.level_core.data

import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface VoiceSearchApiService {

    @Multipart
    @POST("api/v1/recommendations")
    suspend fun voiceSearch(
        @Header("authorization") jwtToken: String,
        @Part question: MultipartBody.Part,
        @Part textSearch: MultipartBody.Part
    ): VoiceSearchResponse
}
