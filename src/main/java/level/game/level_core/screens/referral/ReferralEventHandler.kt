/*
 * Routes one untyped callback to either referral tab analytics or a focus dispatch, chosen by
 * kind. The target and callback are cast inside each branch, so their real types must match the
 * kind given at construction or the cast throws.
 */
package level.game.level_core.screens.referral

import androidx.compose.ui.focus.FocusState
import level.game.level_core.data.EventHelper

/**
 * Shared handler: [kind] 0 reports a referral tab switch and forwards the selected tab,
 * any other kind dispatches a focus change to one of two callbacks.
 */
class ReferralEventHandler(
    val kind: Int,
    val target: Any?,
    val callback: Function<*>
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val eventHelper = target as EventHelper
                val onTabSelected = callback as (Int) -> Unit
                val selected = value as Int
                // Only tabs 0 and 1 log events, with the source and destination names swapped
                // between them; any other index is forwarded without logging.
                if (selected == 0) {
                    eventHelper.buttonClickedEvent("Referral Information", "My Referrals")
                    eventHelper.pageVisitEvent("Referral Information", "My Referrals")
                }
                if (selected == 1) {
                    eventHelper.buttonClickedEvent("My Referrals", "Referral Information")
                    eventHelper.pageVisitEvent("My Referrals", "Referral Information")
                }
                onTabSelected(selected)
            }
            else -> {
                val onFocusLost = target as () -> Unit
                val onFocused = callback as () -> Unit
                val state = value as FocusState
                if (!state.isFocused) {
                    onFocusLost()
                } else {
                    onFocused()
                }
            }
        }
        // Returns Unit in every case so the class fits the (Any?) -> Any? function type it
        // implements.
        return Unit
    }
}
