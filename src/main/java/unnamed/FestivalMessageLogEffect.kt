/*
 * Takes a message and returns at once without using it.
 */
package unnamed

suspend fun festivalMessageLogEffect(message: String) {
}
