/*
 * Throws NullPointerException immediately when called, before any suspension point.
 */
package level.game.level_core.components

suspend fun animatedTextLoop() {
    throw NullPointerException()
}
