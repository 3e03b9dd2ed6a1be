/*
 * Sends a template load request only when the current state has no templates.
 */
package level.game.feature_gift_a_subscription

import android.content.Context
import androidx.compose.runtime.State
import level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents

internal fun loadTemplatesIfEmpty(
    viewModel: GiftSubscriptionViewModel,
    context: Context,
    state: State<GiftASubscriptionState>
) {
    // Only emptiness is checked, so templates that are already loaded are never refreshed from
    // here.
    if (state.value.giftTemplates.isEmpty()) {
        viewModel.onEvent(GiftSubscriptionEvents.LoadTemplates(context))
    }
}
