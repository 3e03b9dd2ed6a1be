/*
 * An OkHttp application interceptor that reads the Retrofit Invocation tag to find the interface
 * method behind a request. When that method carries @Cacheable and the device has no active
 * network, it marks the request FORCE_CACHE. Otherwise the request passes through unchanged.
 */
package level.game.level_core.networking

import android.content.Context
import android.net.ConnectivityManager
import java.io.IOException
import level.game.level_core.annotations.Cacheable
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

class ForceCacheInterceptor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val request: Request = chain.request()
        val builder: Request.Builder = request.newBuilder()

        // The tag is only present for requests built by Retrofit. Other requests skip the cache
        // logic.
        val invocation = request.tag(Invocation::class.java)
        if (invocation != null) {
            val cacheableMethod = invocation.method().getAnnotation(Cacheable::class.java)

            // Only apply cache control if the Cacheable annotation is present
            if (cacheableMethod != null && cacheableMethod.annotationClass.simpleName.orEmpty()
                    .contains(Cacheable::class.simpleName.orEmpty())
            ) {
                // If there's no network connection, use the force-cache settings
                if (connectivityManager?.activeNetwork == null) {
                    // With FORCE_CACHE, OkHttp answers only from the cache. If nothing is cached,
                    // it returns a 504 instead of going to the network.
                    builder.cacheControl(CacheControl.FORCE_CACHE)
                }
            }
        }

        return chain.proceed(builder.build())
    }
}
