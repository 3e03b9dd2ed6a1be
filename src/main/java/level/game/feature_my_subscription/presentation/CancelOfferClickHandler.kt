/*
 * Decides what a click on the cancel-offer sheet does: it either moves on to the final cancel
 * step, logging a page visit first, or calls the dismiss callback.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.runtime.MutableState
import level.game.level_core.data.EventHelper

/**
 * Implements () -> Unit, so an instance can be passed wherever a click lambda is expected; it
 * keeps no state of its own beyond the references it is given.
 */
internal class CancelOfferClickHandler(
    private val canShowFinal: Boolean,
    private val state: UserStatsUiState,
    private val eventHelper: EventHelper,
    private val onDismiss: () -> Unit,
    private val showFinalState: MutableState<Boolean>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Both conditions are needed: with no discounted product, or when canShowFinal is
                // false, the click only dismisses.
                if (canShowFinal && state.discountedProductData != null) {
                    eventHelper.pageVisitEvent(
                        "Cancel Subscription Offer Bottom Sheet",
                        "Cancel Subscription Final"
                    )
                    // Writing this shared MutableState recomposes any composable that reads it.
                    showFinalState.value = true
                } else {
                    onDismiss()
                }
            }
            else -> {
                if (canShowFinal && state.discountedProductData != null) {
                    eventHelper.pageVisitEvent(
                        "Cancel Subscription Offer Bottom Sheet",
                        "Cancel Subscription Final"
                    )
                    showFinalState.value = true
                } else {
                    onDismiss()
                }
            }
        }
    }
}
