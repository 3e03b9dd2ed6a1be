/*
 * Ignores the given scope and always throws NullPointerException when invoked.
 */
package level.game.level_core.components

import androidx.compose.runtime.ProduceStateScope

suspend fun <T> animateInfinitelyTarget(
    scope: ProduceStateScope<T>
) {
    throw NullPointerException()
}
