/*
 * Collects the product state stream for productId with the purchase collector, and does nothing
 * when getProductState returns null.
 */
package level.game.feature_gift_a_subscription.presenation

class GiftSubscriptionViewModelOnEvent94 (
    private val viewModel: GiftSubscriptionViewModel,
    private val productId: String,
) {

    suspend operator fun invoke() {
        viewModel.paymentProcessor.getProductState(productId)
            ?.collect(GiftSubscriptionViewModelOnEvent941(viewModel, productId))
    }
}
