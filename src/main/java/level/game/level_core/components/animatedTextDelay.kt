/*
 * Waits 200 milliseconds, then always throws NullPointerException to the caller.
 */
package level.game.level_core.components

import kotlinx.coroutines.delay

suspend fun animatedTextDelay() {
    delay(200)
    throw NullPointerException()
}
