/*
 * Wraps the free trial and cancel subscription offer button clicks as a no-argument action. Each
 * call logs a button event, runs callback and updates a shared Boolean state, and kind chooses the
 * labels and the order of these steps.
 */
package app.screens

import androidx.compose.runtime.MutableState

import level.game.level_core.data.EventHelper

class FreeTrialAction(
    private val kind: Int,
    private val state: MutableState<Boolean>,
    private val callback: () -> Unit,
    private val helper: EventHelper?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // Logs the skip click when a helper is present, then sets the state to true and runs the callback
            0 -> {
                if (helper != null) {
                    helper.buttonClickedEvent("Free Trial Skip", "Subscribe Trial Page")
                }
                state.value = true
                callback()
            }
            // Only kind 0 tolerates a null helper; every other kind uses helper!! and throws a
            // NullPointerException when it is null.
            1 -> {
                helper!!.buttonClickedEvent("Buy Subscription", "Cancel Subscription Offer Bottom Sheet")
                callback()
                // Here callback runs before the state becomes false, while kind 0 sets the state
                // to true first, so callback sees the new value only in kind 0.
                state.value = false
            }
            2 -> {
                helper!!.buttonClickedEvent("Button Cancel Subscription", "Cancel Subscription Offer Bottom Sheet")
                callback()
                state.value = false
            }
            // Kind 3 repeats kind 2 exactly, and any unmatched kind repeats kind 1.
            3 -> {
                helper!!.buttonClickedEvent("Button Cancel Subscription", "Cancel Subscription Offer Bottom Sheet")
                callback()
                state.value = false
            }
            else -> {
                helper!!.buttonClickedEvent("Buy Subscription", "Cancel Subscription Offer Bottom Sheet")
                callback()
                state.value = false
            }
        }
        // Every kind returns Unit, so callers get only the side effects.
        return kotlin.Unit
    }
}
