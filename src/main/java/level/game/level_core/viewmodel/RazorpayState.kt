package level.game.level_core.viewmodel

/**
 * A generic sealed class to represent the state of a Razorpay operation.
 *
 * @param T The type of data on success.
 */
sealed class RazorpayState<out T> {
    /**
     * State when the operation succeeded.
     * @param data The successful result.
     */
    data class Success<T>(val data: T) : RazorpayState<T>()

    /** State representing an error during the operation. */
    data class Error(val exception: Exception) : RazorpayState<Nothing>()

    /** State representing that the operation is in progress. */
    data object Loading : RazorpayState<Nothing>()
}
