package level.game.level_core.networking

/**
 * The outcome of a call that keeps the server's error apart from a thrown exception: Success with
 * the data, Error with the server's error, Exception with what was thrown.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val error: ApiError) : ApiResult<Nothing>()
    data class Exception(val exception: Throwable) : ApiResult<Nothing>()
}

/** The error a server sent back; getError() is its message, if any. */
class ApiError(private val message: String?) {
    fun getError(): String? = message
}
