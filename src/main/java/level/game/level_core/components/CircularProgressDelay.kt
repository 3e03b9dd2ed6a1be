/*
 * Suspend block that only holds its caller for 500 ms. Cancelling it ends the wait early.
 */
package level.game.level_core.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CircularProgressDelay : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(500)
    }
}
