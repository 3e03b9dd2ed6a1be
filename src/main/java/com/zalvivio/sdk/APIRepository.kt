package com.zalvivio.sdk

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvivio.sdk.dynamic_link.DynamicLinkResponse
import level.game.BuildConfig
import retrofit2.Retrofit
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Sends ZalviVio work requests to the service under BuildConfig.BASE_URL + "zalvivio/" (the
 * app's one server setting).
 */
internal object APIRepository {
    private val gson = Gson()

    @Volatile
    private var apiService: APIService? = null

    fun getApiService(): APIService =
        apiService ?: synchronized(this) {
            apiService ?: Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL + "zalvivio/")
                // The SDK's replies are read by its own Moshi adapters (ResponseDataJsonAdapter, ...),
                // which know their wire names ("sdkparams").
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build()
                .create(APIService::class.java)
                .also { apiService = it }
        }

    private fun toBody(request: ZalviVioWorkRequest): Map<String, Any> =
        gson.fromJson(gson.toJson(request), object : TypeToken<Map<String, Any>>() {}.type)

    suspend fun makeZalviVioAPICall(request: ZalviVioWorkRequest): ResponseData? {
        val body = toBody(request)
        val response = when (request.kind) {
            "install" -> getApiService().postInstall(body)
            "event" -> getApiService().postEvent(body)
            "session_track" -> getApiService().postSession(body)
            "deeplinks" -> getApiService().postResolver(body)
            else -> return null
        }
        // The install reply names this install's ZalviVio id and may carry a deferred deep link.
        if (request.kind == "install" && response.success) {
            Factory.config?.context?.let { Util.initPlayStoreDeeplinkRetriever(it, response) }
        }
        return response
    }

    suspend fun processWork(request: ZalviVioWorkRequest): Any? = makeZalviVioAPICall(request)

    /** A request that failed on the spot is handed to WorkManager to be retried later. */
    fun handleFailedWork(request: ZalviVioWorkRequest) {
        try {
            ZalviVioWorkRequest.enqueue(request)
        } catch (e: Exception) {
            Factory.logger.warning("Unable to schedule ${request.kind}: ${e.message}")
        }
    }

    suspend fun createDynamicLink(body: Map<String, Any>): DynamicLinkResponse =
        getApiService().postGeneration(body)
}
