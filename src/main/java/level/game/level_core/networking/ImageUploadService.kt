package level.game.level_core.networking

import level.game.level_core.data.responses.UploadImageResponse
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit endpoint that posts one multipart file to "upload-file" relative to the base URL.
 */
interface ImageUploadService {
    /**
     * The token is sent exactly as passed in the Authorization header. The folder is sent as a
     * query parameter.
     */
    @Multipart
    @POST("upload-file")
    suspend fun uploadImage(
        @Header("Authorization") jwtToken: String,
        @Query("folder") folder: String,
        @Part image: MultipartBody.Part
    ): UploadImageResponse
}
