/*
 * Retrofit service that posts one multipart image to upload-file and returns the parsed
 * UploadImageResponse.
 */
package level.game.level_core.data

import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadImageApiService {

    @Multipart
    @POST("upload-file")
    suspend fun getImageUrl(
        @Part image: MultipartBody.Part,
        @Header("Authorization") jwtToken: String
    ): UploadImageResponse
}
