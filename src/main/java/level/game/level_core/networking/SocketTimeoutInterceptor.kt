package level.game.level_core.networking

import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes each request on unchanged and rethrows any failure from the chain. A timeout is rethrown
 * as a fresh SocketTimeoutException that carries no message from the original.
 */
class SocketTimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
            val request = requestBuilder.build()
            return chain.proceed(request)
        } catch (e: SocketTimeoutException) {
            // Callers see only the exception type here, not the original message or cause.
            throw SocketTimeoutException()
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            throw e
        }
    }

}
