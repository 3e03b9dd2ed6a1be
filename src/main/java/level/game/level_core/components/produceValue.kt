/*
 * Publishes any value to the produced state, replacing whatever it held before.
 */
package level.game.level_core.components

import androidx.compose.runtime.ProduceStateScope

suspend fun <T> produceValue(value: T, scope: ProduceStateScope<T>) {
    scope.value = value
}
