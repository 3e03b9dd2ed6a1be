/*
 * Advances index once per interval forever, wrapping after the last option, and returns at once
 * when options is empty.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun astroPersonaliseOptionCycle(
    options: List<Any?>,
    intervalMs: Int,
    index: MutableIntState
) {
    if (options.isEmpty()) return
    while (true) {
        delay(intervalMs.toLong())
        index.intValue = (index.intValue + 1) % options.size
    }
}
