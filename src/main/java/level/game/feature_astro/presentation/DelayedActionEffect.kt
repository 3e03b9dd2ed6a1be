/*
 * Waits 100 milliseconds, then runs the given action once.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.delay

private suspend fun DelayedActionEffect(
    action: () -> Unit,
) {
    delay(100)
    action()
}
