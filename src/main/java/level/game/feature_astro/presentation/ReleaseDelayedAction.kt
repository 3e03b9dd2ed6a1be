/*
 * Pauses 100 milliseconds, then invokes the action once.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.delay

private suspend fun ReleaseDelayedAction(
    action: () -> Unit,
) {
    delay(100)
    action()
}
