/*
 * Holds a suspend block that throws NullPointerException the moment it is launched.
 */
package level.game.level_core.components

import kotlinx.coroutines.CoroutineScope

internal val featureIntroScaffoldAction: suspend CoroutineScope.() -> Unit = {
    throw NullPointerException()
}
