/*
 * Saves each non-null purchase from the details stream, together with productId and the product
 * state that started collection; null emissions are ignored.
 */
package level.game.feature_gift_a_subscription.presenation

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import level.game.level_core.data.PaymentProcessor

class GiftSubscriptionViewModelOnEvent9411 (
    private val viewModel: GiftSubscriptionViewModel,
    private val productId: String,
    private val productState: PaymentProcessor.ProductState
): FlowCollector<Purchase?> {
    override suspend fun emit(value: Purchase?) {
        value?.let {
            viewModel.saveGiftData(productId, value, productState)
        }
    }
}
