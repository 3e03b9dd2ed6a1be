/*
 * Sends the held product's id as the selected product. Nothing is sent while the state holds null.
 */
package level.game.feature_payments.presentation

import androidx.compose.runtime.MutableState
import level.game.feature_payments.domain.ProductCardDetails

internal fun selectPaymentProduct(
    selectedProduct: MutableState<ProductCardDetails?>,
    onEvent: (PaymentPageEvents) -> Unit
) {
    selectedProduct.value?.let { product ->
        onEvent(PaymentPageEvents.OnProductSelected(product.productId))
    }
}
