/*
 * Declares the Retrofit endpoints for mantras. All four share the v1/mantra path and take the
 * token as the authorization header, so the HTTP method and the request body decide which
 * operation runs.
 */
package level.game.feature_mantra_meditation.data

import level.game.feature_mantra_meditation.domain.MantraResponse
import level.game.level_core.domain.CommonResponse

import okhttp3.MultipartBody

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MantraApiService {

    /**
     * Both parts are nullable, and Retrofit leaves a null part out of the multipart body, so
     * either file can be sent on its own.
     */
    @Multipart
    @POST("v1/mantra")
    suspend fun saveMantra(
        @Header("authorization") jwtToken: String,
        @Part audioFile: MultipartBody.Part?,
        @Part imageFile: MultipartBody.Part?
    ): MantraResponse

    /**
     * This is the same POST path as saveMantra, but it is sent without any multipart parts.
     */
    @POST("v1/mantra")
    suspend fun saveWithoutMultiPart(
        @Header("authorization") jwtToken: String,
    ):MantraResponse


    @GET("v1/mantra")
    suspend fun getMantras(
        @Header("authorization") jwtToken: String,):MantraResponse

    @DELETE("v1/mantra")
    suspend fun deleteMantra(
        @Header("authorization") jwtToken: String,):CommonResponse
}
