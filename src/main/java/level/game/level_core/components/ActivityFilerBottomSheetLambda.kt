/*
 * An internal suspend CoroutineScope extension that throws NullPointerException on every call.
 */
package level.game.level_core.components

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ActivityFilerBottomSheetLambda() {
    throw NullPointerException()
}
