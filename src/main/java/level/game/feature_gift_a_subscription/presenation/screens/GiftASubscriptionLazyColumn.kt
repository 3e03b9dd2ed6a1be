/*
 * Adds the gift screen's rows to a lazy list when called with its LazyListScope. A
 * GiftMindfulnessItem row is always added, followed by a GiftPurchaseSection row unless the
 * product state is PAYMENT_FAILED. The constructor values are only passed through to those two
 * composables, and onEvent goes only to the purchase section.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import kotlin.Unit
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.data.PaymentProcessor

class GiftASubscriptionLazyColumn(
    val state:GiftASubscriptionState,
    val itemWidth:Float,
    val onEvent: (GiftSubscriptionEvents) -> Unit,
    val itemSpacing:Float,
    val sectionSpacing:Float,
    val typography: Typography,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        scope.item {
            GiftMindfulnessItem(
                    width = itemWidth,
                    state = state
            )
        }


        // The second section is left out when the payment failed
        if (state.productState != PaymentProcessor.ProductState.PAYMENT_FAILED) {

            // The purchase section gets the spacing and typography values, while the top item gets
            // only itemWidth and state.
            scope.item {
                GiftPurchaseSection(
                    state = state,
                    onEvent = onEvent,
                    itemSpacing = itemSpacing,
                    sectionSpacing = sectionSpacing,
                    typography = typography
                )
            }

        }

    }

}
