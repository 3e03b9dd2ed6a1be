package level.game.feature_astro.presentation

class AstroProductDetailsLoader(private val viewModel: AstroViewModel, private val productId: String) {
    suspend operator fun invoke() {
        // Any exception stops loading with no state change. A null flow means nothing is
        // collected.
        try {
            // Observe product details and cache prices
            viewModel.paymentProcessor.getProductDetails(productId)
                ?.collect(AstroProductDetailsCollector(productId, viewModel))
        } catch (e: Exception) {
            // Errors while loading product details are ignored
        }
    }
}
