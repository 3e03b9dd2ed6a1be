/*
 * Checks how ResponseHandler turns a returned value into a success and sorts failures by their
 * cause. HTTP errors with a body, server errors, I/O failures and other exceptions each come back
 * with their own status.
 */
package level.game.level_core.networking

import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ResponseHandlerTest {
    private val handler = ResponseHandler()

    /**
     * Wraps an error response with the given code and body in an HttpException, as a failed
     * Retrofit call would throw.
     */
    private fun httpError(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun aReturnedCallIsASuccessWithItsData() {
        // The value passed in comes back unchanged as the data of a SUCCESS.
        val result = handler.handleResponse("token", "v1/x", "x", listOf(1, 2))
        assertEquals(Status.SUCCESS, result.status)
        assertEquals(listOf(1, 2), result.data)
    }

    @Test
    fun failuresAreToldApartByTheirCause() {
        // A 404 is FAIL, and the body text becomes the message.
        val refused = handler.handleException<Any>(httpError(404, "no such activity"), "token", "v1/x", "x")
        assertEquals(Status.FAIL to "no such activity", refused.status to refused.message)
        // A 503 with an empty body is ERROR, with a fixed "Server error" message.
        val serverDown = handler.handleException<Any>(httpError(503, ""), "token", "v1/x", "x")
        assertEquals(Status.ERROR to "Server error", serverDown.status to serverDown.message)
        // An IOException is treated as a network failure.
        val offline = handler.handleException<Any>(IOException("no route"), "token", "v1/x", "x")
        assertEquals(Status.NETWORK_ERROR, offline.status)
        // Any other exception is ERROR, even with a null token.
        assertEquals(Status.ERROR, handler.handleException<Any>(IllegalStateException("bad"), null, "v1/x", "x").status)
    }
}
