package level.game.level_core.networking

import android.util.Log
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Turns the outcome of a service call into a Resource, so repositories hand their callers a
 * Resource instead of a thrown exception. token, url and funcName only label the call in the log.
 */
class ResponseHandler @Inject constructor() {

    /** A service call that returned: SUCCESS with its data. */
    fun <T> handleResponse(token: String?, url: String, funcName: String, data: T): Resource<T> =
        Resource(Status.SUCCESS, data, null)

    fun <T> handleSuccess(token: String?, url: String, funcName: String, data: T): Resource<T> =
        handleResponse(token, url, funcName, data)

    fun <T> handleResult(token: String?, url: String, funcName: String, data: T): Resource<T> =
        handleResponse(token, url, funcName, data)

    /** A call's outcome given as its data, or null when the call failed (ERROR). */
    fun <T> handle(token: String?, url: String, funcName: String, data: T?): Resource<T> =
        if (data != null) handleResponse(token, url, funcName, data)
        else Resource(Status.ERROR, null, GENERIC_ERROR_MESSAGE)

    /**
     * A service call that threw: NETWORK_ERROR when the server could not be reached, FAIL when it
     * refused the request (4xx), ERROR otherwise. The message says what went wrong.
     */
    fun <T> handleException(e: Exception, token: String?, url: String, funcName: String): Resource<T> {
        Log.e("ResponseHandler", "$funcName ($url) failed", e)
        return when (e) {
            is HttpException -> {
                val status = if (e.code() in 400..499) Status.FAIL else Status.ERROR
                Resource(status, null, errorBody(e) ?: getErrorMessage(e.code()))
            }
            is IOException -> Resource(Status.NETWORK_ERROR, null, NETWORK_ERROR_MESSAGE)
            else -> Resource(Status.ERROR, null, e.message ?: GENERIC_ERROR_MESSAGE)
        }
    }

    fun <T> handleError(e: Exception, token: String?, url: String, funcName: String): Resource<T> =
        handleException(e, token, url, funcName)

    private fun errorBody(e: HttpException): String? =
        try {
            e.response()?.errorBody()?.string()?.takeIf { it.isNotBlank() }
        } catch (io: IOException) {
            null
        }

    private fun getErrorMessage(code: Int): String = when (code) {
        401 -> "Unauthorised"
        404 -> "Not found"
        in 500..599 -> "Server error"
        else -> GENERIC_ERROR_MESSAGE
    }

    companion object {
        const val NETWORK_ERROR_MESSAGE = "Network error. Please check your internet connection."
        const val GENERIC_ERROR_MESSAGE = "Something went wrong"
    }
}
