/*
 * Throws NullPointerException immediately whenever called, without doing other work.
 */
package level.game.level_core.components

suspend fun animatedTextStep() {
    throw NullPointerException()
}
