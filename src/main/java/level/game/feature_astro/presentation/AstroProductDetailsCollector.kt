/*
 * Caches the one-time purchase price of one product in the astro state. Each non-null product
 * detail that has both a micros amount and a formatted price writes them into two maps keyed by
 * product id.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update

class AstroProductDetailsCollector(private val productId: String, private val viewModel: AstroViewModel) :
    kotlinx.coroutines.flow.FlowCollector<com.android.billingclient.api.ProductDetails?> {
    override suspend fun emit(value: com.android.billingclient.api.ProductDetails?) {
        val productDetails = value
        if (productDetails != null) {
            val priceInMicros = productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros
            val formattedPrice = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
            // If either value is missing, nothing is written, so both maps stay in step for this
            // product.
            if (priceInMicros != null && formattedPrice != null) {
                val vm = viewModel
                vm._stateFlow.update {
                    val updatedPriceMap = it.productPriceMap.toMutableMap().apply {
                        // Micros are stored as text, so 199000000 micros becomes "199000000"
                        // rather than a currency amount.
                        this[productId] = priceInMicros.toString()
                    }
                    val updatedFormattedPriceMap = it.formattedPriceMap.toMutableMap().apply {
                        this[productId] = formattedPrice
                    }
                    it.copy(
                        productPriceMap = updatedPriceMap,
                        formattedPriceMap = updatedFormattedPriceMap
                    )
                }
            }
        }
    }
}
