/*
 * Marks a paywall as pending and shows it, but only when enabled, not disabled, and not already
 * visible.
 */
package unnamed

import androidx.compose.runtime.MutableState
import level.game.level_core.components.LevelContext

fun checkPaywallPending(enableDisable: Boolean, levelContext: LevelContext, disablePaywall: Boolean, paywallPending: MutableState<Boolean>) {
  val showPaywall = levelContext.paywallVisible
  if (enableDisable && !showPaywall.value && !disablePaywall) {
    paywallPending.value = true
    showPaywall.value = true
  }
}
