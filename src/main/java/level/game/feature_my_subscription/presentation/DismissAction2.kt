/*
 * Wraps several click actions in one Function0 and picks one by index, casting its two untyped
 * arguments to the types that case needs. Cases 0 and 1 each record a "Dismiss" button click for
 * the cancel-subscription offer sheet and then hide the sheet through the shared MutableState. Any
 * other index calls first as a String callback with second.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.runtime.MutableState

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import level.game.level_core.data.EventHelper

class DismissAction2(
    private val index: Int,
    private val first: Any,
    private val second: Any,
) : Function0<Unit> {

    /**
     * The casts throw ClassCastException if first or second do not match the types the chosen
     * index expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (index) {
            0 -> {
                val eventHelper = first as EventHelper
                val showCancelSubscriptionOfferBottomSheet = second as MutableState<Boolean>
                eventHelper.buttonClickedEvent("Dismiss", "Cancel Subscription Offer Bottom Sheet")
                showCancelSubscriptionOfferBottomSheet.value = false
            }
            1 -> {
                val eventHelper = first as EventHelper
                val showCancelSubscriptionOfferBottomSheet = second as MutableState<Boolean>
                eventHelper.buttonClickedEvent("Dismiss", "Cancel Subscription Offer Bottom Sheet")
                showCancelSubscriptionOfferBottomSheet.value = false
            }
            else -> (first as Function1<String, Unit>).invoke(second as String)
        }
    }
}
