/*
 * Declares the SDK's HTTP endpoints as a Retrofit interface of six suspend POST calls, each taking
 * a string-keyed map as its request body and sending the same SDK-version and User-Agent headers.
 * Callers must invoke them from a coroutine; under Retrofit a non-2xx reply surfaces as a thrown
 * HttpException rather than a returned value.
 */
package com.zalvivio.sdk

import com.zalvivio.sdk.dynamic_link.DynamicLinkResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@JvmSuppressWildcards
interface APIService {
    @POST("session")
    @Headers("X-Client-SDK: 2.0.0", "User-Agent: com.daldetor.apptrovesdk:zalvivio-android:2.0.0")
    suspend fun postSession(
        @Body data: Map<String, Any>
    ): ResponseData

    @POST("resolver")
    @Headers("X-Client-SDK: 2.0.0", "User-Agent: com.daldetor.apptrovesdk:zalvivio-android:2.0.0")
    suspend fun postResolver(
        @Body data: Map<String, Any>
    ): ResponseData

    /**
     * Unlike the other five calls, generation decodes its reply as DynamicLinkResponse rather than
     * ResponseData.
     */
    @POST("generation")
    @Headers("X-Client-SDK: 2.0.0", "User-Agent: com.daldetor.apptrovesdk:zalvivio-android:2.0.0")
    suspend fun postGeneration(
        @Body data: Map<String, Any>
    ): DynamicLinkResponse

    @POST("ingest-token")
    @Headers("X-Client-SDK: 2.0.0", "User-Agent: com.daldetor.apptrovesdk:zalvivio-android:2.0.0")
    suspend fun postIngestToken(
        @Body data: Map<String, Any>
    ): ResponseData

    @POST("install")
    @Headers("X-Client-SDK: 2.0.0", "User-Agent: com.daldetor.apptrovesdk:zalvivio-android:2.0.0")
    suspend fun postInstall(
        @Body data: Map<String, Any>
    ): ResponseData

    @POST("event")
    @Headers("X-Client-SDK: 2.0.0", "User-Agent: com.daldetor.apptrovesdk:zalvivio-android:2.0.0")
    suspend fun postEvent(
        @Body data: Map<String, Any>
    ): ResponseData
}
