package level.game.level_core.networking

import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Lets a request through only if it has a non-empty Authorization header. Otherwise, or when the
 * call fails, it makes up a local HTTP/1.1 response instead of throwing. That response has a JSON
 * body of the form {"error":"<message>"}.
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val mResponse: okhttp3.Response


        return try {

            // This return leaves the interceptor directly with the real response. The catch blocks
            // only run if proceed throws, or if the header check throws below.
            if (!chain.request().header("Authorization").isNullOrEmpty()) {
                return chain.proceed(chain.request().newBuilder().build())
            } else {
                // This is caught by the last catch block, so a request with no token gets a 400
                // response with the message "User id is empty".
                throw Exception("User id is empty")
            }

        } catch (e: SocketTimeoutException) {

            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // get 408. Swapping the two catch blocks would turn timeouts into 400.
            mResponse = Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(408)
                .message(e.message ?: "Unknown error")
                .body(
                    "{\"error\":\"${e.message}\"}".toResponseBody(
                        "application/json".toMediaTypeOrNull()
                    )
                )
                .build()

            mResponse
        } catch (e: IOException) {

            // Any other I/O failure from the chain becomes a 400 response.
            mResponse = Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(400)
                .message(e.message ?: "Unknown error")
                .body(
                    "{\"error\":\"${e.message}\"}".toResponseBody(
                        "application/json".toMediaTypeOrNull()
                    )
                )
                .build()

            mResponse

        } catch (e: Exception) {

            // Any non-I/O exception, including the missing-header case, also becomes 400. The
            // exception message is used as both the status message and the error field.
            mResponse = Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .body(
                    "{\"error\":\"${e.message}\"}".toResponseBody(
                        "application/json".toMediaTypeOrNull()
                    )
                )
                .code(400)
                .message(e.message ?: "Unknown error")
                .build()

            mResponse
        }

    }
}
