/*
 * Declares an empty suspending CoroutineScope extension; calling it does nothing.
 */
package level.game.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.launchUpsellBillingFlowBlock1() {
}
