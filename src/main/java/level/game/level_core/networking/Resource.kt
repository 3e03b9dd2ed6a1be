package level.game.level_core.networking

/**
 * Holds a request outcome as a status, an optional payload and an optional message.
 */
data class Resource<out T>(
    val status: Status,
    val data: T? = null, // null on error
    val message: String? = null,
) {
    companion object {
        fun <T> error(msg: String): Resource<T> = Resource(Status.ERROR, null, msg)
    }
}
