package level.game.level_core.extensions

/**
 * Moves an element from one index to another within a MutableList.
 * If an index is out of bounds, the exception is caught and printed.
 */
fun <T> MutableList<T>.move(
    from: Int,
    to: Int,
) {
    // Equal indices return before the list is touched.
    if (from == to) return

    try {
        val item = removeAt(from) // Remove item from original index
        // The target index applies after removal, so moving 0 to 2 in [a, b, c, d] gives [b, c, a,
        // d].
        runCatching { add(to, item) }.onFailure { add(from, item); throw it } // Insert it at new index
    } catch (ex: Exception) {
        ex.message
        ex.printStackTrace()
    }
}

/**
 * Walks the list forward to its end and back to its start, over and over, handing each element to
 * action with delayMillis between them. Returns only for an empty list (or when cancelled).
 */
suspend fun <T> ListIterator<T>.doWhileNextOrPrevious(delayMillis: Long = 2000L, action: suspend (T) -> Unit) {
    while (hasNext() || hasPrevious()) {
        while (hasNext()) {
            action(next())
            kotlinx.coroutines.delay(delayMillis)
        }
        while (hasPrevious()) {
            action(previous())
            kotlinx.coroutines.delay(delayMillis)
        }
    }
}
