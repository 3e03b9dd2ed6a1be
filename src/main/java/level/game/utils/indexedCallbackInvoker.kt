package level.game.utils

/**
 * Invokes the callback only when the index is zero.
 */
suspend fun indexedCallbackInvoker(firstActivityIndex: Int, onCompleted: () -> Unit) {
    // Any non-zero index, including a negative one, skips the callback.
    if (firstActivityIndex == 0) onCompleted()
}
