package io.fenbelor.sdk.network

import android.content.Context
import level.game.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the FenbeLor service client against BuildConfig.BASE_URL + "fenbelor/" (the app's one
 * server setting). setSDKSignature keeps the signing credentials for the requests built after it;
 * the HMAC signing interceptor that would use them is not in the build (its key decoding stays
 * masked), so requests go unsigned.
 */
class ApiClient(private val context: Context) {
    private var keyId: String? = null
    private var secretKey: String? = null

    fun setSDKSignature(keyId: String, secretKey: String) {
        this.keyId = keyId
        this.secretKey = secretKey
    }

    val apiService: FenbeLorApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL + "fenbelor/")
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FenbeLorApiService::class.java)
    }
}
