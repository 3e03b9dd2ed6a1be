/*
 * Extensions that give a Retrofit builder an OkHttp client with fixed timeouts; the second also
 * attaches a token interceptor to every request.
 */
package level.game.level_core.extensions

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import level.game.level_core.networking.ForceCacheInterceptor
import level.game.level_core.networking.TokenInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Connect (15 s) and write (20 s) are fixed, while read and whole-call limits default to 20 s and
 * 30 s; callTimeout bounds the entire call, so a 25 s read still fails at 30 s overall.
 */
fun Retrofit.Builder.addClient(
    readTimeoutSeconds: Long = 20,
    callTimeoutSeconds: Long = 30,
): Retrofit.Builder {
    val client =
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .callTimeout(callTimeoutSeconds, TimeUnit.SECONDS)
            .build()
    // Replaces any client set earlier on this builder.
    return client(client)
}

/**
 * Uses the same timeouts as addClient's defaults, with TokenInterceptor added as an application
 * interceptor.
 */
fun Retrofit.Builder.addClientAndInterceptor(context: Context): Retrofit.Builder {
    val forceCacheInterceptor = ForceCacheInterceptor(context)

    // Define cache directory (15MB limit)
    val cacheSize: Long = 15 * 1024 * 1024
    val cacheDir = File(context.cacheDir, "http-cache")
    val cache = Cache(cacheDir, cacheSize)

    // OkHttpClient setup
    val client =
        OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor())
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .callTimeout(30L, TimeUnit.SECONDS)
            .build()
    return client(client)
}
