/*
 * Adds a 100 MB disk cache in the app cache directory to an OkHttp builder, plus two interceptors.
 * The network interceptor rewrites every server response to be cacheable for 30 days. The
 * application interceptor forces cache use when offline.
 */
package level.game.level_core.networking

import android.content.Context
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

fun OkHttpClient.Builder.configureCacheClient(context: Context): OkHttpClient.Builder {
    val ignoreCacheMaxAgeInterceptor = Interceptor { chain ->
        val originalResponse: Response = chain.proceed(chain.request())
        val cacheDuration = 30 // in days

        val cacheControl =
            "public, max-age=${60 * 60 * 24 * cacheDuration}" // Cache for 30 days
        originalResponse.newBuilder()
            .removeHeader("Pragma")
            .removeHeader("Cache-Control")
            .header("Cache-Control", cacheControl)
            .build()
    }

    // 100e6 is 100,000,000 bytes.
    val cacheSize = 100e6.toInt() // 100 Mb

    val cache: Cache = Cache(context.cacheDir, cacheSize.toLong())

    this.addNetworkInterceptor(ignoreCacheMaxAgeInterceptor)
        .addInterceptor(ForceCacheInterceptor(context))
        .cache(cache).build()

    // Returns the same builder so callers can keep chaining on it.
    return this
}
